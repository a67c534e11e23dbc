/*
 * Shows the subway lines, the user's favorite stations and the two stations nearest the device,
 * and turns a tapped station into a SecretData for the selected product, handed to
 * handleSecretData. onViewCreated stores the product and owner logo in the view model, asks it to
 * refresh, builds the three adapters, then observes favoriteStations and subwayLines LiveData to
 * fill two of the lists. The nearest-station list is filled by onLocationReceived, and
 * renderSubwayLines reruns it with the last known location. An edit mode shared by the click
 * handlers switches favorite taps from selecting a station to showing delete buttons.
 */
package hu.garvolio.mobiljegy.ui.ticket.favorite.subway

import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.FragmentArgs
import app.core.LocaleHelper
import app.core.SecretData
import app.core.Station
import app.core.StationModel
import app.core.SubwayLine
import app.core.SubwayLineItem
import app.core.SubwayStationItem
import app.core.TicketValidationFragment
import app.core.ViewIds

import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem
import hu.garvolio.mobiljegy.ui.main.MainActivity
import hu.garvolio.mobiljegyapp.R

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.OnClickListener

import java.text.Collator
import java.util.Comparator
import java.util.Locale

/**
 * Implements OnClickListener for line items itself, so tapping a line is handled by the onClick
 * override below.
 */
class FavoriteSubwayLinesFragment : TicketValidationFragment(),
    OnClickListener<SubwayLineItem> {

    private lateinit var subwayLinesAdapter: FastItemAdapter<SubwayLineItem>
    private lateinit var favoriteSubwayStationsAdapter: FastItemAdapter<SubwayStationItem>
    private lateinit var locationSubwayStationsAdapter: FastItemAdapter<SubwayStationItem>
    /**
     * Shared by the station tap handler (taps are ignored while true), the item editability and
     * the button label; it is forced back to false when no favorites remain.
     */
    private var editMode: Boolean = false
    /**
     * Last received position, kept so the nearest stations can be recomputed when the station data
     * arrives later.
     */
    private var location: Location? = null

    /**
     * Used by both the favorites list and the nearest-stations list; a station without an id is
     * ignored, and selectedProduct must already be set (done in onViewCreated) or the !! throws.
     */
    private val favoriteStationSelectListener = object : OnClickListener<SubwayStationItem> {
        override fun onClick(
            view: View?,
            adapter: IAdapter<SubwayStationItem>,
            item: SubwayStationItem,
            position: Int
        ): Boolean {
            if (!editMode) item.station?.id?.let { stationId ->
                handleSecretData(
                    SecretData(
                        stationId,
                        viewModel.selectedProduct!!.purchaseId,
                        viewModel.selectedProduct!!.tokenId,
                        stateAid = viewModel.selectedProduct!!.isStateAid
                    )
                )
            }
            // Returning true marks the click as handled.
            return true
        }
    }

    private val favoriteStationActionListener = object : ClickEventHook<SubwayStationItem>() {
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
            // Registers the delete button so its clicks reach onClick; other holders fall back to the
            // default views.
            return if (viewHolder is SubwayStationItem.ViewHolder)
                listOf<View>(viewHolder.itemView.findViewById<ImageView>(ViewIds.itemDeleteButton))
            else super.onBindMany(viewHolder)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<SubwayStationItem>,
            item: SubwayStationItem
        ) {
            // Only the delete button acts; the removal is saved and the clicked position is
            // dropped from the adapter directly instead of waiting for the favorites LiveData.
            if (v.id == R.id.itemDeleteButton) {
                item.station?.id?.let { viewModel.removeFavorite(it) }
                // The favorite is removed from the view model (and saved) and from the list at
                // once, then visibility is recomputed from what remains.
                viewModel.saveFavorites()
                favoriteSubwayStationsAdapter.remove(position)
                updateFavoriteVisibility(favoriteSubwayStationsAdapter.adapterItemCount)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Parsed before inflation so the arguments are available from the start of the view
        // lifecycle.
        args = FragmentArgs.fromBundle(requireArguments())
        return inflater.inflate(R.layout.fragment_favorite_subway_lines, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The PRODUCT argument is required: a missing one fails the cast to the non-null
        // ProductDetailItem.
        viewModel.setProduct(arguments?.getSerializable("PRODUCT") as ProductDetailItem)
        viewModel.setOwnerLogo(arguments?.getParcelable<Bitmap>("key_owner_logo"))
        updateEditButtonText()
        refreshData()
        // The adapters must exist before observeViewModel runs, because the observers write into
        // these lateinit adapters and would throw if they were still unset.
        setupFavoriteStationsList()
        setupLocationStationsList()
        setupSubwayLinesList()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // With permission granted but location off, it opens the system location settings; with
        // permission granted and location on, the tap does nothing; without permission it opens
        // this app's details page, where permissions are changed.
        val locationSettings = locationSettingsContainer
        locationSettings.setOnClickListener {
            if (hasLocationPermission()) {
                val locationEnabled = isLocationEnabled()
                if (!locationEnabled) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            } else {
                val packageName = locationSettings.context.packageName
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        backButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        editFavoriteStation.setOnClickListener {
            // Every existing favorite item is flagged and the whole list rebound so the delete
            // buttons appear or vanish together.
            editMode = !editMode
            editFavoriteStation.text = getEditLabel()
            favoriteSubwayStationsAdapter.adapterItems.forEach {
                it.isEditable = editMode
            }
            favoriteSubwayStationsAdapter.notifyAdapterDataSetChanged()
        }
    }

    private fun setupFavoriteStationsList() {
        favoriteSubwayStationsAdapter = FastItemAdapter()
        favoriteSubwayStationsRecyclerView.adapter = favoriteSubwayStationsAdapter
        favoriteSubwayStationsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        favoriteSubwayStationsAdapter.withOnClickListener(favoriteStationSelectListener)
        favoriteSubwayStationsAdapter.withEventHook(favoriteStationActionListener)
    }

    private fun setupLocationStationsList() {
        locationSubwayStationsAdapter = FastItemAdapter()
        locationSubwayStationsRecyclerView.adapter = locationSubwayStationsAdapter
        locationSubwayStationsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        locationSubwayStationsAdapter.withOnClickListener(favoriteStationSelectListener)
    }

    private fun setupSubwayLinesList() {
        subwayLinesAdapter = FastItemAdapter()
        subwayLinesRecyclerView.adapter = subwayLinesAdapter
        subwayLinesRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        subwayLinesAdapter.withOnClickListener(this)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and resume for a
        // recreated view.
        viewModel.favoriteStations.observe(viewLifecycleOwner, object : Observer<Map<String, String>> {
            override fun onChanged(favorites: Map<String, String>) {
                renderFavoriteStations(favorites)
            }
        })

        viewModel.subwayLines.observe(viewLifecycleOwner, object : Observer<List<SubwayLine>> {
            override fun onChanged(lines: List<SubwayLine>) {
                renderSubwayLines(lines)
            }
        })
    }

    private fun refreshData() {
        viewModel.refresh()
    }

    private fun updateEditButtonText() {
        editFavoriteStation.text = getEditLabel()
    }

    /**
     * Labels are read through LocaleHelper.localeContext, not the fragment's own context.
     */
    private fun getEditLabel(): String {
        return if (editMode) LocaleHelper.localeContext.resources.getString(R.string.lbl_metro_done)
        else LocaleHelper.localeContext.resources.getString(R.string.lbl_edit)
    }

    /**
     * Favorites map station id to name; pairs are sorted by name, and toMap keeps that order. For
     * example {"a":"Örs vezér tere","b":"Astoria"} renders Astoria first. New items take the
     * current editMode so a refresh keeps delete buttons shown.
     */
    private fun renderFavoriteStations(favorites: Map<String, String>) {
        val items = favorites.toList()
            .sortedWith(NameComparator)
            .toMap()
            .map { station ->
                SubwayStationItem(
                    StationModel(
                        station.value,
                        station.key,
                        viewModel.stationLines[station.key]
                    ), editMode = editMode
                )
            }

        favoriteSubwayStationsAdapter.setNewList(items)
        updateFavoriteVisibility(items.size)
    }

    private fun renderSubwayLines(lines: List<SubwayLine>) {
        subwayLinesAdapter.setNewList(lines.map { line -> SubwayLineItem(line) })
        // The stations may arrive after the location, so the nearest ones are sorted again here.
        location?.let { onLocationReceived(it) }
    }

    /**
     * The line is stored in the view model before navigating, so the line stations screen reads
     * its selection from there.
     */
    override fun onClick(
        view: View?,
        adapter: IAdapter<SubwayLineItem>,
        item: SubwayLineItem,
        position: Int
    ): Boolean {
        viewModel.selectLine(item.lineId)
        NavHostFragment.findNavController(this).navigate(R.id.action_favoriteSubwayLinesFragment_to_favoriteSubwayLineStationsFragment)
        return true
    }

    /**
     * show true hides the settings prompt and shows the nearest list; false does the reverse. The
     * message is set in both cases.
     */
    override fun showLocationMessage(show: Boolean, message: String) {
        locationSettingsContainer.visibility =
            if (show) View.GONE else View.VISIBLE
        locationSubwayStationsRecyclerView.visibility =
            if (show) View.VISIBLE else View.GONE
        subText.text = message
    }

    /**
     * Distances come from Location.distanceTo in metres and are used as map keys, so a station at
     * exactly the same distance as an earlier one replaces it. For distances 850, 120 and 430 the
     * sorted map yields 120 then 430, and only those two are listed. With no stations the list is
     * cleared.
     */
    override fun onLocationReceived(location: Location) {
        this.location = location
        val stationArray = arrayListOf<SubwayStationItem>()
        val stationLocationDistanceMap = hashMapOf<Double, Station>()
        viewModel.stations.forEach { station ->
            val stationLoc = Location("")
            stationLoc.latitude = station.value.latitude
            stationLoc.longitude = station.value.longitude
            stationLocationDistanceMap[location.distanceTo(stationLoc).toDouble()] = station.value
        }
        // Only the two nearest stations are shown
        stationLocationDistanceMap.toSortedMap().toList().forEachIndexed { index, pair ->
            if (index < 2) {
                val station = pair.second
                val stationModel = StationModel(station.name, station.id, viewModel.stationLines[station.id]);
                stationArray.add(SubwayStationItem(stationModel));
            }
        }
        locationSubwayStationsAdapter.setNewList(stationArray)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * At zero the title, list and edit button are hidden and edit mode is reset, so a newly added
     * favorite does not appear in delete mode; the label is refreshed either way.
     */
    private fun updateFavoriteVisibility(count: Int) {
        val hasFavorites = count > 0
        favoriteStationsTitle.visibility =
            if (hasFavorites) View.VISIBLE else View.GONE
        favoriteSubwayStationsRecyclerView.visibility =
            if (hasFavorites) View.VISIBLE else View.GONE
        editFavoriteStation.visibility =
            if (hasFavorites) View.VISIBLE else View.GONE
        if (count == 0) {
            editMode = false
        }
        editFavoriteStation.text = getEditLabel()
    }

    /**
     * Opens the purchased tickets screen with the given bundle.
     */
    override fun deliverResult(args: Bundle) {
        NavHostFragment.findNavController(this).navigate(R.id.action_favoriteSubwayLinesFragment_to_purchasedTicketsFragment, args)
    }

    /**
     * Hides the bottom navigation before the validation screen; the cast requires the host
     * activity to be MainActivity.
     */
    override fun deliverValidationResult(args: Bundle) {
        (activity as MainActivity).setBottomNavVisible(false)
        NavHostFragment.findNavController(this).navigate(R.id.action_favoriteSubwayLinesFragment_to_ticketValidationFragment, args)
    }

    // Orders station entries by name using Hungarian collation
    private object NameComparator : Comparator<Pair<String, String>> {
        /**
         * Compares only the names (second); a new Hungarian Collator is fetched for each
         * comparison, so accented letters sort by Hungarian rules, e.g. Ö after O.
         */
        override fun compare(a: Pair<String, String>?, b: Pair<String, String>?): Int {
            return Collator.getInstance(Locale("hu", "HU"))
                .compare((a as Pair<String, String>).second, (b as Pair<String, String>).second)
        }
    }

    companion object
}

// The screen's views, looked up in its layout (fragment_favorite_subway_lines).
private val FavoriteSubwayLinesFragment.locationSettingsContainer: View get() = requireView().findViewById(R.id.locationSettingsContainer)
/**
 * Each access runs findViewById again; requireView throws if used before onCreateView returns or
 * after the view is destroyed.
 */
private val FavoriteSubwayLinesFragment.backButton: View get() = requireView().findViewById(R.id.backButton)
private val FavoriteSubwayLinesFragment.editFavoriteStation: TextView get() = requireView().findViewById(R.id.editFavoriteStation)
private val FavoriteSubwayLinesFragment.favoriteSubwayStationsRecyclerView: RecyclerView get() = requireView().findViewById(R.id.favoriteSubwayStationsRecyclerView)
private val FavoriteSubwayLinesFragment.locationSubwayStationsRecyclerView: RecyclerView get() = requireView().findViewById(R.id.locationSubwayStationsRecyclerView)
private val FavoriteSubwayLinesFragment.subwayLinesRecyclerView: RecyclerView get() = requireView().findViewById(R.id.subwayLinesRecyclerView)
private val FavoriteSubwayLinesFragment.favoriteStationsTitle: View get() = requireView().findViewById(R.id.favoriteStationsTitle)
private val FavoriteSubwayLinesFragment.subText: TextView get() = requireView().findViewById(R.id.subText)
