/*
 * Shows the stations of the line selected in the shared purchase view model and lets the user pick
 * one as the start or end station. onViewCreated wires the list, swipe refresh and buttons, and
 * onStart re-observes the selected line and the stations result. A successful result is cached and
 * passed to buildStationLists, which sorts the stations, splits them into the lists below and
 * hands them to refreshList to lay out for tickets or passes. The view model's expanded flag flips
 * the station order, the line label and which section comes first.
 */
package hu.garvolio.mobiljegy.ui.purchase.transport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.BaseFragment
import androidx.navigation.fragment.NavHostFragment
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.listeners.OnClickListener
import app.core.StationItem as LineStation
import app.core.ListMode
import app.core.Resource
import app.core.ResourceStatus
import app.core.SessionProvider
import app.core.StationListItem
import app.core.StationType
import app.core.TransportLineItem as TransportLine
import app.core.FragmentTransportLineStationsListBinding as TransportLineStationsListBinding
import app.core.ViewIds
import com.google.android.material.snackbar.Snackbar
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationList
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationListItem
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationsResponse
import hu.garvolio.mobiljegy.ui.main.MainActivity
import app.core.ProductPurchaseViewModel as PurchaseViewModel
import hu.garvolio.mobiljegyapp.R
import javax.inject.Inject

class TransportLineStationsListFragment : BaseFragment(), OnClickListener<StationListItem> {
	@Inject lateinit var factory: SessionProvider
	private lateinit var binding: TransportLineStationsListBinding
	private lateinit var transportLineStationsAdapter: FastItemAdapter<StationListItem>
	/**
	 * Scoped to the activity, so every fragment fetching PurchaseViewModel through the same
	 * activity and factory shares this state. Being lazy, it is first read after injection has set
	 * factory.
	 */
	private val viewModel: PurchaseViewModel by lazy {
		ViewModelProviders.of(requireActivity(), factory).get(PurchaseViewModel::class.java)
	}

	/**
	 * Raw stations from the last successful response. They are kept so that toggling the order can
	 * rebuild the list without a new request. The value is null until the first success.
	 */
	private var stationItems: List<TransportLineStationListItem>? = null
	private var stationType: StationType? = null
	private var currentLine: TransportLine? = null
	/**
	 * These four lists are cleared and refilled by buildStationLists on every result or order
	 * toggle, so they always reflect the current direction.
	 */
	private val standardStations = arrayListOf<TransportLineStationListItem>()
	private val extraTicketStations = arrayListOf<TransportLineStationListItem>()
	private val allStations = arrayListOf<TransportLineStationListItem>()
	private val borderStations = arrayListOf<TransportLineStationListItem>()

	private fun refreshList() {
		when (viewModel.productType) {
			ListMode.TICKETS -> buildTicketsList()
			ListMode.PASSES -> buildPassesList()
		}
	}

	/**
	 * Passes use only the border stations for the inside-metropolitan section, where tickets use
	 * every standard station. When expanded, the outside section comes first to match the reversed
	 * order.
	 */
	private fun buildPassesList() {
		val allItems = mutableListOf<StationListItem>()
		if (viewModel.expanded) {
			allItems.addAll(buildItems(extraTicketStations, getString(R.string.local_railway_label_outside_metropolitan)))
			allItems.addAll(buildItems(borderStations, getString(R.string.local_railway_label_inside_metropolitan)))
		} else {
			allItems.addAll(buildItems(borderStations, getString(R.string.local_railway_label_inside_metropolitan)))
			allItems.addAll(buildItems(extraTicketStations, getString(R.string.local_railway_label_outside_metropolitan)))
		}
		transportLineStationsAdapter.set(allItems)
	}

	private fun buildTicketsList() {
		val allItems = mutableListOf<StationListItem>()
		if (viewModel.expanded) {
			allItems.addAll(buildItems(extraTicketStations, getString(R.string.local_railway_label_outside_metropolitan)))
			allItems.addAll(buildItems(standardStations, getString(R.string.local_railway_label_inside_metropolitan)))
		} else {
			allItems.addAll(buildItems(standardStations, getString(R.string.local_railway_label_inside_metropolitan)))
			allItems.addAll(buildItems(extraTicketStations, getString(R.string.local_railway_label_outside_metropolitan)))
		}
		transportLineStationsAdapter.set(allItems)
	}

	private fun buildStationLists() {
		standardStations.clear()
		extraTicketStations.clear()
		allStations.clear()
		borderStations.clear()

		val stations = stationItems
		val expanded = viewModel.expanded
		// Keyed by stationSequence, so if two stations share a sequence number, the one later in
		// the response replaces the earlier.
		val responseMap: HashMap<Int, TransportLineStationListItem> = hashMapOf()
		stations?.let { st ->
			st.forEach {
				responseMap[it.stationSequence] = it
			}
		}

		// Stations ordered by their sequence number, in reverse order when expanded
		val responseList = responseMap.toSortedMap().toList()
		// Sequences 3, 1, 2 come out as 1, 2, 3 from the sorted map, or as 3, 2, 1 when expanded.
		val list = if (!expanded) responseList else responseList.reversed()
		list.forEach { data ->
			val lineStation = data.second
			allStations.add(lineStation)
			if (lineStation.isExtraTicketNeeded) {
				extraTicketStations.add(lineStation)
			} else {
				standardStations.add(lineStation)
			}
		}
		// Runs on the same ordered list and before refreshList, so the passes layout sees border
		// stations for the current direction.
		updateBorderStations(allStations, expanded)
		refreshList()
	}

	private fun setupButtons() {
		val orderBtn = requireView().findViewById<ImageView>(ViewIds.orderButton)
		orderBtn.setOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View) {
				// The toggle comes first so that the label and the rebuild both read the new
				// direction. The rebuild uses the cached stationItems.
				viewModel.toggleExpanded()
				setLineName(viewModel.expanded)
				buildStationLists()
			}
		})

		val backBtn = requireView().findViewById<ImageButton>(ViewIds.backButton)
		backBtn.setOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View) {
				NavHostFragment.findNavController(this@TransportLineStationsListFragment).navigateUp()
			}
		})
	}

	private fun setupSwipeRefresh() {
		requireView().findViewById<SwipeRefreshLayout>(ViewIds.transportLineStationsSwipeRefreshLayout)
			.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
				override fun onRefresh() {
					// Only starts the reload. The spinner is then switched on and off by the
					// statuses arriving in handleStationsResult.
					viewModel.refreshSelectedLine()
				}
			})
	}

	private fun setupRecyclerView() {
		// Created here in onViewCreated, which runs before onStart resets the adapter's items.
		transportLineStationsAdapter = FastItemAdapter()
		requireView().findViewById<RecyclerView>(ViewIds.transportLineStationsRecyclerView)
			.adapter = transportLineStationsAdapter
		val layoutManager = LinearLayoutManager(context)
		requireView().findViewById<RecyclerView>(ViewIds.transportLineStationsRecyclerView)
			.layoutManager = layoutManager
		val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
		divider.setDrawable(resources.getDrawable(R.drawable.line_divider))
		requireView().findViewById<RecyclerView>(ViewIds.transportLineStationsRecyclerView)
			.addItemDecoration(divider)
		// The fragment itself handles row clicks; see onClick.
		transportLineStationsAdapter.withOnClickListener(this)
	}

	private fun observeViewModel() {
		observeSelectedLine()
		observeStations()
	}

	private fun observeSelectedLine() {
		viewModel.selectedLine.observe(viewLifecycleOwner, object : Observer<TransportLine> {
			override fun onChanged(line: TransportLine?) {
				binding.line = line
				currentLine = line
				// The label depends on the direction, so it is recomputed whenever the line
				// changes.
				setLineName(viewModel.expanded)
			}
		})
	}

	private fun observeStations() {
		viewModel.stationsResult.observe(viewLifecycleOwner, object : Observer<Resource<TransportLineStationsResponse?>> {
			override fun onChanged(resource: Resource<TransportLineStationsResponse?>?) {
				handleStationsResult(resource)
			}
		})
	}

	private fun setLineName(expanded: Boolean) {
		// If no line has been delivered yet, the text is set to null.
		requireView().findViewById<TextView>(ViewIds.stationListLineName).text = currentLine?.label(expanded)
	}

	override fun onStart() {
		super.onStart()
		// Clears the previous rows so stale stations are not shown while the result is delivered
		// again.
		val emptyList = arrayListOf<StationListItem>()
	    transportLineStationsAdapter.set(emptyList)
		// Removing the observers first avoids registering a second observer for the same owner
		// each time the fragment restarts. A newly added LiveData observer receives the current
		// value, so the list is rebuilt from the last result.
		viewModel.selectedLine.removeObservers(viewLifecycleOwner)
		viewModel.stationsResult.removeObservers(viewLifecycleOwner)
	    observeViewModel()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
	    super.onCreate(savedInstanceState)
		val bundle = arguments
		if (bundle != null) {
			// If there are arguments but no "station_type" entry, the cast of null to the non-null
			// type throws. With no arguments at all, stationType stays null and a click only
			// navigates up.
			stationType = bundle.getSerializable("station_type") as StationType
		}
	}

	private fun showSnackbar(message: String) {
	    // Requires the fragment to still have its view; otherwise this throws before the snackbar
	    // is built.
	    val root = view ?: throw NullPointerException()
		val task = Snackbar
			.make(
				root,
				message,
				Snackbar.LENGTH_LONG
			)
			.also {
				it.getView().setBackgroundResource(R.drawable.snackbar_error_background)
			}
		task.show()
	}

	override fun onCreateView(
	    inflater: LayoutInflater,
	    container: ViewGroup?,
	    savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil
			.inflate<TransportLineStationsListBinding>(
				inflater,
				R.layout.fragment_transport_line_stations_list, container, false
			)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	    super.onViewCreated(view, savedInstanceState)
		setupRecyclerView()
		setupSwipeRefresh()
		setupButtons()
	}

	override fun onDestroyView() {
	    super.onDestroyView()
	}

	private fun handleStationsResult(resource: Resource<TransportLineStationsResponse?>?) {
		// A null resource matches no status and falls through to the empty branch.
		when (resource?.status) {
			ResourceStatus.SUCCESS -> {
				requireView().findViewById<SwipeRefreshLayout>(ViewIds.transportLineStationsSwipeRefreshLayout).isRefreshing = false
				// A success whose data or station list is null throws instead of clearing the
				// list.
				handleStationList((resource?.data?.transportLineStationList ?: throw NullPointerException()))
			}
			ResourceStatus.ERROR -> {
				requireView().findViewById<SwipeRefreshLayout>(ViewIds.transportLineStationsSwipeRefreshLayout).isRefreshing = false
				// The host activity must be a MainActivity, because the forced cast fails
				// otherwise. The activity is given the result for session handling before the
				// message is shown.
				var activity = (this.activity as MainActivity?)!!
				activity.handleSessionResult(resource)
				// An error without a message throws here.
				showSnackbar(resource?.error?.message ?: throw NullPointerException())
			}
			// Network failures stop the spinner and only shake the activity's connectivity text;
			// the current list stays in place.
			ResourceStatus.NETWORK -> {
				requireView().findViewById<SwipeRefreshLayout>(ViewIds.transportLineStationsSwipeRefreshLayout).isRefreshing = false
				(activity as MainActivity?)!!.shakeConnectivityText()
			}
			ResourceStatus.LOADING -> {
				requireView().findViewById<SwipeRefreshLayout>(ViewIds.transportLineStationsSwipeRefreshLayout).isRefreshing = true
			}
			else -> {}
		}
	}

	private fun handleStationList(stationsList: TransportLineStationList) {
		stationItems = stationsList.transportLineStationList
		buildStationLists()
	}

	/**
	 * For a non-empty list, the first station is added twice: once as the header row carrying the
	 * section title, then as a normal row. Three stations give four items, and an empty list adds
	 * no header.
	 */
	private fun buildItems(list: List<TransportLineStationListItem>, header: String): Collection<StationListItem> {
		val result: ArrayList<StationListItem> = arrayListOf()
		list.forEachIndexed { index, item ->
			if (index == 0) {
				result.add(StationListItem(LineStation(item), header))
			}
			result.add(StationListItem(LineStation(item)))
		}

		return result
	}

	// Collects the stations where the extra ticket requirement changes between neighbouring stations
	private fun updateBorderStations(list: List<TransportLineStationListItem>, expanded: Boolean) {
		// With flags F, F, T, T in normal order, index 2 is the first station needing an extra
		// ticket, so its predecessor at index 1 is added. Expanded, the order is T, T, F, F, and
		// index 2 is added, which is the same station. Both directions therefore pick the last
		// station without an extra ticket before a zone change, one per change.
		borderStations.clear()
		list.forEachIndexed { index, item ->
			var prevItem: TransportLineStationListItem? = if (index > 0) list[index-1] else null
			prevItem?.let { prev ->
				if (expanded) {
					if (!item.isExtraTicketNeeded && prev.isExtraTicketNeeded) {
						borderStations.add(item)
					}
				} else {
					if (item.isExtraTicketNeeded && !prev.isExtraTicketNeeded) {
						borderStations.add(prev)
					}
				}
			}
		}
	}

	/**
	 * Header rows also carry a station, so clicking a header selects that section's first station.
	 * Navigation up happens even when stationType matches neither case, and returning true marks
	 * the click as handled.
	 */
	override fun onClick(view: View?, adapter: IAdapter<StationListItem>, item: StationListItem, position: Int): Boolean {
		when (stationType) {
			StationType.START -> {
				viewModel.setFromStation(item.station)
			}
			StationType.END -> {
				viewModel.setToStation(item.station)
			}
			else -> {}
		}
		NavHostFragment.findNavController(this).navigateUp()
		return true
	}
}
