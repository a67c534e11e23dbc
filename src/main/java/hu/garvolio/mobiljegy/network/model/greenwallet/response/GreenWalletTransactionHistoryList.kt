/*
 * Wraps an optional list of HistoryItemsItem entries, null by default.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet.response

data class GreenWalletTransactionHistoryList(
    val historyItems: List<HistoryItemsItem>? = null
)
