/*
 * One period: its validity window, a marketable flag, and an optional marketable window.
 */
package hu.garvolio.mobiljegy.network.model.product.info.validity

import java.io.Serializable

data class ProductPeriodItem(
    val validityStart: Long,
    val validityEnd: Long,
    val marketable: Boolean,
    val marketableStart: Long?,
    val marketableEnd: Long?
) : Serializable
