/*
 * Requires an account id plus Long from and to bounds, all immutable.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet

data class QueryParams(
    val accountId: String,
    val from: Long,
    val to: Long
)
