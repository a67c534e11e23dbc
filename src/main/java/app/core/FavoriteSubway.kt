package app.core

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import hu.garvolio.mobiljegyapp.R

/** A metro station: its id, name and place. */
class Station(val id: String, val name: String?, val latitude: Double = 0.0, val longitude: Double = 0.0)

/** A station as a favourite row shows it: its name, id and the lines that stop there. */
class StationModel(val name: String?, val id: String?, val lines: List<String>?)

/** A metro line with its stations in order. */
class SubwayLine(val id: String, val name: String?, val stations: List<Station>?)

/** A validation at an entry point: the entry point's code (a station id), the ticket and its token. */
class SecretData(val secret: String, val purchaseId: String?, val idUsage: String?, stateAid: Boolean = false) {
    val reducedFare: Boolean = stateAid
    var shownTicket: Boolean = false
}

/** The favourite metro screen's arguments: the ticket (PRODUCT) and its owner's logo. */
class FragmentArgs(val product: Any?, val ownerLogo: Any?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FragmentArgs(bundle.getSerializable("PRODUCT"), bundle.getParcelable("key_owner_logo"))
    }
}

/** The line stations screen takes no arguments: the line is the view model's selected one. */
class SubwayLineArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SubwayLineArgs()
    }
}

/** A metro line row. */
class SubwayLineItem(val line: SubwayLine) : AbstractItem<SubwayLineItem, SubwayLineItem.ViewHolder>() {
    val lineId: String get() = line.id

    override fun getType() = R.layout.subway_line_list_item_view
    override fun getLayoutRes() = R.layout.subway_line_list_item_view
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SubwayLineItem>(view) {
        private val binding: SubwayLineListItemViewBinding = DataBindingUtil.bind(view)!!

        override fun bindView(item: SubwayLineItem, payloads: List<Any>) {
            binding.lineName.text = item.line.name
        }

        override fun unbindView(item: SubwayLineItem) {
            binding.lineName.text = null
        }
    }
}

/** A favourite (or nearby) station row; in edit mode it shows its delete button. */
class SubwayStationItem(val station: StationModel?, editMode: Boolean = false) :
    AbstractItem<SubwayStationItem, SubwayStationItem.ViewHolder>() {
    var isEditable: Boolean = editMode

    override fun getType() = R.id.favorite_subway_station_list_item_id
    override fun getLayoutRes() = R.layout.favorite_subway_station_list_item_view
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SubwayStationItem>(view) {
        private val binding: FavoriteSubwayStationListItemViewBinding = DataBindingUtil.bind(view)!!

        override fun bindView(item: SubwayStationItem, payloads: List<Any>) {
            binding.stationName.text = item.station?.name
            binding.stationLines.text = item.station?.lines?.joinToString(", ")
            binding.itemDeleteButton.visibility = if (item.isEditable) View.VISIBLE else View.GONE
        }

        override fun unbindView(item: SubwayStationItem) {
            binding.stationName.text = null
            binding.stationLines.text = null
        }
    }
}
