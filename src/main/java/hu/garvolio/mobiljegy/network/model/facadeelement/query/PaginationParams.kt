/*
 * Holds optional page and rows counts, both mutable and null by default.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement.query

data class PaginationParams(
    var page: Int? = null,
    var rows: Int? = null
)
