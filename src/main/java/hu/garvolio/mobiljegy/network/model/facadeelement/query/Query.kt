/*
 * Pairs optional paging and filter parameters, both mutable and null by default.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement.query

data class Query(
    var paginationParams: PaginationParams? = null,
    var queryParams: QueryParams? = null
)
