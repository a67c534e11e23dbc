/*
 * Describes one recharge entry; HistoryItemsItem passes timestamp to Joda DateTime, which reads it
 * as epoch milliseconds.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet.response

/**
 * Only rechargeType has no default, so it must always be supplied.
 */
data class Recharge(
    val accountId: String? = null,
    val amount: Int? = null,
    val balanceAfterRecharge: Int? = null,
    val customerId: String? = null,
    val rechargeType: GreenWalletRechargeType,
    val transactionId: String? = null,
    val timestamp: Long? = null,
    val expirationDate: Long? = null
)
