/*
 * Pairs optional pagination parameters with an optional history list; both default to null.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet.response

data class GreenWalletTransactionHistoryQueryResponse(
    val paginationParams: PaginationParams? = null,
    val list: GreenWalletTransactionHistoryList? = null
)
