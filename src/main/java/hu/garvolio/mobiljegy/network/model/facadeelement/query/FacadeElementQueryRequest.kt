/*
 * Wraps one optional Query; the null default allows an empty, mutable request.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement.query

data class FacadeElementQueryRequest(
    var query: Query? = null
)
