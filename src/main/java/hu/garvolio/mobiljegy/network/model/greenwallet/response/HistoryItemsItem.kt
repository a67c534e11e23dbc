package hu.garvolio.mobiljegy.network.model.greenwallet.response

import core.DateParts

data class HistoryItemsItem(
    val recharge: Recharge? = null,
    val purchase: Purchase? = null
) {

    // Year of the recharge or purchase date, 0 if the item has neither
    fun getItemYear(): Int {
        // Recharge is checked first, so an item carrying both takes the recharge timestamp's year.
        return when {
            recharge != null -> DateParts(recharge.timestamp).year()
            purchase != null -> DateParts(purchase.purchaseDate).year()
            else -> 0
        }
    }
}
