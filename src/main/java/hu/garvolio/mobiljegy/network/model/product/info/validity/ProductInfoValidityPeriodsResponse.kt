/*
 * Response model holding the product periods returned for a validity request.
 */
package hu.garvolio.mobiljegy.network.model.product.info.validity

import java.io.Serializable

data class ProductInfoValidityPeriodsResponse(val productPeriods: ProductPeriods) : Serializable
