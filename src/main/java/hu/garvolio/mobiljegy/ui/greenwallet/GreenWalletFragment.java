/*
 * Shows the green wallet's account and history in one list. onCreateView builds the adapter from
 * the view model's current account, and onViewCreated observes the account refresh. Each refresh
 * that succeeds with data stores the account in the view model, hands it to the adapter, and only
 * then starts the history call. Both results pass through handled, which sends errors to the
 * activity's session handling and error dialog, and lost connections to its connectivity shake;
 * only a success with data gets through.
 */
package hu.garvolio.mobiljegy.ui.greenwallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.core.BaseFragment;
import app.core.ErrorHandler;
import app.core.GreenWalletHistoryAdapter;
import app.core.Resource;
import app.core.RetryAction;
import app.core.ViewModelFactory;
import hu.garvolio.mobiljegy.network.model.greenwallet.response.GreenWalletTransactionHistoryList;
import hu.garvolio.mobiljegy.network.model.greenwallet.response.HistoryItemsItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

/**
 * The green wallet: its balance with the how-to pages and the button to the deposit-code reader
 * (the header row), then the history by year. The account is refreshed from the back end first,
 * then its history is loaded.
 */
public class GreenWalletFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Must be injected before onCreateView runs, because the view model is built from it there.
     */
    @Inject
    public ViewModelFactory factory;
    public GreenWalletViewModel viewModel;
    public GreenWalletHistoryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_green_wallet, container, false);
        // The view model is scoped to the activity, not the fragment, so it outlives this view and
        // is shared by any screen that asks the same activity for this class.
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(GreenWalletViewModel.class);
        // The adapter starts with the account the view model already holds, so the header has a
        // balance before the refresh answers.
        adapter = new GreenWalletHistoryAdapter(viewModel.currentAccountItem(), this);
        RecyclerView list = view.findViewById(R.id.greenWalletContainer);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner drops this observer when the view is destroyed, so a recreated
        // view does not get a second one.
        viewModel.getAccount().observe(getViewLifecycleOwner(), resource -> {
            if (handled(resource)) {
                viewModel.updateAccount(resource.getData());
                adapter.setAccount(resource.getData());
                // History is requested only after an account success with data; an error or lost
                // connection leaves the list without history.
                loadHistory();
            }
        });
    }

    /** Shows the bottom bar again, which the deposit-code reader hides. */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(true);
    }

    /**
     * Each call observes a fresh LiveData from getHistory(), which asks for the first 100 rows up
     * to now.
     */
    public final void loadHistory() {
        viewModel.getHistory().observe(getViewLifecycleOwner(), resource -> {
            if (handled(resource)) {
                GreenWalletTransactionHistoryList list = resource.getData().getList();
                // A missing list and a list without items both end up as the empty list on the
                // next line, so the adapter never gets null.
                List<HistoryItemsItem> items = list == null ? null : list.getHistoryItems();
                adapter.setHistoryItems(items == null ? Collections.emptyList() : items);
            }
        });
    }

    /** @return whether the call succeeded with data; a refusal or lost connection is shown here. */
    public final boolean handled(Resource<?> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                // A success without data counts as not handled, so callers may use getData()
                // without a null check.
                return resource.getData() != null;
            // The session check comes first: an expired session ends the activity. ErrorHandler
            // then gets a RetryAction built from this fragment and the failed resource.
            case ERROR:
                ((MainActivity) requireActivity()).handleSessionResult(resource);
                ErrorHandler.handle(resource, new RetryAction(this, resource));
                return false;
            case NETWORK:
                ((MainActivity) requireActivity()).shakeConnectivityText();
                return false;
            // Any other status, such as a load still running, shows nothing and returns false.
            default:
                return false;
        }
    }

    /** The header's green-wallet button: on to the deposit-code reader. */
    @Override
    public void onClick(View view) {
        // The adapter's header button calls this; onResume shows the bottom bar again on the way
        // back.
        NavHostFragment.findNavController(this).navigate(R.id.action_greenWalletFragment_to_greenWalletCodeReaderFragment);
    }
}
