/*
 * Shows the signed-in user's purchased tickets as a horizontal carousel with one ticket per page,
 * and lets the user validate, inspect and transfer tickets to this device. loadPurchasedProducts
 * observes the view model's product list, and fetchTokens fills in missing device tokens.
 * populateList then sorts products into bucket lists that buildItemList turns into adapter items,
 * and a network status falls back to cached products. Scroll position survives navigation: before
 * leaving, the fragment writes "item_pos" into its own arguments, onViewCreated reads it back, and
 * scrollToPending applies it after the next load. A transfer runs checkAssignment, then
 * assignToDevice, then a reload that scrolls to the transferred ticket.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import hu.garvolio.mobiljegy.network.model.common.Statement;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceRequest;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductItem;
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.utils.scrollingpagerindicator.ScrollingPagerIndicator;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.Analytics;
import core.AssignDeviceRetry;
import core.AssignEvents;
import core.AssignRetry;
import app.core.AuthTokenProvider;
import app.core.BaseFragment;
import app.core.ErrorHandler;
import core.ItemComparator;
import app.core.ListUtils;
import core.PurchasesViewModel;
import core.ScreenEvents;
import app.core.SessionProvider;
import core.TicketEvents;
import app.core.TokenData;


/**
 * Receives item clicks from both ticket page types through the event hooks registered in
 * onCreateView. The viewModel is scoped to the activity, so its download flag, tokens and cached
 * products outlive this fragment's view.
 */
public class ActivePurchasesFragment extends BaseFragment implements PurchasedTicketItemView.ActionListener,
        PurchasedTicketNotYetValidatedItemView.TicketActionListener {

    public static String TAG = ActivePurchasesFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.empty_refresh_layout)
    public SwipeRefreshLayout emptyRefreshLayout;
    /**
     * Passed to ViewModelProviders.of as the factory that creates PurchasesViewModel.
     */
    public SessionProvider sessionProvider;
    /**
     * Shows or hides the marketing consent option from observeStatement, and is reset by
     * populateList before every non-empty rebuild.
     */
    public AuthTokenProvider authTokenProvider;
    @BindView(R.id.history_button)
    public ImageView historyButton;
    @BindView(R.id.data_container)
    public RelativeLayout dataContainer;
    @BindView(R.id.not_logged_in_container)
    public RelativeLayout notLoggedInContainer;
    /**
     * FastAdapter wrapper over itemList; notifying it redraws every page, which the facade
     * observers use when logos or product data arrive.
     */
    public FastAdapter<IItem> itemAdapter;
    public ItemAdapter<IItem> itemList;
    public PurchasesViewModel viewModel;
    /**
     * Page to restore after returning from another screen, read from the "item_pos" argument in
     * onViewCreated; scrollToPending resets it to 0 after use.
     */
    public int pendingScrollPos = 0;
    /**
     * Purchase whose ticket should be scrolled into view after the next load. It is set after a
     * successful transfer or taken from the view model, and scrollToPending clears it whether or
     * not a match is found.
     */
    public String pendingPurchaseId = null;
    /**
     * Bucket lists filled by populateList. Only notValidatedItems and validatedItems are rendered
     * by buildItemList; otherItems is merged into validatedItems and unassignedItems is appended
     * to notValidatedItems.
     */
    public List<ProductDetailItem> notValidatedItems = new ArrayList<>();
    public List<ProductDetailItem> validatedItems = new ArrayList<>();
    public List<ProductDetailItem> otherItems = new ArrayList<>();
    public List<ProductDetailItem> unassignedItems = new ArrayList<>();
    public List<ProductDetailItem> assignedItems = new ArrayList<>();
    /**
     * Running page number for the "n/total" labels. It is a field because buildItemList increments
     * it inside lambdas, which cannot reassign captured locals.
     */
    public Integer itemCounter = 0;
    public CustomProgressDialog progressDialog;
    /**
     * Set from the "FROM_PURCHASE" argument; onActivityCreated only resets a true value to null.
     */
    public Boolean fromPurchase;

    // Static entry points used by the retry callbacks
    public static void logAssignFailureFor(ActivePurchasesFragment fragment, ProductDetailItem item, String reason) {
        fragment.logAssignFailure(item, reason);
    }

    public static void showErrorFor(ActivePurchasesFragment fragment, String message) {
        fragment.showError(message);
    }

    public static void assignToDeviceFor(ActivePurchasesFragment fragment, ProductDetailItem item) {
        fragment.assignToDevice(item);
    }

    /**
     * Starts a transfer after the user confirms it. It creates the progress dialog that
     * assignToDevice later dismisses, so on the normal path this must run before assignToDevice. A
     * successful status check chains straight into assignToDevice. An error lets MainActivity
     * handle the session result, logs the failure and hands an AssignRetry to ErrorHandler, while
     * a network status only logs the failure.
     */
    public final void checkAssignment(ProductDetailItem item) {
        progressDialog = new CustomProgressDialog(requireContext(), R.string.lbl_loading);
        viewModel.checkAssignStatus(item.getPurchaseId()).observe(this, response -> {
            switch (response.getStatus()) {
                case INIT:
                case LOADING: {
                    progressDialog.show();
                    break;
                }
                case SUCCESS: {
                    assignToDevice(item);
                    break;
                }
                case ERROR: {
                    progressDialog.dismiss();
                    ((MainActivity) requireActivity()).handleSessionResult(response);
                    logAssignFailure(item, "assignFailed");
                    ErrorHandler.handle(response, new AssignRetry(ActivePurchasesFragment.this, item, response));
                    break;
                }
                case NETWORK: {
                    progressDialog.dismiss();
                    logAssignFailure(item, "assignFailed");
                    break;
                }
            }
        });

    }

    /**
     * Sends the assign request for the purchase. On success it stores the returned token id under
     * the purchase id, records pendingPurchaseId and reloads, so scrollToPending can find the
     * ticket in its new bucket. It dismisses progressDialog without creating one, relying on
     * checkAssignment having set it. Errors go to ErrorHandler with an AssignDeviceRetry.
     */
    public final void assignToDevice(ProductDetailItem item) {
        viewModel.assignPurchase(item.getPurchaseId(), new AssignPurchaseToDeviceRequest()).observe(this, response -> {
            switch (response.getStatus()) {
                case SUCCESS: {
                    progressDialog.dismiss();
                    logAssign(item);
                    viewModel.storeTokenId(item.getPurchaseId(), response.getData().getTokenId());
                    pendingPurchaseId = item.getPurchaseId();
                    loadPurchasedProducts();
                    break;
                }
                case ERROR: {
                    progressDialog.dismiss();
                    ((MainActivity) requireActivity()).handleSessionResult(response);
                    ErrorHandler.handle(response, new AssignDeviceRetry(ActivePurchasesFragment.this, item, response));
                    break;
                }
                case NETWORK: {
                    progressDialog.dismiss();
                    logAssignFailure(item, "assignFailed");
                    break;
                }
            }
        });
    }

    /**
     * Both observers are tied to the view lifecycle, and every emission of the validation trigger
     * reloads the product list.
     */
    public final void observeData() {
        observeValidationTrigger();
        observeProductFacades();
    }

    /**
     * Reacts to the customer's statement status. The marketing flag only shows or hides the
     * consent option. If the business regulations or the privacy statement is not accepted, it
     * hides the bottom navigation and opens the statements screen, passing all three current flags
     * as arguments.
     */
    public final void observeStatement() {
        viewModel.statementLiveData().observe(getViewLifecycleOwner(), response -> {
            switch (response.getStatus()) {
                case INIT:
                case LOADING:
                    setLoading(true);
                    break;
                case NETWORK:
                    ((MainActivity) requireActivity()).shakeConnectivityText();
                    break;
                case SUCCESS:
                    if (response.getData().getStatement().isMarketing()) {
                        authTokenProvider.showMarketingConsent();
                    } else {
                        authTokenProvider.hideMarketingConsent();
                    }

                    if (!isStatementAccepted(response.getData().getStatement())) {
                        ((MainActivity) requireActivity()).setBottomNavVisible(false);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("business_regulation", response.getData().getStatement().isBusinessRegulations());
                        bundle.putBoolean("privacy_statement", response.getData().getStatement().isPrivacyStatement());
                        bundle.putBoolean("marketing", response.getData().getStatement().isMarketing());
                        NavHostFragment.findNavController(this).navigate(R.id.action_purchasedTicketsFragment_to_customerStatementsFragment, bundle);
                    }
                    break;
            }
        });
    }

    /**
     * Marketing consent is optional here; only the business regulations and the privacy statement
     * both have to be accepted.
     */
    public final boolean isStatementAccepted(Statement statement) {
        return statement.isBusinessRegulations() && statement.isPrivacyStatement();
    }

    public final void navigateToLogin() {
        startActivity(new Intent(requireContext(), AuthenticationActivity.class));
        requireActivity().finish();
    }

    /**
     * buildItemList only appends, so callers clear itemList first, as refreshItems does. The
     * empty-state layout is shown exactly when no adapter items result.
     */
    public final void updateList() {
        buildItemList();
        if (itemList.getAdapterItems().size() > 0) {
            emptyRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void refreshItems() {
        itemList.clear();
        updateList();
    }

    /**
     * Validated pages come first, then not-yet-validated ones, and each gets a label of its
     * position over the total. For example, 3 validated and 2 pending tickets give "1/5" to "3/5",
     * then "4/5" and "5/5". Each page receives the view model's LiveData so it can update itself;
     * validated pages get the ticket time, while pending pages get the current time and the
     * validation trigger.
     */
    public final void buildItemList() {
        Integer totalItems = validatedItems.size() + notValidatedItems.size();
        itemCounter = 0;
        if (!validatedItems.isEmpty()) {
            Stream.of(validatedItems).forEach(item -> {
                itemCounter++;
                String counter = itemCounter.toString() + "/" + totalItems;
                itemList.add(new IItem[]{new PurchasedTicketItemView(item, counter,
                        viewModel.ownerFacadeLiveData(),
                        viewModel.productFacadeLiveData(),
                        viewModel.ticketTimeLiveData())});
            });
        }
        if (!notValidatedItems.isEmpty()) {
            Stream.of(notValidatedItems).forEach(item -> {
                itemCounter++;
                String counter = itemCounter.toString() + "/" + totalItems;
                itemList.add(new IItem[]{new PurchasedTicketNotYetValidatedItemView(item, counter,
                        viewModel.ownerFacadeLiveData(),
                        viewModel.productFacadeLiveData(),
                        viewModel.currentTimeLiveData(),
                        viewModel.validationTriggerLiveData())});
            });
        }
    }

    /**
     * Requests tokens for the purchases that lack one. On success the tokens are stored first, so
     * that populateList's findToken lookup can attach them. An error only shows the message and
     * leaves the current list as it is. A network status shows the cached products with fetched
     * set to true.
     */
    public final void fetchTokens(List<ProductDetailItem> items, List<String> missing) {
        viewModel.fetchTokens(missing).observe(getViewLifecycleOwner(), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    viewModel.setTokens(response.getData().getTokenList());
                    setLoading(false);
                    populateList(items, false);
                    scrollToPending();
                    break;
                case ERROR:
                    setLoading(false);
                    ((MainActivity) requireActivity()).handleSessionResult(response);
                    showError(response.getError().getMessage());
                    break;
                case NETWORK:
                    setLoading(false);
                    populateList(viewModel.cachedProducts(), true);
                    ((MainActivity) requireActivity()).shakeConnectivityText();
                    break;
            }
        });
    }

    /**
     * Guarded by the view model's downloading flag, so a refresh while a download is in progress
     * is only logged. LOADING clears the list and sets the flag, and ERROR, SUCCESS and NETWORK
     * each clear it again. On success, products missing a token go through fetchTokens before
     * display, and the flag is cleared right after fetchTokens starts rather than when it
     * finishes. Otherwise the products are shown at once. Either way the raw list is handed to
     * setPurchasedItems.
     */
    public final void loadPurchasedProducts() {
        if (!viewModel.isDownloading()) {
            viewModel.productDetailLiveData().observe(getViewLifecycleOwner(), response -> {
                switch (response.getStatus()) {
                    case INIT:
                    case LOADING: {
                        setLoading(true);
                        itemList.clear();
                        viewModel.setDownloading(true);
                        break;
                    }
                    case ERROR: {
                        setLoading(false);
                        ((MainActivity) requireActivity()).handleSessionResult(response);
                        showError(response.getError().getMessage());
                        viewModel.setDownloading(false);
                        break;
                    }
                    case SUCCESS: {
                        List<ProductDetailItem> list = response.getData().getProductDetail();
                        List<String> missingTokens = viewModel.findMissingTokens(list);
                        if (!missingTokens.isEmpty()) {
                            fetchTokens(list, missingTokens);
                        } else {
                            setLoading(false);
                            populateList(list, false);
                            scrollToPending();
                        }
                        viewModel.setDownloading(false);
                        setPurchasedItems(list);
                        break;
                    }
                    case NETWORK: {
                        setLoading(false);
                        populateList(viewModel.cachedProducts(), true);
                        ((MainActivity) requireActivity()).shakeConnectivityText();
                        viewModel.setDownloading(false);
                        break;
                    }
                }
            });
        } else {
            Log.d(TAG, "downloadPurchasedProductList: nem mehet");
        }
    }

    /**
     * The counters come from populateList, where they are incremented inside lambdas. Any
     * Exception from Analytics is swallowed, so logging does not interrupt list display.
     */
    public final void logTicketCounts(AtomicInteger nrActiveTickets, AtomicInteger nrPendingTickets, Integer nrExpiredTickets) {
        try {
            Analytics.logEvent(
                    TicketEvents.EVENT,
                    new Pair<>(TicketEvents.Params.ACTIVE_TICKETS, Integer.toString(nrActiveTickets.get())),
                    new Pair<>(TicketEvents.Params.PENDING_TICKETS, Integer.toString(nrPendingTickets.get())),
                    new Pair<>(TicketEvents.Params.EXPIRED_TICKETS, Integer.toString(nrExpiredTickets))
            );
        } catch (Exception e) {
            // analytics failures are ignored
        }
    }

    public final void logAssign(ProductDetailItem item) {
        logAssignEvent(true, item, null);
    }

    public final void logAssignFailure(ProductDetailItem item, String reason) {
        logAssignEvent(false, item, reason);
    }

    /**
     * Builds the assign event with the status as "true" or "false", the product id and the product
     * name. A reason is added only when one is given, so successful assignments carry no reason
     * entry.
     */
    public final void logAssignEvent(Boolean success, ProductDetailItem item, String reason) {
        try {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>(AssignEvents.Params.STATUS, success.toString()));
            params.add(new Pair<>(AssignEvents.Params.STATION_ID, item.getProductId()));
            params.add(new Pair<>(AssignEvents.Params.STATION_NAME, item.getProductName()));
            if (reason != null) {
                params.add(new Pair<>(AssignEvents.Params.REASON, reason));
            }
            Analytics.logEventWithParams(
                    AssignEvents.EVENT,
                    params
            );
        } catch (Exception e) {
            // analytics failures are ignored
        }
    }

    /**
     * Tickets whose validity is START_ON_VALIDATION or FUTURE_VALID, compared ignoring case, go to
     * the not-yet-validated pages; a null validity matches neither.
     */
    public final boolean isValidationPending(ProductDetailItem item) {
        return "START_ON_VALIDATION".equalsIgnoreCase(item.getTicketValidity())
                || "FUTURE_VALID".equalsIgnoreCase(item.getTicketValidity());
    }

    /**
     * Only "VALID", in any letter case, counts as a currently valid ticket.
     */
    public final boolean isValidTicket(ProductDetailItem item) {
        return "VALID".equalsIgnoreCase(item.getTicketValidity());
    }

    /**
     * Skipped when the fragment has no activity; otherwise the view model receives the result of
     * ListUtils.copy rather than the list itself.
     */
    public final <T> void setPurchasedItems(List<T> items) {
        if (getActivity() != null) {
            viewModel.setItems(ListUtils.copy(items));
        }
    }

    /**
     * A pending purchase id stored in the view model overrides the field and is consumed there.
     * With an id, it scrolls to the first not-yet-validated page whose purchase id matches
     * ignoring case, and drops the id even when nothing matches. Without an id, pendingScrollPos
     * is applied but clamped to the last page: with 3 pages and position 5 it scrolls to page 2,
     * and with no pages it does not scroll.
     */
    public final void scrollToPending() {
        if (viewModel.pendingPurchaseId() != null) {
            pendingPurchaseId = viewModel.pendingPurchaseId();
            viewModel.setPendingPurchaseId(null);
        }

        if (pendingPurchaseId != null) {
            int i = 0;
            for (Object listItem : itemList.getAdapterItems()) {
                if (listItem instanceof PurchasedTicketNotYetValidatedItemView) {
                    PurchasedTicketNotYetValidatedItemView purchasedTicketNotYetValidatedItemView = (PurchasedTicketNotYetValidatedItemView) listItem;
                    if (pendingPurchaseId.equalsIgnoreCase(purchasedTicketNotYetValidatedItemView.getProductDetail().getPurchaseId())) {
                        recyclerView.scrollToPosition(i);
                        pendingPurchaseId = null;
                        break;
                    }
                }
                i++;
            }
            pendingPurchaseId = null;
        } else {
            ScrollingPagerIndicator indicator = requireView().findViewById(R.id.indicator);
            // The page indicator is moved together with the RecyclerView so both show the same
            // page.
            if (itemList.getAdapterItemCount() <= pendingScrollPos) {
                if (itemList.getAdapterItemCount() != 0) {
                    recyclerView.scrollToPosition(itemList.getAdapterItemCount() - 1);
                    indicator.setCurrentPosition(itemList.getAdapterItemCount() - 1);
                }
                pendingScrollPos = 0;
            } else {
                recyclerView.scrollToPosition(pendingScrollPos);
                indicator.setCurrentPosition(pendingScrollPos);
            }
            pendingScrollPos = 0;
        }
    }

    /**
     * Redraws all pages when product facade data changes, since the pages were given this LiveData
     * when they were built.
     */
    public final void observeProductFacades() {
        viewModel.productFacadeLiveData().observe(getViewLifecycleOwner(), productFacadeList -> {
            itemAdapter.notifyAdapterDataSetChanged();
        });
    }

    public final void observeValidationTrigger() {
        viewModel.validationTriggerLiveData().observe(getViewLifecycleOwner(), trigger -> loadPurchasedProducts());
    }

    public final void cacheItems(List<ProductDetailItem> list) {
        viewModel.cacheItems(list);
    }

    public final void resetTokenProvider() {
        authTokenProvider.reset();
    }

    @OnClick
    public void onHistoryClicked(View view) {
        NavHostFragment.findNavController(this).navigate(R.id.action_purchasedTicketsFragment_to_historyFragment);
    }

    @OnClick
    public void onLoginButtonClicked() {
        navigateToLogin();
    }

    @OnClick
    public void onPurchaseButtonClicked(View view) {
        NavHostFragment.findNavController(this).navigate(R.id.action_purchasedTicketsFragment_to_purchaseNavigation);
    }

    /**
     * Turns a product list into the display buckets. When fetched is false, tokens saved for the
     * current customer are attached by purchase id; when it is true (the cached fallback), items
     * are only marked as stored. Items still lacking a token id count as unassigned, and the rest
     * are split by validity.
     */
    public final void populateList(List<ProductDetailItem> items, boolean fetched) {
        HashMap<String, TokenData> tokenMap = viewModel.tokenMap();
        String customerId = viewModel.currentCustomerId();
        // An empty list only swaps to the empty-state layout, but the caching step at the end
        // still runs for it when fetched is false.
        if (items.size() == 0) {
            emptyRefreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

        } else {
            resetTokenProvider();
            itemList.clear();
            refreshLayout.setVisibility(View.VISIBLE);
            emptyRefreshLayout.setVisibility(View.GONE);
            for (ProductDetailItem item : items) {
                if (!fetched) {
                    TokenData token = findToken(tokenMap, customerId, item.getPurchaseId());
                    if (token != null) {
                        item.setTokenId(token.getTokenId());
                    }
                } else {
                    item.setStored();
                }
            }

            // Assigned and unassigned groups are sorted separately with ItemComparator, and
            // unassigned tickets are appended after the assigned pending ones, so they always come
            // last among pending pages.
            unassignedItems.clear();
            assignedItems.clear();
            Stream.of(items).forEach(item -> {
                if (item.getTokenId() == null) {
                    unassignedItems.add(item);
                } else {
                    assignedItems.add(item);
                }
            });
            Collections.sort(assignedItems, new ItemComparator());
            Collections.sort(unassignedItems, new ItemComparator());

            validatedItems.clear();
            notValidatedItems.clear();
            otherItems.clear();

            // The counters are AtomicInteger because they change inside the lambda. VALID tickets
            // count as active and pending ones as pending; anything else goes to otherItems.
            AtomicInteger nrValidatedAssigned = new AtomicInteger();
            AtomicInteger nrNotValidatedAssigned = new AtomicInteger();
            //assigned tickets
            Stream.of(assignedItems).forEach(item -> {
                if (isValidTicket(item)) {
                    if (item.getTokenId() != null) {
                        nrValidatedAssigned.getAndIncrement();
                    }
                    validatedItems.add(item);
                } else {
                    if (isValidationPending(item)) {
                        if (item.getTokenId() != null) {
                            nrNotValidatedAssigned.getAndIncrement();
                        }
                        notValidatedItems.add(item);
                    } else {
                        otherItems.add(item);
                    }
                }
            });

            //unassigned tickets
            notValidatedItems.addAll(unassignedItems);
            // Everything not counted as active or pending is reported as expired, including
            // unassigned and other items. For example, 5 items with 2 VALID and 1 FUTURE_VALID
            // assigned give 5 - 2 - 1 = 2.
            int nrExpired = items.size() - nrValidatedAssigned.get() - nrNotValidatedAssigned.get();

            logTicketCounts(nrValidatedAssigned, nrNotValidatedAssigned, nrExpired);

            // Other tickets are shown with the validated page type, after the valid ones, so the
            // totals in buildItemList include them.
            if (!otherItems.isEmpty()) {
                validatedItems.addAll(otherItems);
            }

            // Clears the adapter and rebuilds its items from the buckets just filled.
            refreshItems();
        }
        // Only freshly loaded lists are cached. Items without a token id and items with null or
        // START_ON_VALIDATION validity are skipped, so the cached fallback holds assigned tickets
        // that are not waiting for first validation.
        if (!fetched) {
            Stream<ProductDetailItem> toCache = Stream.of(items)
                    .filter(item -> !TextUtils.isEmpty(item.getTokenId()))
                    .filter(item -> item.getTicketValidity() != null && !item.getTicketValidity().equalsIgnoreCase("START_ON_VALIDATION"));
            cacheItems(toCache.toList());
        }
    }

    /**
     * Returns the stored token only when one exists for this purchase and its customer id matches
     * the current one ignoring case, so tokens saved under another customer are not attached.
     */
    public final TokenData findToken(HashMap<String, TokenData> storedTokens, String customerId, String purchaseId) {
        TokenData token = storedTokens.get(purchaseId);
        if (token == null) {
            return null;
        }
        if (customerId.equalsIgnoreCase(token.getCustomerId())) {
            return token;
        } else {
            return null;
        }
    }

    /**
     * Both swipe layouts share the spinner state, since either one may be the visible layout.
     */
    public final void setLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
        emptyRefreshLayout.setRefreshing(loading);
    }

    /**
     * The view model comes from the activity with sessionProvider as its factory, so its state
     * persists while this fragment is recreated. The downloading flag is reset because a flag left
     * set by an earlier view would make loadPurchasedProducts skip every load. Signed-out users
     * see only the login container and no history button.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = requireActivity();
        viewModel = ViewModelProviders.of(activity, sessionProvider).get(PurchasesViewModel.class);
        viewModel.setDownloading(false);
        observeData();
        if (viewModel.isLoggedIn()) {
            notLoggedInContainer.setVisibility(View.GONE);
            dataContainer.setVisibility(View.VISIBLE);
            historyButton.setVisibility(View.VISIBLE);
            // An incomplete account gets a non-cancelable dialog whose only button logs out and
            // opens the login screen.
            if (!viewModel.isAccountComplete()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.lbl_login_required));
                builder.setPositiveButton(R.string.lbl_login_login_button, (dialog, whichButton) -> {
                    dialog.dismiss();
                    viewModel.logout();
                    navigateToLogin();
                });
                builder.setMessage(getString(R.string.lbl_login_required_quickreg_desc));
                builder.show();
            }

            observeStatement();
            if (fromPurchase != null && fromPurchase) {
                fromPurchase = null;
            }
        } else {
            dataContainer.setVisibility(View.GONE);
            notLoggedInContainer.setVisibility(View.VISIBLE);
            historyButton.setVisibility(View.GONE);
        }
        // Owner logos and product facade data arrive separately from the product list, so each of
        // their updates redraws the pages.
        viewModel.ownerFacadeLiveData().observe(getViewLifecycleOwner(), items -> itemAdapter.notifyAdapterDataSetChanged());
        viewModel.productFacadeLiveData().observe(getViewLifecycleOwner(), types -> itemAdapter.notifyAdapterDataSetChanged());
    }

    /**
     * Each return to the screen checks the session. An invalid session logs out and opens login; a
     * valid one reloads the products, which also leads to scrollToPending.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.isLoggedIn()) {
            if (!viewModel.isSessionValid()) {
                viewModel.logout();
                navigateToLogin();
            } else {
                loadPurchasedProducts();
            }
        }

        ((MainActivity) requireActivity()).setBottomNavVisible(true);
    }

    /**
     * Builds a horizontal RecyclerView in which PagerSnapHelper snaps to one ticket per page and
     * the indicator follows the pages. Both pull-to-refresh layouts reload products. The two event
     * hooks route clicks on each ticket page type back to this fragment's listener methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_purchases, container, false);
        ButterKnife.bind(this, view);

        refreshLayout.setOnRefreshListener(this::loadPurchasedProducts);
        emptyRefreshLayout.setOnRefreshListener(this::loadPurchasedProducts);
        itemList = new ItemAdapter<>();
        itemAdapter = FastAdapter.with(itemList);
        recyclerView.setAdapter(itemAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        ScrollingPagerIndicator indicator = view.findViewById(R.id.indicator);
        indicator.attachToRecyclerView(recyclerView);
        itemAdapter.withEventHook(new PurchasedTicketItemView.ViewHolder.ClickListener(this));
        itemAdapter.withEventHook(new PurchasedTicketNotYetValidatedItemView.ViewHolder.ButtonClickHook(this));
        return view;
    }

    /**
     * Arguments are read once and then cleared, so a stored error is shown a single time.
     * "item_pos", which is 0 when absent, becomes pendingScrollPos for the next scrollToPending.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            String errorMessage = getArguments().getString("key_secret_error", null);
            if (errorMessage != null) {
                showError(errorMessage);
            }
            pendingScrollPos = getArguments().getInt("item_pos");
            fromPurchase = getArguments().getBoolean("FROM_PURCHASE", false);
            setArguments(null);
        }
    }

    /**
     * Uses the error background and allows up to five lines, so long messages are not cut to the
     * Snackbar default.
     */
    public final void showError(String error) {
        Snackbar snackbar = Snackbar
                .make(requireView(), error, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        snackbar.show();
    }

    /**
     * Opening the code reader depends on the view model's canValidate flag; when the flag is
     * false, only the connectivity text is shaken.
     */
    @Override
    public void onSecretClick(PurchasedTicketItemView view) {
        if (viewModel.canValidate().getValue()) {
            openCodeReader(view.getDetail());
        } else {
            ((MainActivity) requireActivity()).shakeConnectivityText();
        }
    }

    /**
     * Passes the product and its page position, and adds the owner's logo bitmap when it can be
     * loaded. The logo URL comes from the owner facade map, keyed by owner id. If the map or the
     * entry is missing, the resulting NullPointerException leads to navigation without the logo,
     * as does a failed Glide load.
     */
    @Override
    public void onFavoriteSubwayClick(PurchasedTicketItemView view) {
        Bundle bundle = new Bundle();
        ProductItem item = view.getDetail();
        bundle.putSerializable("PRODUCT", item);
        bundle.putInt("item_pos", itemList.getAdapterPosition(view));
        try {
            String url = ((FacadeElementItem) ((HashMap) viewModel.ownerFacadeLiveData().getValue()).get(item.getOwnerId())).getUrl();
            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
            request.load(url);
            request.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    bundle.putParcelable("key_owner_logo", resource);
                    NavHostFragment.findNavController(ActivePurchasesFragment.this).navigate(R.id.action_purchasedTicketsFragment_to_favoriteSubwayLinesFragment, bundle);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    NavHostFragment.findNavController(ActivePurchasesFragment.this).navigate(R.id.action_purchasedTicketsFragment_to_favoriteSubwayLinesFragment, bundle);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } catch (NullPointerException e) {
            // no owner logo available: navigate without it
            NavHostFragment.findNavController(this).navigate(R.id.action_purchasedTicketsFragment_to_favoriteSubwayLinesFragment, bundle);
        }
    }

    /**
     * Saves the page position into this fragment's own arguments before leaving, so onViewCreated
     * restores it on return; the detail screen gets the product under "data".
     */
    @Override
    public void onInformationClick(PurchasedTicketItemView view) {
        int pagerPosition = itemList.getAdapterPosition(view);
        Bundle bundleLinearLayout = new Bundle();
        bundleLinearLayout.putInt("item_pos", pagerPosition);
        setArguments(bundleLinearLayout);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", view.getDetail());
        NavHostFragment.findNavController(this).navigate(R.id.action_purchasedTicketsFragment_to_purchasedTicketDetailFragment, bundle);
    }

    @Override
    public void onAssignClick(PurchasedTicketItemView view) {
        showTransferDialog(view.getDetail());
    }

    /**
     * Asks for confirmation before a transfer; only the positive button starts checkAssignment,
     * and cancel just closes the dialog.
     */
    public final void showTransferDialog(ProductDetailItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.lbl_warning);
        builder.setMessage(R.string.assign_alert_warning);
        builder.setPositiveButton(R.string.lbl_transfer, (dialog, which) -> {
            checkAssignment(item);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onAssignClick(PurchasedTicketNotYetValidatedItemView view) {
        showTransferDialog(view.getProductDetail());
    }

    /**
     * Records the first visible page both in this fragment's arguments, for the return trip, and
     * in the reader's bundle. "shown_ticket" is true when the usage index, which must parse as a
     * decimal integer, is above zero: "0" gives false and "2" gives true.
     */
    public final void openCodeReader(ProductDetailItem item) {
        Analytics.logEvent(ScreenEvents.ACTIVE_PURCHASES);
        Bundle bundleLinearLayout = new Bundle();
        bundleLinearLayout.putInt("item_pos", ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        setArguments(bundleLinearLayout);
        Bundle bundle = new Bundle();
        bundle.putString("purchase_id", item.getPurchaseId());
        bundle.putString("token_id", item.getTokenId());
        bundle.putBoolean("shown_ticket", Integer.parseInt(item.getTicketUsageIndex()) > 0);
        bundle.putBoolean("state_aid", item.isStateAid());
        bundle.putInt("item_pos", bundleLinearLayout.getInt("item_pos"));
        NavHostFragment.findNavController(this).navigate(R.id.action_purchasedTicketsFragment_to_codeReaderFragment, bundle);
    }

    /**
     * Saves the position in the same way as the other information click, for the not-yet-validated
     * page type.
     */
    @Override
    public void onInformationClick(PurchasedTicketNotYetValidatedItemView view) {
        int pagerPosition = itemList.getAdapterPosition(view);
        Bundle bundleLinearLayout = new Bundle();
        bundleLinearLayout.putInt("item_pos", pagerPosition);
        setArguments(bundleLinearLayout);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", view.getProductDetail());
        NavHostFragment.findNavController(this).navigate(R.id.action_purchasedTicketsFragment_to_purchasedTicketDetailFragment, bundle);
    }

    /**
     * Validation uses the same code reader path as showing a valid ticket, but without the
     * canValidate check that onSecretClick makes.
     */
    @Override
    public void onValidateClick(PurchasedTicketNotYetValidatedItemView view) {
        openCodeReader(view.getProductDetail());
    }


}
