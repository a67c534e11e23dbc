/*
 * Requires a page and a rows count, both immutable; unlike the query package's version, neither
 * can be null.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet

data class PaginationParams(
    val page: Int,
    val rows: Int
)
