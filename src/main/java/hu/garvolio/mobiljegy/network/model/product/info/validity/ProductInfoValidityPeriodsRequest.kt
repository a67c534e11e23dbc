/*
 * Request body naming the product whose validity periods are requested.
 */
package hu.garvolio.mobiljegy.network.model.product.info.validity

import java.io.Serializable

data class ProductInfoValidityPeriodsRequest(val productId: String) : Serializable
