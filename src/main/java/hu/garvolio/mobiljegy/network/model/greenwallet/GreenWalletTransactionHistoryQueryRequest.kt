/*
 * Bundles required paging and filter parameters into one immutable request value.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet

data class GreenWalletTransactionHistoryQueryRequest(
    val paginationParams: PaginationParams,
    val queryParams: QueryParams
)
