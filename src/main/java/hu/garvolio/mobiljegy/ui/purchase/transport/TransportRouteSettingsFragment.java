/*
 * Screen where a transport line and its start and end stations are chosen before moving on to the
 * product list. The view model is scoped to the activity, so choices made on the line and station
 * list screens reach this fragment through LiveData observers. Those observers push values into
 * the data binding and enable or dim the controls. Click handlers are attached once the view
 * exists, and the observers are re-registered against the view lifecycle on every start. Views are
 * found through a per-view cache, which is cleared together with the dialog and binding when the
 * view is destroyed.
 */
package hu.garvolio.mobiljegy.ui.purchase.transport;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;


import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationListItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.HashMap;

import app.core.BaseFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.core.PurchaseSource;
import app.core.ProductPurchaseViewModel;
import app.core.StationItem;
import app.core.SessionProvider;
import app.core.TransportLineItem;
import app.core.FragmentTransportRouteSettingsBinding;
import app.core.TransportRouteUiModel;
import app.core.ViewIds;
import androidx.lifecycle.ViewModelProviders;

public final class TransportRouteSettingsFragment extends BaseFragment {
    /**
     * Passed to ViewModelProviders by the lazy initializer, so it must be set before the view
     * model is first read; later changes have no effect.
     */
    public SessionProvider factory;
    public FragmentTransportRouteSettingsBinding binding;
    public AlertDialog dialog;
    /**
     * Maps view ids to found views; created on the first lookup and emptied in onDestroyView so a
     * recreated hierarchy never gets stale views.
     */
    public HashMap viewCache;
    public final Lazy viewModel;

    public TransportRouteSettingsFragment() {
        // Resolved on the first getViewModel call and kept afterwards; requireActivity throws if
        // the fragment is not attached at that moment.
        viewModel = LazyKt.lazy(() -> ViewModelProviders.of(requireActivity(), getFactory())
                .get(ProductPurchaseViewModel.class));
    }

    // Static accessors used by the click listeners and observers.
    public static final FragmentTransportRouteSettingsBinding requireBinding(TransportRouteSettingsFragment fragment) {
        // Null after onDestroyView, so only callbacks tied to the view lifecycle may rely on it.
        return fragment.binding;
    }

    public static final ProductPurchaseViewModel viewModelOf(TransportRouteSettingsFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void continueToProducts(TransportRouteSettingsFragment fragment) {
        fragment.confirmRouteAndContinue();
    }

    public static final void applyRouteUi(TransportRouteSettingsFragment fragment, TransportRouteUiModel uiModel) {
        fragment.updateRouteUi(uiModel);
    }

    public final SessionProvider getFactory() {
        return factory;
    }

    /**
     * Must run after the view exists: findCachedViewById returns null without a root view, and
     * setting a listener on null would throw. Each listener gets this fragment to reach its nav
     * controller.
     */
    public final void bindClickListeners() {
        View transportLineContainer = findCachedViewById(ViewIds.transportLineContainer);
        transportLineContainer.setOnClickListener(new TransportLineClickListener(transportLineContainer, this));
        View startButton = findCachedViewById(ViewIds.startButton);
        startButton.setOnClickListener(new StartStationClickListener(startButton, this));
        View endButton = findCachedViewById(ViewIds.endButton);
        endButton.setOnClickListener(new EndStationClickListener(endButton, this));
        View nextButton = findCachedViewById(ViewIds.nextButton);
        nextButton.setOnClickListener(new NextButtonClickListener(nextButton, this));
        View backButton = findCachedViewById(ViewIds.backButton);
        backButton.setOnClickListener(new BackButtonClickListener(backButton, this));
    }

    /**
     * Product loading starts only when the route model, both stations and a selected line are all
     * present. Navigation to the product list, tagged as coming from the transport flow, happens
     * in every case. For example, with no end station yet nothing is loaded, but the screen still
     * changes.
     */
    public final void confirmRouteAndContinue() {
        TransportRouteUiModel uiModel = getViewModel().routeTypeUIModelLiveData.getValue();
        if (uiModel != null) {
            TransportLineStationListItem startStation = uiModel.getStartStation();
            if (startStation != null) {
                TransportLineStationListItem endStation = uiModel.getEndStation();
                if (endStation != null) {
                    TransportLineItem transportLineModel = getViewModel().selectedLine.getValue();
                    if (transportLineModel != null) {
                        String lineId = transportLineModel.getLine().getTransportLineId();
                        String fromStationId = startStation.getTransportStationId();
                        String toStationId = endStation.getTransportStationId();
                        // Arguments are the selected line's id, then the start and end station ids
                        // in from/to order.
                        getViewModel().loadProductInfoList(lineId, fromStationId, toStationId);
                    }
                }
            }
        }
        Bundle action = new Bundle();
        action.putSerializable("purchase_from", PurchaseSource.TRANSPORT);
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_transportRouteSettingsFragment_to_productListFragment, action);
    }

    public final void observeAll() {
        observeSelectedLine();
        observeStates();
        observeRouteType();
    }

    public final void observeStates() {
        // Each station change is written straight into the binding, which updates the layout's
        // station fields.
        getViewModel().fromStation.observe(getViewLifecycleOwner(), new Observer<StationItem>() {
            @Override
            public final void onChanged(StationItem station) {
                TransportRouteSettingsFragment.requireBinding(TransportRouteSettingsFragment.this).setFromStation(station);
            }
        });
        getViewModel().toStation.observe(getViewLifecycleOwner(), new Observer<StationItem>() {
            @Override
            public final void onChanged(StationItem station) {
                TransportRouteSettingsFragment.requireBinding(TransportRouteSettingsFragment.this).setToStation(station);
            }
        });
    }

    public final void observeRouteType() {
        getViewModel().routeTypeUIModelLiveData.observe(getViewLifecycleOwner(), new Observer<TransportRouteUiModel>() {
            @Override
            public final void onChanged(TransportRouteUiModel uiModel) {
                TransportRouteSettingsFragment fragment = TransportRouteSettingsFragment.this;
                // A null route model throws instead of being ignored, so nothing may set this
                // LiveData to null while this screen observes it.
                if (uiModel == null) {
                    throw new NullPointerException();
                }
                TransportRouteSettingsFragment.applyRouteUi(fragment, uiModel);
            }
        });
    }

    public final void observeSelectedLine() {
        getViewModel().selectedLine.observe(getViewLifecycleOwner(), new Observer<TransportLineItem>() {
            @Override
            public final void onChanged(TransportLineItem line) {
                TransportRouteSettingsFragment.requireBinding(TransportRouteSettingsFragment.this).setSelectedLine(line);
                // With a line chosen, both station buttons are enabled and the route area is fully
                // opaque. With none, they are disabled and the area is dimmed to half opacity, so
                // stations can only be picked after a line.
                if (line != null) {
                    View startButton = TransportRouteSettingsFragment.this.findCachedViewById(ViewIds.startButton);
                    startButton.setEnabled(true);
                    View endButton = TransportRouteSettingsFragment.this.findCachedViewById(ViewIds.endButton);
                    endButton.setEnabled(true);
                    ViewGroup routeContainer = (ViewGroup) TransportRouteSettingsFragment.this.findCachedViewById(ViewIds.routeContainer);
                    routeContainer.setAlpha(1.0F);
                } else {
                    View startButton = TransportRouteSettingsFragment.this.findCachedViewById(ViewIds.startButton);
                    startButton.setEnabled(false);
                    View endButton = TransportRouteSettingsFragment.this.findCachedViewById(ViewIds.endButton);
                    endButton.setEnabled(false);
                    ViewGroup routeContainer = (ViewGroup) TransportRouteSettingsFragment.this.findCachedViewById(ViewIds.routeContainer);
                    routeContainer.setAlpha(0.5F);
                }
            }
        });
    }

    /**
     * Builds the dialog once and reuses it. The isShowing check keeps it from stacking when the
     * route model is delivered again, such as after onStart re-registers the observer and LiveData
     * resends the latest value.
     */
    public final void showExtraTicketDialog() {
        if (this.dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(getString(R.string.lbl_attention));
            builder.setMessage(getString(R.string.local_railway_label_extra_ticket_needed));
            builder.setPositiveButton(getString(R.string.local_railway_button_back_to_products),
                    new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // This button leaves the screen by navigating up; the other button only closes
                    // the dialog so the stations can be changed.
                    dialogInterface.dismiss();
                    NavHostFragment.findNavController(TransportRouteSettingsFragment.this).navigateUp();
                }
            });
            builder.setNegativeButton(getString(R.string.local_railway_change_stations),
                    DismissDialogListener.INSTANCE);
            this.dialog = builder.create();
        }
        Dialog dialog = this.dialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes route observers owned by the fragment itself, which are separate from those tied
        // to the view lifecycle owner.
        getViewModel().routeTypeUIModelLiveData.removeObservers(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, and the observers are tied to the view lifecycle owner, which must
        // exist by then. The previous start's observers are removed first.
        getViewModel().selectedLine.removeObservers(getViewLifecycleOwner());
        getViewModel().fromStation.removeObservers(getViewLifecycleOwner());
        getViewModel().toStation.removeObservers(getViewLifecycleOwner());
        getViewModel().routeTypeUIModelLiveData.removeObservers(getViewLifecycleOwner());
        // After the removals, this owner holds exactly one observer per LiveData, and each new
        // observer receives the current value, refreshing the UI.
        observeAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to the container here because the framework adds the returned
        // view itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_transport_route_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are bound here rather than in onCreateView because findCachedViewById needs
        // getView() to be non-null.
        bindClickListeners();
    }

    /**
     * The next button follows the model: enabled at full opacity or disabled at half, with its
     * text taken from the string resource id the model supplies. The extra-ticket dialog is shown
     * only when the model asks for it.
     */
    public final void updateRouteUi(TransportRouteUiModel uiModel) {
        Button nextButton = (Button) findCachedViewById(ViewIds.nextButton);
        nextButton.setEnabled(uiModel.isNextEnabled());
        nextButton.setAlpha(uiModel.isNextEnabled() ? 1.0F : 0.5F);
        nextButton.setText(getString(uiModel.getNextButtonLabelRes()));
        if (uiModel.isShowExtraTicketDialog()) {
            showExtraTicketDialog();
        }
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final ProductPurchaseViewModel getViewModel() {
        return (ProductPurchaseViewModel) viewModel.getValue();
    }

    /**
     * Each id is looked up once and cached. Returns null while there is no view. A failed lookup
     * is stored as null, which still counts as a miss, so the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache, dialog and binding all belong to the destroyed view hierarchy. Clearing them
        // stops later calls from touching old views and lets a recreated view rebuild them;
        // nulling the dialog makes showExtraTicketDialog build a new one.
        clearFindViewByIdCache();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        binding = null;
    }
}
