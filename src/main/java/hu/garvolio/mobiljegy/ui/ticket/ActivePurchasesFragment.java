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

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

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
import core.ErrorHandler;
import core.ItemComparator;
import core.ListUtils;
import core.PurchasesViewModel;
import core.ScreenEvents;
import app.core.SessionProvider;
import core.TicketEvents;
import app.core.TokenData;

import app.core.b13;
import app.core.dq;
import app.core.h13;
import app.core.j13;
import app.core.jy;
import app.core.l13;
import app.core.lp;
import app.core.mf;
import app.core.r03;
import app.core.sy;
import app.core.t0;
import app.core.xp;
import app.core.zc;
import app.core.zh;

public class ActivePurchasesFragment extends BaseFragment implements PurchasedTicketItemView.ActionListener,
        PurchasedTicketNotYetValidatedItemView.TicketActionListener {

    public static String TAG = ActivePurchasesFragment.class.getSimpleName();
    @BindView
    public RecyclerView recyclerView;
    @BindView
    public SwipeRefreshLayout refreshLayout;
    @BindView
    public SwipeRefreshLayout emptyRefreshLayout;
    public SessionProvider sessionProvider;
    public AuthTokenProvider authTokenProvider;
    @BindView
    public ImageView historyButton;
    @BindView
    public RelativeLayout dataContainer;
    @BindView
    public RelativeLayout notLoggedInContainer;
    public r03<b13> itemAdapter;
    public h13<l13> itemList;
    public PurchasesViewModel viewModel;
    public int pendingScrollPos = 0;
    public String pendingPurchaseId = null;
    public List<ProductDetailItem> notValidatedItems = new ArrayList<>();
    public List<ProductDetailItem> validatedItems = new ArrayList<>();
    public List<ProductDetailItem> otherItems = new ArrayList<>();
    public List<ProductDetailItem> unassignedItems = new ArrayList<>();
    public List<ProductDetailItem> assignedItems = new ArrayList<>();
    public Integer itemCounter = 0;
    public CustomProgressDialog progressDialog;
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
     * The progress dialog created here stays open through SUCCESS. assignToDevice dismisses it, so
     * assignToDevice must only run after this method has set progressDialog, and the retry path
     * relies on that too.
     */
    public final void checkAssignment(ProductDetailItem item) {
        progressDialog = new CustomProgressDialog(F(), R.string.lbl_loading);
        viewModel.checkAssignStatus(item.getPurchaseId()).a(this, response -> {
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
                    ((MainActivity) p()).handleSessionResult(response);
                    // The failure is logged before ErrorHandler gets the retry object. A NETWORK
                    // result is logged but gets no retry.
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

    public final void assignToDevice(ProductDetailItem item) {
        viewModel.assignPurchase(item.getPurchaseId(), new AssignPurchaseToDeviceRequest()).a(this, response -> {
            switch (response.getStatus()) {
                case SUCCESS: {
                    progressDialog.dismiss();
                    logAssign(item);
                    // The new token id is stored and the purchase is remembered, so the reload
                    // below scrolls to this ticket.
                    viewModel.storeTokenId(item.getPurchaseId(), response.getData().getTokenId());
                    pendingPurchaseId = item.getPurchaseId();
                    loadPurchasedProducts();
                    break;
                }
                case ERROR: {
                    progressDialog.dismiss();
                    ((MainActivity) p()).handleSessionResult(response);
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

    public final void observeData() {
        observeValidationTrigger();
        observeProductFacades();
    }

    public final void observeStatement() {
        viewModel.statementLiveData().a(b0(), response -> {
            switch (response.getStatus()) {
                case INIT:
                case LOADING:
                    setLoading(true);
                    break;
                case NETWORK:
                    ((MainActivity) p()).shakeConnectivityText();
                    break;
                case SUCCESS:
                    if (response.getData().getStatement().isMarketing()) {
                        authTokenProvider.showMarketingConsent();
                    } else {
                        authTokenProvider.hideMarketingConsent();
                    }

                    // Only business regulations and the privacy statement decide acceptance. The
                    // marketing flag only switches the consent display.
                    if (!isStatementAccepted(response.getData().getStatement())) {
                        ((MainActivity) p()).setBottomNavVisible(false);
                        // The flags are passed on so the statements screen knows what is already
                        // accepted, and the bottom navigation stays hidden while it is shown.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("business_regulation", response.getData().getStatement().isBusinessRegulations());
                        bundle.putBoolean("privacy_statement", response.getData().getStatement().isPrivacyStatement());
                        bundle.putBoolean("marketing", response.getData().getStatement().isMarketing());
                        NavHostFragment.b(this).a(R.id.action_purchasedTicketsFragment_to_customerStatementsFragment, bundle);
                    }
                    break;
            }
        });
    }

    public final boolean isStatementAccepted(Statement statement) {
        return statement.isBusinessRegulations() && statement.isPrivacyStatement();
    }

    public final void navigateToLogin() {
        a(new Intent(F(), AuthenticationActivity.class));
        p().finish();
    }

    public final void updateList() {
        buildItemList();
        if (itemList.h().size() > 0) {
            emptyRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void refreshItems() {
        itemList.e();
        updateList();
    }

    public final void buildItemList() {
        // The total is taken after populateList has appended otherItems to validatedItems. For
        // example, 2 valid, 1 other and 2 pending give the labels 1/5 to 5/5, with the three
        // validatedItems cards first.
        Integer totalItems = validatedItems.size() + notValidatedItems.size();
        itemCounter = 0;
        if (!validatedItems.isEmpty()) {
            lp.d(validatedItems).a(item -> {
                // itemCounter is a field rather than a local because the lambdas increment it, and
                // Java lets a lambda assign no local variable.
                itemCounter++;
                String counter = itemCounter.toString() + "/" + totalItems;
                itemList.a(new l13[]{new PurchasedTicketItemView(item, counter,
                        viewModel.ownerFacadeLiveData(),
                        viewModel.productFacadeLiveData(),
                        viewModel.ticketTimeLiveData())});
            });
        }
        if (!notValidatedItems.isEmpty()) {
            lp.d(notValidatedItems).a(item -> {
                itemCounter++;
                String counter = itemCounter.toString() + "/" + totalItems;
                itemList.a(new l13[]{new PurchasedTicketNotYetValidatedItemView(item, counter,
                        viewModel.ownerFacadeLiveData(),
                        viewModel.productFacadeLiveData(),
                        viewModel.currentTimeLiveData(),
                        viewModel.validationTriggerLiveData())});
            });
        }
    }

    public final void fetchTokens(List<ProductDetailItem> items, List<String> missing) {
        viewModel.fetchTokens(missing).a(b0(), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    viewModel.setTokens(response.getData().getTokenList());
                    setLoading(false);
                    populateList(items, false);
                    scrollToPending();
                    break;
                case ERROR:
                    setLoading(false);
                    ((MainActivity) p()).handleSessionResult(response);
                    showError(response.getError().getMessage());
                    break;
                case NETWORK:
                    setLoading(false);
                    // As in loadPurchasedProducts, a network failure falls back to the cached
                    // products. An ERROR leaves the list as it was and only shows the message.
                    populateList(viewModel.cachedProducts(), true);
                    ((MainActivity) p()).shakeConnectivityText();
                    break;
            }
        });
    }

    public final void loadPurchasedProducts() {
        // The downloading flag stops a second load from starting while one is in progress, for
        // example from a pull-to-refresh during a reload. Every terminal status clears it.
        if (!viewModel.isDownloading()) {
            viewModel.productDetailLiveData().a(b0(), response -> {
                switch (response.getStatus()) {
                    case INIT:
                    case LOADING: {
                        setLoading(true);
                        itemList.e();
                        viewModel.setDownloading(true);
                        break;
                    }
                    case ERROR: {
                        setLoading(false);
                        ((MainActivity) p()).handleSessionResult(response);
                        showError(response.getError().getMessage());
                        viewModel.setDownloading(false);
                        break;
                    }
                    case SUCCESS: {
                        List<ProductDetailItem> list = response.getData().getProductDetail();
                        // If any token is missing, the list is built only after fetchTokens
                        // returns. Otherwise it is built right away.
                        List<String> missingTokens = viewModel.findMissingTokens(list);
                        if (!missingTokens.isEmpty()) {
                            fetchTokens(list, missingTokens);
                        } else {
                            setLoading(false);
                            populateList(list, false);
                            scrollToPending();
                        }
                        // The flag is cleared here even when fetchTokens is still pending.
                        viewModel.setDownloading(false);
                        setPurchasedItems(list);
                        break;
                    }
                    case NETWORK: {
                        setLoading(false);
                        // Without network the last cached list is shown and marked as fetched, so
                        // it is not cached again.
                        populateList(viewModel.cachedProducts(), true);
                        ((MainActivity) p()).shakeConnectivityText();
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
     * Failures inside the analytics call are swallowed, so a logging problem can never interrupt
     * building the ticket list.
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
     * The reason is added only when it is non-null, so success events carry no reason parameter.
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
     * Both START_ON_VALIDATION and FUTURE_VALID tickets are grouped as waiting for validation,
     * compared ignoring case.
     */
    public final boolean isValidationPending(ProductDetailItem item) {
        return "START_ON_VALIDATION".equalsIgnoreCase(item.getTicketValidity())
                || "FUTURE_VALID".equalsIgnoreCase(item.getTicketValidity());
    }

    /**
     * Only VALID, ignoring case, counts as valid. A null validity gives false here.
     */
    public final boolean isValidTicket(ProductDetailItem item) {
        return "VALID".equalsIgnoreCase(item.getTicketValidity());
    }

    public final <T> void setPurchasedItems(List<T> items) {
        if (p() != null) {
            viewModel.setItems(ListUtils.copy(items));
        }
    }

    /**
     * A purchase id held by the view model wins over the field and is cleared there, so it acts
     * only once.
     */
    public final void scrollToPending() {
        if (viewModel.pendingPurchaseId() != null) {
            pendingPurchaseId = viewModel.pendingPurchaseId();
            viewModel.setPendingPurchaseId(null);
        }

        if (pendingPurchaseId != null) {
            int i = 0;
            // Only not-yet-validated cards are matched. If none matches, the id is still cleared
            // and no scroll happens.
            for (Object listItem : itemList.a()) {
                if (listItem instanceof PurchasedTicketNotYetValidatedItemView) {
                    PurchasedTicketNotYetValidatedItemView purchasedTicketNotYetValidatedItemView = (PurchasedTicketNotYetValidatedItemView) listItem;
                    if (pendingPurchaseId.equalsIgnoreCase(purchasedTicketNotYetValidatedItemView.getProductDetail().getPurchaseId())) {
                        recyclerView.h(i);
                        pendingPurchaseId = null;
                        break;
                    }
                }
                i++;
            }
            pendingPurchaseId = null;
        } else {
            ScrollingPagerIndicator indicator = a0().findViewById(R.id.indicator);
            // The saved position is clamped to the last card. For example, 3 cards and a saved
            // position of 5 scroll to index 2. With no cards nothing scrolls.
            if (itemList.b() <= pendingScrollPos) {
                if (itemList.b() != 0) {
                    recyclerView.h(itemList.b() - 1);
                    indicator.setCurrentPosition(itemList.b() - 1);
                }
                pendingScrollPos = 0;
            } else {
                recyclerView.h(pendingScrollPos);
                indicator.setCurrentPosition(pendingScrollPos);
            }
            // The position is reset so that later reloads do not jump back to it.
            pendingScrollPos = 0;
        }
    }

    public final void observeProductFacades() {
        viewModel.productFacadeLiveData().a(b0(), productFacadeList -> {
            itemAdapter.k();
        });
    }

    public final void observeValidationTrigger() {
        viewModel.validationTriggerLiveData().a(b0(), trigger -> loadPurchasedProducts());
    }

    public final void cacheItems(List<ProductDetailItem> list) {
        viewModel.cacheItems(list);
    }

    public final void resetTokenProvider() {
        authTokenProvider.reset();
    }

    @OnClick
    public void onHistoryClicked(View view) {
        NavHostFragment.b(this).b(R.id.action_purchasedTicketsFragment_to_historyFragment);
    }

    @OnClick
    public void onLoginButtonClicked() {
        navigateToLogin();
    }

    @OnClick
    public void onPurchaseButtonClicked(View view) {
        NavHostFragment.b(this).b(R.id.action_purchasedTicketsFragment_to_purchaseNavigation);
    }

    /**
     * fetched is true only for cached data shown after a network failure.
     */
    public final void populateList(List<ProductDetailItem> items, boolean fetched) {
        HashMap<String, TokenData> tokenMap = viewModel.tokenMap();
        String customerId = viewModel.currentCustomerId();
        // With no items, only the layout visibility changes. The grouping lists are not cleared,
        // and the token provider is not reset.
        if (items.size() == 0) {
            emptyRefreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

        } else {
            resetTokenProvider();
            itemList.e();
            refreshLayout.setVisibility(View.VISIBLE);
            emptyRefreshLayout.setVisibility(View.GONE);
            for (ProductDetailItem item : items) {
                // Fresh server data gets its token from the stored map. Cached data (fetched ==
                // true) has no lookup and is only marked as stored.
                if (!fetched) {
                    TokenData token = findToken(tokenMap, customerId, item.getPurchaseId());
                    if (token != null) {
                        item.setTokenId(token.getTokenId());
                    }
                } else {
                    item.setStored();
                }
            }

            unassignedItems.clear();
            assignedItems.clear();
            lp.d(items).a(item -> {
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

            // AtomicInteger is used because the counters are changed inside lambdas, where Java
            // allows no assignment to local variables.
            AtomicInteger nrValidatedAssigned = new AtomicInteger();
            AtomicInteger nrNotValidatedAssigned = new AtomicInteger();
            //assigned tickets
            lp.d(assignedItems).a(item -> {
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
            // Everything not counted as an assigned valid or assigned pending ticket is reported
            // as expired, unassigned items included. For example, 10 items with 3 valid and 2
            // pending assigned ones give 5.
            int nrExpired = items.size() - nrValidatedAssigned.get() - nrNotValidatedAssigned.get();

            logTicketCounts(nrValidatedAssigned, nrNotValidatedAssigned, nrExpired);

            // Items that are neither VALID nor pending are appended after the valid ones. This
            // happens after the counts are logged but before the cards are rebuilt, so they are
            // left out of the analytics numbers but still get a card.
            if (!otherItems.isEmpty()) {
                validatedItems.addAll(otherItems);
            }

            refreshItems();
        }
        // Only server results are cached, never data that was itself read from the cache. This
        // also runs when the list is empty.
        if (!fetched) {
            // The two conditions keep items that have a non-empty token id and a non-null validity
            // other than START_ON_VALIDATION.
            lp<ProductDetailItem> toCache = lp.d(items)
                    .b(item -> !TextUtils.isEmpty(item.getTokenId()))
                    .b(item -> item.getTicketValidity() != null && !item.getTicketValidity().equalsIgnoreCase("START_ON_VALIDATION"));
            cacheItems(toCache.f());
        }
    }

    /**
     * A stored token counts only if its customer id matches the current customer, compared
     * ignoring case. Otherwise it is treated as missing, and the ticket ends up unassigned.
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

    public final void setLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
        emptyRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        zc activity = p();
        viewModel = mf.a(activity, sessionProvider).a(PurchasesViewModel.class);
        // The flag is reset on creation so that a download still marked in the view model does not
        // block the first load.
        viewModel.setDownloading(false);
        observeData();
        if (viewModel.isLoggedIn()) {
            notLoggedInContainer.setVisibility(View.GONE);
            dataContainer.setVisibility(View.VISIBLE);
            historyButton.setVisibility(View.VISIBLE);
            // For an incomplete account, the dialog's only button logs out and opens the login
            // screen.
            if (!viewModel.isAccountComplete()) {
                t0.a builder = new t0.a(activity);
                builder.a(false);
                builder.b(c(R.string.lbl_login_required));
                builder.b(R.string.lbl_login_login_button, (dialog, whichButton) -> {
                    dialog.dismiss();
                    viewModel.logout();
                    navigateToLogin();
                });
                builder.a(c(R.string.lbl_login_required_quickreg_desc));
                builder.c();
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
        viewModel.ownerFacadeLiveData().a(b0(), items -> itemAdapter.k());
        viewModel.productFacadeLiveData().a(b0(), types -> itemAdapter.k());
    }

    @Override
    public void v0() {
        super.v0();
        // Each call checks the session again. An expired session logs out and leaves this screen;
        // a valid one reloads the purchases.
        if (viewModel.isLoggedIn()) {
            if (!viewModel.isSessionValid()) {
                viewModel.logout();
                navigateToLogin();
            } else {
                loadPurchasedProducts();
            }
        }

        ((MainActivity) p()).setBottomNavVisible(true);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_purchases, container, false);
        ButterKnife.a(this, view);

        // Both refresh layouts start the same load, because either one may be the visible layout,
        // depending on whether there are tickets.
        refreshLayout.setOnRefreshListener(this::loadPurchasedProducts);
        emptyRefreshLayout.setOnRefreshListener(this::loadPurchasedProducts);
        itemList = new h13<>();
        itemAdapter = r03.a(itemList);
        recyclerView.setAdapter(itemAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(F());
        linearLayoutManager.k(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        zh snapHelper = new zh();
        snapHelper.a(recyclerView);
        ScrollingPagerIndicator indicator = view.findViewById(R.id.indicator);
        indicator.a(recyclerView);
        itemAdapter.a(new PurchasedTicketItemView.ViewHolder.ActionHook(this));
        itemAdapter.a(new PurchasedTicketNotYetValidatedItemView.ViewHolder.ButtonClickHook(this));
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        if (D() != null) {
            String errorMessage = D().getString("key_secret_error", null);
            if (errorMessage != null) {
                showError(errorMessage);
            }
            // item_pos is the same key written by openCodeReader and the details handlers. If it
            // is absent, Bundle.getInt returns 0 and the first card is used.
            pendingScrollPos = D().getInt("item_pos");
            fromPurchase = D().getBoolean("FROM_PURCHASE", false);
            m(null);
        }
    }

    public final void showError(String error) {
        Snackbar snackbar = Snackbar
                .a(a0(), error, Snackbar.LENGTH_LONG);
        snackbar.g().setBackgroundResource(R.drawable.snackbar_error_background);
        TextView textView = snackbar.g().findViewById(R.id.snackbar_text);
        // Allows up to 5 lines so that long server error messages are not cut to a single line.
        textView.setMaxLines(5);
        snackbar.l();
    }

    @Override
    public void onValidateClick(PurchasedTicketItemView view) {
        // Validation of a valid ticket is gated on canValidate. Otherwise only the connectivity
        // hint is shaken.
        if (viewModel.canValidate().a()) {
            openCodeReader(view.getProductItem());
        } else {
            ((MainActivity) p()).shakeConnectivityText();
        }
    }

    @Override
    public void onInformationClick(PurchasedTicketItemView view) {
        Bundle bundle = new Bundle();
        ProductItem item = view.getProductItem();
        bundle.putSerializable("PRODUCT", item);
        try {
            // A missing owner map or a missing entry for the owner id surfaces as a
            // NullPointerException. The catch below then opens the info screen without a logo.
            String url = ((FacadeElementItem) ((HashMap) viewModel.ownerFacadeLiveData().a()).get(item.getOwnerId())).getUrl();
            dq<Bitmap> request = xp.a(this).e();
            request.a(url);
            request.a(new jy<Bitmap>() {
                @Override
                public void a(Bitmap resource, sy<? super Bitmap> transition) {
                    // With a logo URL, navigation happens only in this callback, once the bitmap
                    // is available.
                    bundle.putParcelable("key_owner_logo", resource);
                    NavHostFragment.b(ActivePurchasesFragment.this.M0()).a(R.id.action_purchasedTicketsFragment_to_favoriteSubwayLinesFragment, bundle);
                }

                @Override
                public void c(Drawable placeholder) {

                }
            });
        } catch (NullPointerException e) {
            // no owner logo available: navigate without it
            NavHostFragment.b(M0()).a(R.id.action_purchasedTicketsFragment_to_favoriteSubwayLinesFragment, bundle);
        }
    }

    @Override
    public void onDetailsClick(PurchasedTicketItemView view) {
        int pagerPosition = ((j13) itemList).a((b13) view);
        Bundle bundleLinearLayout = new Bundle();
        bundleLinearLayout.putInt("item_pos", pagerPosition);
        m(bundleLinearLayout);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", view.getProductItem());
        NavHostFragment.b(this).a(R.id.action_purchasedTicketsFragment_to_purchasedTicketDetailFragment, bundle);
    }

    @Override
    public void onAssignClick(PurchasedTicketItemView view) {
        showTransferDialog(view.getProductItem());
    }

    public final void showTransferDialog(ProductDetailItem item) {
        t0.a builder = new t0.a(p());
        builder.b(R.string.lbl_warning);
        builder.a(R.string.assign_alert_warning);
        // The assignment check starts before the dialog is dismissed. Cancel does nothing else.
        builder.b(R.string.lbl_transfer, (dialog, which) -> {
            checkAssignment(item);
            dialog.dismiss();
        });
        builder.a(R.string.lbl_cancel, (dialog, which) -> dialog.dismiss());
        builder.c();
    }

    @Override
    public void onAssignClick(PurchasedTicketNotYetValidatedItemView view) {
        showTransferDialog(view.getProductDetail());
    }

    public final void openCodeReader(ProductDetailItem item) {
        Analytics.logEvent(ScreenEvents.ACTIVE_PURCHASES);
        Bundle bundleLinearLayout = new Bundle();
        // Uses the item_pos key that is read into pendingScrollPos, so returning here restores the
        // card.
        bundleLinearLayout.putInt("item_pos", ((LinearLayoutManager) recyclerView.getLayoutManager()).I());
        m(bundleLinearLayout);
        Bundle bundle = new Bundle();
        bundle.putString("purchase_id", item.getPurchaseId());
        bundle.putString("token_id", item.getTokenId());
        // The usage index must be a decimal integer string, or parseInt throws
        // NumberFormatException. A value above 0 marks the ticket as already shown.
        bundle.putBoolean("shown_ticket", Integer.parseInt(item.getTicketUsageIndex()) > 0);
        bundle.putBoolean("state_aid", item.isStateAid());
        NavHostFragment.b(this).a(R.id.action_purchasedTicketsFragment_to_codeReaderFragment, bundle);
    }

    @Override
    public void onInformationClick(PurchasedTicketNotYetValidatedItemView view) {
        int pagerPosition = ((j13) itemList).a((b13) view);
        Bundle bundleLinearLayout = new Bundle();
        bundleLinearLayout.putInt("item_pos", pagerPosition);
        m(bundleLinearLayout);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", view.getProductDetail());
        NavHostFragment.b(this).a(R.id.action_purchasedTicketsFragment_to_purchasedTicketDetailFragment, bundle);
    }

    @Override
    public void onValidateClick(PurchasedTicketNotYetValidatedItemView view) {
        // Unlike the valid-ticket variant, this variant opens the code reader without the
        // canValidate check.
        openCodeReader(view.getProductDetail());
    }


}
