/*
 * Lists the marketable validity periods of the cart's product and lets the user pick one. The
 * activity-scoped ProductPurchaseViewModel holds both the period results and the chosen period, so
 * the selection outlives this screen after navigateUp. Every emission of validityPeriodsResult
 * clears periods, refills it only on SUCCESS, and redraws. PeriodAdapter reads the same periods
 * list and routes taps to onPeriodClick. The header text shows the current choice or a prompt.
 */
package hu.garvolio.mobiljegy.ui.purchase.productvalidity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.garvolio.mobiljegy.network.model.product.info.validity.ProductPeriodItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseFragment;
import app.core.DimensionUtils;
import app.core.ProductPurchaseViewModel;
import app.core.ResourceStatus;
import app.core.SessionProvider;

/**
 * The validity periods of the cart's product that can be bought now: a tap makes the period the
 * purchase's validity and goes back to the cart; pulling the list reloads the periods.
 */
public class ProductValidityPeriodFragment extends BaseFragment {

    /**
     * Day-first pattern with a 24-hour clock, used for both ends of a period.
     */
    private static final String FORMAT = "yyyy.MM.dd. HH:mm";

    /**
     * Passed as the ViewModelProvider factory in onCreate, so it must be set before then.
     */
    public SessionProvider sessionProvider;
    public ProductPurchaseViewModel viewModel;
    /**
     * Shared with PeriodAdapter, which indexes into it; it is refilled in place rather than
     * replaced.
     */
    private final List<ProductPeriodItem> periods = new ArrayList<>();
    private TextView startText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the selection made here is kept after this fragment is
        // popped.
        viewModel = ViewModelProviders.of(getActivity(), sessionProvider).get(ProductPurchaseViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_validity_period, container, false);
        startText = view.findViewById(R.id.productValidityPeriodStart);
        view.findViewById(R.id.backButton).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        RecyclerView list = view.findViewById(R.id.productValidityPeriodRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new PeriodAdapter());
        SwipeRefreshLayout refresh = view.findViewById(R.id.productValidityPeriodSwipeRefreshLayout);
        // Reloads for the cart product's id; the answer arrives through the observer below, not
        // here.
        refresh.setOnRefreshListener(() -> viewModel.reloadValidityPeriods(viewModel.getCartProductInfo().getProductId()));
        viewModel.validityPeriodsResult.observe(getViewLifecycleOwner(), resource -> {
            // The spinner shows only while loading; a null resource or any final status stops it.
            refresh.setRefreshing(resource != null && resource.getStatus() == ResourceStatus.LOADING);
            // Cleared on every emission, so a loading, error or network state shows an empty list.
            periods.clear();
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS) {
                for (ProductPeriodItem period : resource.getData().getProductPeriods().getPeriods().getProductPeriod()) {
                    // Periods that are not marketable are dropped; from three periods with one
                    // unmarketable, two rows are shown.
                    if (period.getMarketable()) periods.add(period);
                }
            }
            // Redraws the whole list, since rows may have been removed as well as added.
            list.getAdapter().notifyDataSetChanged();
        });
        // Fills the header at creation, so a period picked earlier is shown on return.
        showSelected();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
    }

    private String text(ProductPeriodItem period) {
        // Renders as "start - end", both ends in FORMAT.
        return DimensionUtils.formatDate(FORMAT, period.getValidityStart()) + " - " + DimensionUtils.formatDate(FORMAT, period.getValidityEnd());
    }

    private void showSelected() {
        ProductPeriodItem selected = viewModel.getSelectedPeriod();
        // With nothing chosen yet, the prompt string is shown instead of a range.
        startText.setText(selected != null ? text(selected) : getString(R.string.lbl_select_validity));
    }

    /**
     * Stores the period and its start as the selected id, updates the header, then leaves; the
     * view model keeps the choice after the view is gone.
     */
    public void onPeriodClick(ProductPeriodItem period) {
        viewModel.setSelectedPeriod(period);
        viewModel.setSelectedId(period.getValidityStart());
        showSelected();
        NavHostFragment.findNavController(this).navigateUp();
    }

    private class PeriodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.validity_period_list_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The period is captured by the click lambda below, so a reused row always reports the
            // period it was last bound to.
            ProductPeriodItem period = periods.get(position);
            ((TextView) holder.itemView).setText(text(period));
            holder.itemView.setOnClickListener(v -> onPeriodClick(period));
        }

        @Override
        public int getItemCount() {
            return periods.size();
        }
    }
}
