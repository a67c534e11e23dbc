/*
 * Shows the active transport lines in a FastItemAdapter and lets the user pick one.
 * transportLinesResult from the activity-scoped ProductPurchaseViewModel feeds the list. On
 * SUCCESS each TransportLineListItem is wrapped into a TransportLineItem and a row, and the
 * adapter's contents are replaced. ERROR goes to the activity's session handling and NETWORK to
 * its connectivity shake. A tap hands the line to setSelectedLine and selectTransportLine, then
 * navigates back; pulling the list calls loadTransportLines.
 */
package hu.garvolio.mobiljegy.ui.purchase.transport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import hu.garvolio.mobiljegy.network.model.transport.response.TransportLineListItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseFragment;
import app.core.ProductPurchaseViewModel;
import app.core.ResourceStatus;
import app.core.TransportLineItem;
import app.core.ViewModelFactory;

/**
 * The active transport lines (the view model asks for them when it is made): a tap selects the
 * line, asks for its stations and goes back to the route; pulling the list asks for the lines again.
 */
public class TransportLinesListFragment extends BaseFragment {

    /**
     * Must be set before onCreate, where it builds the view model.
     */
    public ViewModelFactory factory;
    public ProductPurchaseViewModel viewModel;
    /**
     * Created with the fragment, not the view, so a recreated view reuses the same adapter and its
     * rows.
     */
    private final FastItemAdapter<TransportLineListItemView> adapter = new FastItemAdapter<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(ProductPurchaseViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transport_lines_list, container, false);
        view.findViewById(R.id.backButton).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        RecyclerView list = view.findViewById(R.id.transportLinesRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Returning true marks the click as consumed by this listener.
        adapter.withOnClickListener((v, a, item, position) -> {
            // The line is stored first and then passed to selectTransportLine, before the screen
            // is left.
            viewModel.setSelectedLine(item.line);
            viewModel.selectTransportLine(item.line);
            NavHostFragment.findNavController(this).navigateUp();
            return true;
        });
        SwipeRefreshLayout refresh = view.findViewById(R.id.transportLinesSwipeRefreshLayout);
        // Pulling the list asks for the lines again; the answer comes back through the observer
        // below.
        refresh.setOnRefreshListener(viewModel::loadTransportLines);
        viewModel.transportLinesResult.observe(getViewLifecycleOwner(), resource -> {
            // The spinner shows only while loading and stops on any final status.
            refresh.setRefreshing(resource.getStatus() == ResourceStatus.LOADING);
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                List<TransportLineListItemView> items = new ArrayList<>();
                // Each back-end line is wrapped twice: into a TransportLineItem for its label,
                // then into a row view.
                for (TransportLineListItem line : resource.getData().getResponse().getTable().getTransportLineList()) {
                    items.add(new TransportLineListItemView(new TransportLineItem(line)));
                }
                // set replaces the rows rather than adding to them, so reloading does not
                // duplicate lines. Other statuses leave the current rows as they are.
                adapter.set(items);
            } else if (resource.getStatus() == ResourceStatus.ERROR) {
                ((MainActivity) requireActivity()).handleSessionResult(resource);
            } else if (resource.getStatus() == ResourceStatus.NETWORK) {
                ((MainActivity) requireActivity()).shakeConnectivityText();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
    }
}
