/*
 * Binds one station to a recycled row: the station's name, plus a filled or empty favourite star
 * chosen from isFavorite on every bind.
 */
package hu.garvolio.mobiljegy.ui.ticket.favorite.subway

import android.view.View
import androidx.databinding.DataBindingUtil
import app.core.Station
import app.core.SubwayLineStationListItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import hu.garvolio.mobiljegyapp.R

/** A station row of a line, with its favourite star. */
class StationItem(val station: Station, var isFavorite: Boolean) : AbstractItem<StationItem, StationItem.ViewHolder>() {
    /**
     * The layout id also serves as the item type, so every StationItem shares one pool of recycled
     * rows.
     */
    override fun getType() = R.layout.subway_line_station_list_item_view
    override fun getLayoutRes() = R.layout.subway_line_station_list_item_view
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<StationItem>(view) {
        // The binding is made once per holder, and the non-null assertion throws if the view is
        // not a data-binding layout.
        private val binding: SubwayLineStationListItemViewBinding = DataBindingUtil.bind(view)!!

        override fun bindView(item: StationItem, payloads: List<Any>) {
            binding.stationName.text = item.station.name
            binding.favoriteLogo.setImageResource(if (item.isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
        }

        override fun unbindView(item: StationItem) {
            binding.stationName.text = null
        }
    }
}
