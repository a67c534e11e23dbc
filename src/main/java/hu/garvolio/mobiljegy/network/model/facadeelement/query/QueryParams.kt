/*
 * Carries one optional, mutable target element type string, null unless set.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement.query

data class QueryParams(
    var targetElementType: String? = null
)
