/*
 * Wraps the list of period items inside a product's validity data.
 */
package hu.garvolio.mobiljegy.network.model.product.info.validity

import java.io.Serializable

data class Periods(val productPeriod: List<ProductPeriodItem>) : Serializable
