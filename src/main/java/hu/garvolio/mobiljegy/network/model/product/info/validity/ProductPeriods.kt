/*
 * Pairs an end-of-period timestamp with the nested list of periods.
 */
package hu.garvolio.mobiljegy.network.model.product.info.validity

import java.io.Serializable

data class ProductPeriods(val endOfPeriod: Long, val periods: Periods) : Serializable
