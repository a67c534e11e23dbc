package app.core

/**
 * Sentinel objects; callers compare against them by identity.
 */
internal val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")
internal val LIST_EMPTY: Any = Symbol("LIST_EMPTY")

// Unwraps a removed-node marker to its node, otherwise casts the value itself to a node
@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.asNode(): LockFreeNode = (this as? NodeHolder)?.node ?: this as LockFreeNode
