/*
 * Four optional integer paging counters, each null when not supplied.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet.response

data class PaginationParams(
    val totalRows: Int? = null,
    val page: Int? = null,
    val rows: Int? = null,
    val maxPage: Int? = null
)
