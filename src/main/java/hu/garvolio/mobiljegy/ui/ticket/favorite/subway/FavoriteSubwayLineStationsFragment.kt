/*
 * Shows the stations of one subway line for picking a favorite or a station to validate a ticket
 * at, plus a second list of the two stations nearest the user. The view model's subway line
 * LiveData drives loadStations, which rebuilds the shared items list and, once a location is
 * known, fills the nearby list from that same list. Both adapters share one favorite toggle hook
 * and one row click listener, so a change in either list redraws both. Station data and location
 * updates can arrive in either order, and each path ends in showNearestStations.
 */
package hu.garvolio.mobiljegy.ui.ticket.favorite.subway

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.OnClickListener as ItemSelectListener
import app.core.LocaleHelper
import app.core.SecretData
import app.core.SubwayLine
import app.core.SubwayLineArgs
import app.core.TicketValidationFragment
import hu.garvolio.mobiljegy.ui.main.MainActivity
import hu.garvolio.mobiljegyapp.R

class FavoriteSubwayLineStationsFragment : TicketValidationFragment() {

  /**
   * Holds every station of the current line; its items are the same objects as those in
   * locationSubwayStationsAdapter.
   */
  private lateinit var subwayLineStationsAdapter: FastItemAdapter<StationItem>
  private lateinit var locationSubwayStationsAdapter: FastItemAdapter<StationItem>

  /**
   * Last location from onLocationReceived; null until the first fix, and the nearby list stays
   * empty while it is null.
   */
  private var location: Location? = null
  /**
   * Set once the nearby list is built, so later location updates do not reorder it.
   */
  private var locationSorted = false

  /**
   * The line's station items, shared by loadStations and showNearestStations.
   */
  private val items = arrayListOf<StationItem>()

  private val favoriteLogoClickListener =
      object : ClickEventHook<StationItem>() {
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder) =
            when (viewHolder) {
              is StationItem.ViewHolder ->
                  listOf(viewHolder.itemView.findViewById<ImageView>(R.id.favoriteLogo))
              else -> super.onBindMany(viewHolder)
            }

        // Both adapters show the same StationItem objects, so flipping isFavorite here and
        // refreshing both keeps a station's star in step across the two lists.
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<StationItem>,
            item: StationItem
        ) {
          when (v.id) {
            R.id.favoriteLogo -> {
              if (item.isFavorite) {
                viewModel.removeFavorite(item.station.id)
                viewModel.saveFavorites()
              } else {
                viewModel.addFavorite(item.station)
              }

              item.isFavorite = !item.isFavorite

              subwayLineStationsAdapter.notifyAdapterDataSetChanged()
              locationSubwayStationsAdapter.notifyAdapterDataSetChanged()
            }
          }
        }
      }

  private val itemSelectListener =
      object : ItemSelectListener<StationItem> {
        override fun onClick(
            view: View?,
            adapter: IAdapter<StationItem>,
            item: StationItem,
            position: Int
        ): Boolean {
          // Throws if no product is selected; the station id is paired with that product's
          // purchase and token ids.
          val secretData =
              SecretData(
                  item.station.id,
                  viewModel.selectedProduct!!.purchaseId,
                  viewModel.selectedProduct!!.tokenId,
                  stateAid = viewModel.selectedProduct!!.isStateAid
              )

          handleSecretData(secretData)
          // Returning true marks the row click as handled.
          return true
        }
      }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Resets per-view state so a recreated view rebuilds the nearby list instead of keeping
    // locationSorted from a previous one.
    args = SubwayLineArgs.fromBundle(requireArguments())

    location = null
    locationSorted = false
    items.clear()

    return inflater.inflate(R.layout.fragment_favorite_subway_line_stations, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initSubwayLineStationsList()
    initLocationStationsList()
    observeStations()
    initButtons()
  }

  /**
   * If stations are not loaded yet, this only stores the location, and loadStations builds the
   * nearby list later.
   */
  override fun onLocationReceived(location: Location) {
    this.location = location
    showNearestStations()
  }

  private fun loadStations(subwayLine: SubwayLine?) {
    items.clear()

    if (subwayLine != null) {
      // Throws if the line has null stations; a null line leaves both lists empty and the title
      // unchanged.
      subwayLine.stations!!.forEach { station ->
        val isFavorite = viewModel.isFavorite(station.id)

        items.add(StationItem(station, isFavorite))
      }
    }

    subwayLineStationsAdapter.setNewList(items)
    setToolbarTitle(subwayLine)

    // Covers the case where the location arrived before the stations.
    showNearestStations()
  }

  /**
   * Keeps the current title when the line or its name is null.
   */
  private fun setToolbarTitle(subwayLine: SubwayLine?) {
    subwayLine?.name?.let { name ->
      toolbar_title.text = getMetroName(name)
    }
  }

  private fun initButtons() {
    locationSettingsContainer.setOnClickListener(
        LocationSettingsClickListener(locationSettingsContainer, this)
    )
    backButton.setOnClickListener(
        BackButtonClickListener(backButton, this)
    )
  }

  private fun initSubwayLineStationsList() {
    subwayLineStationsAdapter = FastItemAdapter()
    subwayLineStationsRecyclerView.adapter = subwayLineStationsAdapter

    val mLayoutManager = LinearLayoutManager(context)
    subwayLineStationsRecyclerView.layoutManager = mLayoutManager

    subwayLineStationsAdapter.withOnClickListener(itemSelectListener)
    subwayLineStationsAdapter.withEventHook(favoriteLogoClickListener)
  }

  private fun initLocationStationsList() {
    locationSubwayStationsAdapter = FastItemAdapter()
    locationSubwayStationsRecyclerView.adapter = locationSubwayStationsAdapter

    val mLayoutManager = LinearLayoutManager(context)
    locationSubwayStationsRecyclerView.layoutManager = mLayoutManager

    locationSubwayStationsAdapter.withOnClickListener(itemSelectListener)
    locationSubwayStationsAdapter.withEventHook(favoriteLogoClickListener)
  }

  // Fills the location list once with the two stations closest to the current location.
  private fun showNearestStations() {
    location?.let { currentLocation ->
      if (items.isNotEmpty()) {
        if (!locationSorted) {
          locationSorted = true
          val itemsSelected = arrayListOf<StationItem>()

          // Keyed by distance in meters, so two stations at exactly the same distance keep only
          // the later one.
          val sortMap = hashMapOf<Double, StationItem>()

          items.forEach { item ->
            val stationLocation = Location("")
            stationLocation.latitude = item.station.latitude
            stationLocation.longitude = item.station.longitude

            sortMap.put(currentLocation.distanceTo(stationLocation).toDouble(), item)
          }

          locationSubwayStationsAdapter.clear()

          // Sorting keys ascending, e.g. distances 120.5, 40.0 and 300.2 give the stations at 40.0
          // and 120.5.
          sortMap.toSortedMap().toList().forEachIndexed { index, data ->
            if (index < 2) {
              locationSubwayStationsAdapter.add(data.second)
              itemsSelected.add(data.second)
            }
          }
        }
      }
    }
  }

  override fun deliverResult(bundle: Bundle) {
    NavHostFragment.findNavController(this)
        .navigate(
            R.id.action_favoriteSubwayLineStationsFragment_to_purchasedTicketsFragment, bundle
        )
  }

  override fun deliverValidationResult(bundle: Bundle) {
    (activity as MainActivity).setBottomNavVisible(false)

    NavHostFragment.findNavController(this)
        .navigate(
            R.id.action_favoriteSubwayLineStationsFragment_to_ticketValidationFragment, bundle
        )
  }

  private fun observeStations() {
    // If the LiveData is null, no observer is attached and the lists stay empty. Tying it to
    // viewLifecycleOwner ends updates when the view is destroyed.
    viewModel.subwayLineLiveData?.observe(
        viewLifecycleOwner,
        object : Observer<SubwayLine?> {
          override fun onChanged(subwayLine: SubwayLine?) {
            loadStations(subwayLine)
          }
        }
    )
  }

  override fun showLocationMessage(locationEnabled: Boolean, message: String) {
    // Enabled location hides the settings prompt and shows the nearby list; disabled does the
    // reverse.
    locationSettingsContainer.visibility =
        if (locationEnabled) View.GONE else View.VISIBLE
    locationSubwayStationsRecyclerView.visibility =
        if (locationEnabled) View.VISIBLE else View.GONE

    subText.text = message
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private class LocationSettingsClickListener(
      private val view: View,
      private val fragment: FavoriteSubwayLineStationsFragment
  ) :
      View.OnClickListener {
    override fun onClick(v: View) {
      // The container must be a ConstraintLayout or this cast throws.
      val view = view as ConstraintLayout

      // With permission but location off, opens the system location settings. With permission and
      // location on, the click does nothing.
      if (fragment.hasLocationPermission()) {
        if (!fragment.isLocationEnabled()) {
          val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
          fragment.startActivity(i)
        }
      } else {
        val context = view.context

        // Without permission, opens this app's details page, where the user can grant it.
        val uri = Uri.fromParts("package", context.packageName, null)
        val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(myAppSettings)
      }
    }
  }

  private class BackButtonClickListener(
      private val view: View,
      private val fragment: FavoriteSubwayLineStationsFragment
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      // The stored view must be an ImageButton or this cast throws.
      val view = view as ImageButton

      NavHostFragment.findNavController(fragment).navigateUp()
    }
  }

  private fun getMetroName(shortMetroName: String): String {
    var metroName = ""

    when {
      // Matching ignores case, so "M2" also selects lbl_metro_name_2, read through LocaleHelper's
      // locale context.
      shortMetroName.equals("m1", true) -> {
        metroName = LocaleHelper.localeContext.resources.getString(R.string.lbl_metro_name_1)
      }
      shortMetroName.equals("m2", true) -> {
        metroName = LocaleHelper.localeContext.resources.getString(R.string.lbl_metro_name_2)
      }
      shortMetroName.equals("m3", true) -> {
        metroName = LocaleHelper.localeContext.resources.getString(R.string.lbl_metro_name_3)
      }
      shortMetroName.equals("m4", true) -> {
        metroName = LocaleHelper.localeContext.resources.getString(R.string.lbl_metro_name_4)
      }
      else -> {
        // Any other name gives an empty title.
        metroName = ""
      }
    }

    return metroName
  }
}

// The screen's views, looked up in its layout (fragment_favorite_subway_line_stations).
private val FavoriteSubwayLineStationsFragment.toolbar_title: TextView get() = requireView().findViewById(R.id.toolbar_title)
/**
 * Each access runs findViewById through requireView, so these work only while the fragment has a
 * view and throw otherwise.
 */
private val FavoriteSubwayLineStationsFragment.locationSettingsContainer: View get() = requireView().findViewById(R.id.locationSettingsContainer)
private val FavoriteSubwayLineStationsFragment.backButton: View get() = requireView().findViewById(R.id.backButton)
private val FavoriteSubwayLineStationsFragment.subwayLineStationsRecyclerView: RecyclerView get() = requireView().findViewById(R.id.subwayLineStationsRecyclerView)
private val FavoriteSubwayLineStationsFragment.locationSubwayStationsRecyclerView: RecyclerView get() = requireView().findViewById(R.id.locationSubwayStationsRecyclerView)
private val FavoriteSubwayLineStationsFragment.subText: TextView get() = requireView().findViewById(R.id.subText)
