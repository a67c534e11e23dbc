package hu.garvolio.mobiljegy.network.model.greenwallet.response

import org.joda.time.DateTime

data class HistoryItemsItem(
    val recharge: Recharge? = null,
    val purchase: Purchase? = null
) {

    // Year of the recharge or purchase date, 0 if the item has neither
    val itemYear: Int get() {
        // Recharge is checked first, so an item carrying both takes the recharge timestamp's year.
        return when {
            recharge != null -> DateTime(recharge.timestamp).year
            purchase != null -> DateTime(purchase.purchaseDate).year
            else -> 0
        }
    }
}
