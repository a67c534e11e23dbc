/*
 * Turns a flat list of wallet history entries into rows for a RecyclerView: an optional account
 * header, then, for each year, a separator followed by that year's purchases, top-ups and
 * expirations. Both setHistoryItems and setAccount rebuild displayItems from the stored history
 * and refresh the whole list, so they can be called in either order. getItemViewType maps each
 * row's sealed subtype to a ViewType ordinal, onCreateViewHolder maps that ordinal back to a
 * holder, and onBindViewHolder casts the row to the subtype that matches its holder.
 */
package app.core

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.GreenWalletHistoryAdapter.HistoryAdapterItem.ExpiredItem
import app.core.GreenWalletHistoryAdapter.HistoryAdapterItem.HeaderItem
import app.core.GreenWalletHistoryAdapter.HistoryAdapterItem.PurchaseItem
import app.core.GreenWalletHistoryAdapter.HistoryAdapterItem.RechargeItem
import app.core.GreenWalletHistoryAdapter.HistoryAdapterItem.SeparatorItem
import hu.garvolio.mobiljegy.network.model.account.AccountItem
import hu.garvolio.mobiljegy.network.model.greenwallet.response.GreenWalletRechargeType
import hu.garvolio.mobiljegy.network.model.greenwallet.response.HistoryItemsItem
import hu.garvolio.mobiljegy.network.model.greenwallet.response.Purchase
import hu.garvolio.mobiljegy.network.model.greenwallet.response.Recharge
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletFragment

class GreenWalletHistoryAdapter(
    private var account: AccountItem?,
    private val fragment: GreenWalletFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    sealed class HistoryAdapterItem {
        data class HeaderItem(val account: AccountItem) : HistoryAdapterItem()
        data class RechargeItem(val data: Recharge) : HistoryAdapterItem()
        data class PurchaseItem(val data: Purchase) : HistoryAdapterItem()
        data class SeparatorItem(val data: Int) : HistoryAdapterItem()
        data class ExpiredItem(val data: Recharge) : HistoryAdapterItem()
    }

    enum class ViewType {
        HEADER, RECHARGE, PURCHASE, SEPARATOR, EXPIRED
    }

    /**
     * Holds the rows that are actually shown. It is only assigned from buildItems, so it always
     * reflects the current account and historyItems together.
     */
    private var displayItems: List<HistoryAdapterItem> = listOf()
    /**
     * Kept so that setAccount can rebuild the rows without being given the history again.
     */
    private var historyItems: List<HistoryItemsItem> = listOf()
    /**
     * Starts at 0, so the first time the header is bound it opens on page 0.
     */
    private var scrollOffset = 0

    /**
     * Passing null removes the header row on the rebuild.
     */
    fun setAccount(account: AccountItem?) {
        this.account = account
        displayItems = buildItems(historyItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // This mapping must match getItemViewType. Any unknown type falls back to a separator
        // holder.
        return when (viewType) {
            ViewType.HEADER.ordinal -> GreenWalletTransactionHolder(parent)
            ViewType.SEPARATOR.ordinal -> SeparatorViewHolder(parent)
            ViewType.RECHARGE.ordinal -> RechargeViewHolder(parent)
            ViewType.PURCHASE.ordinal -> PurchaseViewHolder(parent)
            ViewType.EXPIRED.ordinal -> ExpiredViewHolder(parent)
            else -> SeparatorViewHolder(parent)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is GreenWalletTransactionHolder -> {
                // remember the header's page so it is restored on the next bind
                scrollOffset = holder.getCurrentPage()
                holder.clearClickListener()
            }
        }
    }

    private fun buildItems(data: List<HistoryItemsItem>): List<HistoryAdapterItem> {
        val buffer = arrayListOf<HistoryAdapterItem>()

        // groupBy keeps years in the order they first appear, and keeps each year's items in input
        // order. For example, entries from 2023, 2022, 2023 give a 2023 group with the first and
        // third entries, then a 2022 group. The years are therefore not sorted here.
        val groupedByYear = data.groupBy { it.itemYear }

        // When present, the header is always at position 0, ahead of every separator.
        account?.let {
            buffer.add(HeaderItem(it))
        }

        groupedByYear.forEach {
            // The separator is added even if none of the year's entries produce a row.
            buffer.add(SeparatorItem(it.key))
            it.value.forEach { item ->
                if (item.purchase != null) {
                    buffer.add(PurchaseItem(item.purchase))
                }
                if (item.recharge != null) {
                    // Recharge types other than these two add no row.
                    when (item.recharge.rechargeType) {
                        GreenWalletRechargeType.TOPUP_GREEN_WLT -> buffer.add(RechargeItem(item.recharge))
                        GreenWalletRechargeType.EXP_GREEN_WLT -> buffer.add(ExpiredItem(item.recharge))
                    }
                }
            }
        }

        return buffer
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Because HistoryAdapterItem is sealed, this when covers every case without an else
        // branch.
        return when (displayItems[position]) {
            is HeaderItem -> ViewType.HEADER.ordinal
            is RechargeItem -> ViewType.RECHARGE.ordinal
            is PurchaseItem -> ViewType.PURCHASE.ordinal
            is SeparatorItem -> ViewType.SEPARATOR.ordinal
            is ExpiredItem -> ViewType.EXPIRED.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = displayItems[position]

        // These casts depend on the view type chosen for this position. If the mappings above
        // disagree, a ClassCastException is thrown.
        when (holder) {
            is GreenWalletTransactionHolder -> holder.bind((item as HeaderItem).account, fragment, fragment, scrollOffset)
            is RechargeViewHolder -> holder.bind((item as RechargeItem).data)
            is PurchaseViewHolder -> holder.bind((item as PurchaseItem).data)
            is SeparatorViewHolder -> holder.bind((item as SeparatorItem).data)
            is ExpiredViewHolder -> holder.bind((item as ExpiredItem).data)
        }
    }

    /**
     * Replaces the entire history, and notifyDataSetChanged redraws every row rather than updating
     * individual ones.
     */
    fun setHistoryItems(data: List<HistoryItemsItem>) {
        historyItems = data
        displayItems = buildItems(historyItems)
        notifyDataSetChanged()
    }
}
