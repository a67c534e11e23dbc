/*
 * Describes one purchase entry; HistoryItemsItem passes purchaseDate to Joda DateTime, so it is
 * read as epoch milliseconds.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet.response

data class Purchase(
    val accountId: String? = null,
    val costInfo: Int? = null,
    val purchaseDate: Long? = null,
    val productId: String? = null,
    val fixType: String? = null,
    val customerId: String? = null,
    val transactionId: String? = null,
    val productName: String? = null
)
