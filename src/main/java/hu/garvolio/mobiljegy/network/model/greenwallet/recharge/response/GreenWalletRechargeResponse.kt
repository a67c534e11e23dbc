/*
 * Holds one optional Double deposit value that defaults to null.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet.recharge.response

data class GreenWalletRechargeResponse(
    val deposit: Double? = null
)
