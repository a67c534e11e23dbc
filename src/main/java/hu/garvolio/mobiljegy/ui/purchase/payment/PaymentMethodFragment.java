/*
 * Shows the user's registered bank cards and a few fixed payment options in a selectable list, and
 * stores the chosen option in the shared view model under one of three selections, picked by the
 * page that opened the screen. onCreateView reads the origin arguments, sets up the adapter with a
 * selection listener and two click hooks, then starts observing the registered cards. Each
 * successful load rebuilds the list through buildItems and marks the stored choice again through
 * selectCurrentMethod. An action button, shown only when opened from settings, toggles an edit
 * mode kept in the view model; list items read it to show delete icons. Confirming a delete runs
 * deleteCard, which reloads the cards on success, and origin must be set before the first load
 * because both building and saving depend on it.
 */
package hu.garvolio.mobiljegy.ui.purchase.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardDetailsItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionProvider;
import androidx.navigation.Navigation;
import app.core.PaymentMethod2;
import app.core.PaymentMethodMapper;
import app.core.BaseFragment;
import app.core.PaymentType;
import app.core.PaymentMethodViewModel;

public class PaymentMethodFragment extends BaseFragment implements PaymentMethodListItem.DeleteListener {

    /**
     * Identifies which stored selection this screen reads and writes. NONE has no stored
     * selection, saves nothing, and lists only the registered cards.
     */
    public enum Origin {
        PURCHASE,
        SETTINGS,
        RECHARGE,
        NONE
    }
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.action_button)
    public Button deleteActionButton;

    public FastAdapter fastAdapter;
    public ItemAdapter<PaymentMethodListItem> itemAdapter;

    public SessionProvider viewModelFactory;
    public PaymentMethodViewModel viewModel;

    /**
     * Local copy of the edit toggle. onActionClick flips it and passes it to the view model
     * through setEditMode.
     */
    public boolean editMode = false;
    /**
     * Taken from the show_green_wallet argument. The green wallet row is added only when this is
     * true and the view model also has a green wallet account.
     */
    public boolean showGreenWallet = false;
    public Origin origin = Origin.NONE;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_method, container, false);
        ButterKnife.bind(this, view);

        // The view model is scoped to the activity, so the selections and edit state are shared
        // with other fragments of the same activity.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(PaymentMethodViewModel.class);

        // The calling page decides which stored selection is shown and updated
        if (getArguments() != null) {
            // Matching ignores case, so "FROM_PAGE_RECHARGE" also gives RECHARGE. A missing or
            // unrecognised value, or missing arguments, leaves origin as NONE.
            String originPage = getArguments().getString("from_page", null);
            if (originPage != null && originPage.equalsIgnoreCase("from_page_settings")) {
                origin = Origin.SETTINGS;
            }
            if (originPage != null && originPage.equalsIgnoreCase("from_page_recharge")) {
                origin = Origin.RECHARGE;
            }
            if (originPage != null && originPage.equalsIgnoreCase("from_page_purchase")) {
                origin = Origin.PURCHASE;
            }
            showGreenWallet = getArguments().getBoolean("show_green_wallet", false);
        }

        // Edit mode always starts off on entry, and the button label is set to match it before any
        // list is built.
        viewModel.setEditMode(false);
        updateActionButton();

        itemAdapter = new ItemAdapter<>();
        fastAdapter = FastAdapter.with(itemAdapter);
        recyclerView.setAdapter(fastAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only a selection event stores a choice; deselection events are ignored, so clearing the
        // old row in the item click hook does not overwrite the stored value.
        fastAdapter.withSelectable(true);
        fastAdapter.withSelectionListener((item, selected) -> {
            if (item instanceof PaymentMethodListItem && selected) {
                PaymentMethodListItem paymentItem = (PaymentMethodListItem) item;
                saveSelection(PaymentMethodMapper.toSelection(paymentItem));
            }
        });

        // The item hook performs single selection and navigates back. The delete hook routes taps
        // on a row's delete icon to this fragment's onDeleteClick.
        fastAdapter.withEventHook(new PaymentMethodListItem.ItemClickListener());
        fastAdapter.withEventHook(new PaymentMethodListItem.ViewHolder.DeleteClickListener(this));

        observeCards();
        return view;
    }


    /**
     * Observes the registered-card load, tied to the view lifecycle so updates stop when the view
     * is destroyed. Loading states show the spinner. Network failures shake the connectivity text.
     * Errors go to the activity's session handling and then to a snackbar. Success replaces every
     * row. The host activity must be a MainActivity, because of the casts.
     */
    private void observeCards() {
        viewModel.getRegisteredCards()
            .observe(getViewLifecycleOwner(), result -> {
                switch (result.getStatus()) {
                    case INIT:
                    case LOADING:
                        setLoading(true);
                        break;
                    case NETWORK:
                        setLoading(false);
                        ((MainActivity) getActivity()).shakeConnectivityText();
                        break;
                    case ERROR:
                        setLoading(false);
                        ((MainActivity) getActivity()).handleSessionResult(result);
                        showError(result.getError().getMessage());
                        break;
                    case SUCCESS:
                        // New row objects replace the old ones, so earlier selection flags are
                        // gone and selectCurrentMethod has to run after set to mark the stored
                        // choice again.
                        itemAdapter.set(buildItems(result.getData().getRegisteredCardDetails()));
                        selectCurrentMethod();
                        setLoading(false);
                        break;
                    default:
                        break;
                }
            });
    }
    /**
     * The refresh layout is enabled only while loading, so the user cannot pull to refresh while
     * it is idle.
     */
    private void setLoading(boolean isLoading) {
        refreshLayout.setEnabled(isLoading);
        refreshLayout.setRefreshing(isLoading);
    }

    /**
     * Returns the stored choice for the current origin; NONE yields null.
     */
    private PaymentMethod2 getSelection() {
        switch (origin) {
            case SETTINGS:
                return viewModel.getSettingsSelection();
            case PURCHASE:
                return viewModel.getPurchaseSelection();
            case RECHARGE:
                return viewModel.getRechargeSelection();
            case NONE:
            default:
                return null;
        }
    }
    /**
     * Marks the list row that matches the stored choice for this origin. A type not covered by the
     * switch leaves no row marked.
     */
    private void selectCurrentMethod() {
        PaymentMethod2 currentMethod = getSelection();
        switch (currentMethod.getType()) {
            case BANKCARD:
                selectBankcardByShopId(currentMethod.getShopId());
                break;
            case NEW_BANKCARD:
                selectNewBankcard();
                break;
            case BALANCE:
                selectBalanceMethod();
                break;
            case GREEN_WALLET:
                selectGreenWalletMethod();
                break;
            default:
                break;
        }
    }
    /**
     * Finds the first BANKCARD row whose shop id equals the stored one, ignoring case.
     */
    private void selectBankcardByShopId(String shopId) {
        final Optional<PaymentMethodListItem> registeredCard = Stream.of(itemAdapter.getAdapterItems())
            .filter(info -> info.getPaymentType() == PaymentType.BANKCARD
                && info.getCardDetails().getShopId().equalsIgnoreCase(shopId))
            .findFirst();
        if (!registeredCard.isEmpty()) {
            registeredCard.get().withSetSelected(true);
        } else {
            // Saved card is no longer in the list: fall back to the new bank card option and store it
            selectNewBankcard();
            saveSelection(new PaymentMethod2(PaymentType.NEW_BANKCARD));
        }
    }
    /**
     * Marks the first NEW_BANKCARD row. A list without one, as built for origin NONE, ends with
     * nothing marked.
     */
    private void selectNewBankcard() {
        for (PaymentMethodListItem item : itemAdapter.getAdapterItems()) {
            if (item.getPaymentType() == PaymentType.NEW_BANKCARD) {
                item.withSetSelected(true);
                break;
            }
        }
    }
    /**
     * RECHARGE lists have no balance row, so a stored balance choice there falls back to the
     * new-card row. The stored value stays BALANCE, unlike the bank card fallback, which rewrites
     * it.
     */
    private void selectBalanceMethod() {
        final Optional<PaymentMethodListItem> balance = Stream
            .of(itemAdapter.getAdapterItems())
            .filter(item -> item.getPaymentType() == PaymentType.BALANCE)
            .findFirst();
        if (!balance.isEmpty()) {
            balance.get().withSetSelected(true);
        } else {
            // Balance option is not in the list: fall back to the new bank card option
            selectNewBankcard();
        }
    }

    /**
     * The green wallet row exists only when showGreenWallet is set and an account is present. When
     * it is missing the stored value is left unchanged.
     */
    private void selectGreenWalletMethod() {
        final Optional<PaymentMethodListItem> greenWalletItem = Stream
            .of(itemAdapter.getAdapterItems())
            .filter(item -> item.getPaymentType() == PaymentType.GREEN_WALLET)
            .findFirst();
        if (!greenWalletItem.isEmpty()) {
            greenWalletItem.get().withSetSelected(true);
        } else {
            // Green wallet option is not in the list: fall back to the new bank card option
            selectNewBankcard();
        }
    }

    /**
     * Writes the choice to the slot matching origin; NONE discards it.
     */
    private void saveSelection(PaymentMethod2 method) {
        switch (origin) {
            case  SETTINGS:
                viewModel.setSettingsSelection(method);
                break;
            case PURCHASE:
                viewModel.setPurchaseSelection(method);
                break;
            case RECHARGE:
                viewModel.setRechargeSelection(method);
                break;
            case NONE:
            default:
        }
    }

    /**
     * The button appears only for the settings origin. Its label reads done while editing and
     * delete otherwise.
     */
    private void updateActionButton() {
        deleteActionButton.setVisibility(
            origin == Origin.SETTINGS ? View.VISIBLE : View.GONE);

        if (editMode) {
            deleteActionButton.setText(getString(R.string.lbl_done));
        } else {
            deleteActionButton.setText(getString(R.string.lbl_delete));
        }
    }
    /**
     * Shows a long snackbar on the fragment's root view with an error background, so the fragment
     * view must exist when this runs.
     */
    private void showError(final String message) {
        final Snackbar errorSnackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        final View snackbarView = errorSnackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.snackbar_error_background);
        errorSnackbar.show();
    }
    /**
     * Asks for confirmation before deleting. Only the positive button calls deleteCard; cancel
     * just closes the dialog.
     */
    private void showDeleteDialog(PaymentMethodListItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.lbl_payment_selector_delete_card));
        builder.setPositiveButton(R.string.lbl_delete, (dialog, id) -> {
            deleteCard(item);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, id) ->
            dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Deletes by the card's shop id, which only BANKCARD rows carry; those are also the only rows
     * that show a delete icon. This observer is bound to the fragment lifecycle, not the view's.
     */
    private void deleteCard(PaymentMethodListItem itemToDelete) {
        String shopId = itemToDelete.getCardDetails().getShopId();
        viewModel
            .deleteCard(shopId)
            .observe(this, result -> {
                switch (result.getStatus()) {
                    case INIT:
                    case LOADING:
                        setLoading(true);
                        break;
                    case NETWORK:
                        setLoading(false);
                        ((MainActivity) getActivity()).shakeConnectivityText();
                        break;
                    case ERROR:
                        setLoading(false);
                        ((MainActivity) getActivity()).handleSessionResult(result);
                        showError(result.getError().getMessage());
                        break;
                    case SUCCESS:
                        setLoading(false);
                        // Clearing first removes the deleted row at once. observeCards then loads
                        // the list again.
                        itemAdapter.clear();
                        observeCards();
                        break;
                    default:
                        break;
                }
            });
    }

    /**
     * Reloads the account; on success it passes the account to the view model and redraws every
     * row, so the balance rows re-read their account holders. Other statuses are ignored.
     */
    private void observeSelectionUpdates() {
        viewModel.loadAccount()
            .observe(getViewLifecycleOwner(), result -> {
                switch (result.getStatus()) {
                    case SUCCESS:
                        viewModel.updateAccount(result.getData());
                        fastAdapter.notifyAdapterDataSetChanged();
                        break;
                    case ERROR:
                    case LOADING:
                    case NETWORK:
                    case INIT:
                    default:
                        break;
                }
            });
    }

    /**
     * Builds the rows in a fixed order: one BANKCARD row per registered card, then the options for
     * the origin. Example: two cards, opened from purchase with the green wallet flag off, gives
     * four rows: two cards, new card and balance.
     */
    private List<PaymentMethodListItem> buildItems(List<RegisteredCardDetailsItem> cardDetails) {
        List<PaymentMethodListItem> elements = new ArrayList<>();

        Stream.of(cardDetails)
            .forEach(item -> elements.add(new PaymentMethodListItem(
                item,
                PaymentType.BANKCARD,
                viewModel.getEditMode())));

        // PURCHASE and SETTINGS add the new card, balance and optional green wallet rows, then
        // start an account reload. RECHARGE adds only the new card row. NONE adds nothing more.
        switch (origin) {
            case PURCHASE:
            case SETTINGS:
                elements.add(new PaymentMethodListItem(
                    PaymentType.NEW_BANKCARD, viewModel.getEditMode()));
                elements.add(new PaymentMethodListItem(
                    PaymentType.BALANCE, viewModel.getBalanceAccount(), viewModel.getEditMode()));
                // Both the argument flag and an existing green wallet account are required.
                if (showGreenWallet &&
                    viewModel.getGreenWalletAccount().get() != null) {
                    elements.add(new PaymentMethodListItem(PaymentType.GREEN_WALLET, viewModel.getGreenWalletAccount(), viewModel.getEditMode()));
                }
                observeSelectionUpdates();
                break;
            case RECHARGE:
                elements.add(new PaymentMethodListItem(
                    PaymentType.NEW_BANKCARD, viewModel.getEditMode()));
                break;
            default:
                break;
        }

        return elements;
    }


    /**
     * Toggles edit mode, updates the label, stores the flag in the view model and redraws every
     * row, so selectors hide and bank card delete icons appear, or the reverse.
     */
    @OnClick(R.id.action_button)
    public void onActionClick() {
        editMode = !editMode;
        updateActionButton();
        viewModel.setEditMode(editMode);
        fastAdapter.notifyAdapterDataSetChanged();
    }

    /**
     * Called by the delete hook when a delete icon is tapped; the position is not used here.
     */
    @Override
    public void onDeleteClick(PaymentMethodListItem item, int position) {
        showDeleteDialog(item);
    }

    /**
     * Navigates up from the view that was clicked.
     */
    @OnClick(R.id.back_button)
    public void onBackButtonPressed(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    /**
     * Hides the bottom navigation on every resume. The host activity must be a MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
    }
}
