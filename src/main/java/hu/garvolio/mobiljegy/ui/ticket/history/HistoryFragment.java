/*
 * Shows the user's past tickets as a list grouped under day headers, and opens a detail screen for
 * a tapped ticket. onCreateView connects a FastAdapter to the RecyclerView and subscribes to the
 * activity-scoped TicketViewModel. The history LiveData then switches between the loader, the list
 * and the empty view through showHistory, while owner-logo updates only trigger a rebind of the
 * rows. Tapping a ticket row saves the first visible position and navigates with the ticket in the
 * arguments. When the view is rebuilt and history is delivered again, showHistory scrolls back to
 * that position once.
 */
package hu.garvolio.mobiljegy.ui.ticket.history;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.Date;
import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import app.core.SessionProvider;
import app.core.TicketViewModel;
import app.core.DimensionUtils;
import app.core.BaseFragment;

public class HistoryFragment extends BaseFragment implements OnClickListener<IItem> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.pre_loader)
    public RelativeLayout preLoaderView;
    @BindView(R.id.empty_container)
    public RelativeLayout emptyContainer;
    /**
     * Passed as the factory to ViewModelProviders when the shared TicketViewModel is obtained.
     */
    public SessionProvider viewModelFactory;
    /**
     * Fast adapter
     */
    public FastAdapter<IItem> fastAdapter;
    /**
     * Holds the visible items
     */
    public ItemAdapter<IItem> itemAdapter;
    public TicketViewModel viewModel;
    /**
     * Adapter position of the first visible row, saved before a ticket is opened. showHistory
     * scrolls there and then resets it to 0, so 0 also means there is nothing to restore. The
     * position counts header rows as well as ticket rows.
     */
    public int scrollPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
        final ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, layout);

        // The ItemAdapter holds the rows and the FastAdapter wraps it. Both must exist before
        // observeViewModel runs, because its observers call into them.
        itemAdapter = new ItemAdapter<>();

        fastAdapter = FastAdapter.with(itemAdapter);
        recyclerView.setAdapter(fastAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(lm);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
        Drawable divider = getResources().getDrawable(R.drawable.line_divider);
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        fastAdapter.withSelectable(true);

        fastAdapter.withOnClickListener(this);

        // The view model is scoped to the activity, so this fragment and HistoryTicketDetails get
        // the same TicketViewModel instance and share its LiveData values.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(TicketViewModel.class);

        observeViewModel();

        return layout;
    }

    public final void observeViewModel() {
        // Rows read the owner map only at bind time, so this observer ignores the new map value
        // and only calls fastAdapter.notifyAdapterDataSetChanged().
        viewModel.getOwnerElements()
            .observe(getViewLifecycleOwner(), tokens -> fastAdapter.notifyAdapterDataSetChanged());

        // LiveData replays its latest value to a new observer. Coming back from the detail screen
        // therefore rebuilds the list from the cached result, which lets the saved scroll position
        // apply.
        viewModel.getHistory()
            .observe(getViewLifecycleOwner(), r -> {
                // LOADING shows only the loader. SUCCESS renders the list before it hands the data
                // to the view model. ERROR and NETWORK only hide the loader and leave any list
                // already shown as it was.
                switch (r.getStatus()) {
                    case LOADING:
                        showPreLoader();
                        break;
                    case SUCCESS:
                        showHistory(r.getData().getProductDetail());
                        viewModel.handleHistory(r.getData());
                        break;
                    case ERROR:
                        Toast.makeText(requireContext(), r.getError().getMessage(), Toast.LENGTH_LONG)
                            .show();

                        hidePreLoader();
                        break;
                    // This branch casts the host to MainActivity, so it requires the fragment to
                    // live in that activity.
                    case NETWORK:
                        hidePreLoader();
                        ((MainActivity) requireActivity()).shakeConnectivityText();
                        break;
                }
            });
    }

    public final void openTicketDetails(ProductDetailItem data) {

        Bundle args = new Bundle();
        args.putSerializable("data", data);

        // Remembers where the list was so showHistory can scroll back after this fragment's view
        // is recreated on return. The layout manager is the LinearLayoutManager installed in
        // onCreateView.
        final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

        scrollPosition = lm.findFirstVisibleItemPosition();

        NavHostFragment.findNavController(this)
            .navigate(R.id.action_historyFragment_to_historyTicketDetails, args);

    }

    @OnClick
    public void onBackButtonPressed() {
        NavHostFragment.findNavController(this)
            .navigateUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setBottomNavVisible(true);
    }

    public final void showPreLoader() {
        preLoaderView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
    }

    public final void showHistory(List<ProductDetailItem> history) {

        // An empty list shows the empty container instead of rows. This branch does not change the
        // RecyclerView's visibility or clear the rows it already holds.
        if (history.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);

            // Clearing first stops a redelivered history from being appended to the rows already
            // shown.
            itemAdapter.clear();
            // A header row goes before the first ticket, and before each ticket whose sort date
            // falls on a different day from the ticket just before it. Example: tickets A and B on
            // one day and C on another give header, A, B, header, C. Only neighbouring tickets are
            // compared, so the grouping depends on the order in which the list arrives.
            for (int i = 0; i <= (history.size() - 1); i++) {

                long sortDate = getSortDate(history.get(i));

                if ((i - 1) < 0) {
                    itemAdapter.add(new HistoryHeaderItemView(sortDate));
                } else {

                    long previousDate = getSortDate(history.get(i - 1));

                    if (!DimensionUtils.isSameDay(new Date(sortDate), new Date(previousDate))) {
                        itemAdapter.add(new HistoryHeaderItemView(sortDate));
                    }
                }

                // Each row receives the view model's owner-element LiveData itself, not its
                // current value, so the row reads the latest map whenever it binds.
                itemAdapter.add(new HistoryItemView(history.get(i), viewModel.getOwnerElements()));
            }

            // This runs after all rows are added, so the saved position already exists in the
            // adapter.
            if (scrollPosition > 0) {
                recyclerView.scrollToPosition(scrollPosition);
                scrollPosition = 0;
            }
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
        }

        hidePreLoader();
    }



    /**
     * Prefers the validity end, then the refund date, then the purchase date, in the order they
     * are passed to DimensionUtils.firstNonNull. The result is unboxed to long and used for day
     * grouping and header text.
     */
    public final long getSortDate(ProductDetailItem productDetailItem) {
        return (long) DimensionUtils.firstNonNull(
            productDetailItem.getValidityEnd(),
            productDetailItem.getStornoDate(),
            productDetailItem.getPurchaseDate()
        );
    }

    public final void hidePreLoader() {
        preLoaderView.setVisibility(View.GONE);
    }

    @Override
    public boolean onClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
        if (item instanceof HistoryItemView) {
            openTicketDetails(((HistoryItemView) item).getProductDetail());
        }
        // Returning false leaves the click unconsumed, so FastAdapter's own handling, such as the
        // selection enabled in onCreateView, still applies. Clicks on header rows open nothing.
        return false;
    }
}
