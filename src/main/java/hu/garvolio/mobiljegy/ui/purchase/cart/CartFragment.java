/*
 * Runs the cart checkout screen: it shows the cart's product, lets the user pick a validity date,
 * time or period, an identifier and a payment method, and then submits the purchase and follows it
 * through payment. State is shared with the payment-method, id-setup, validity-period and confirm
 * screens through an activity-scoped ProductPurchaseViewModel, which holds the cart items, the
 * selected validity start (selectedId), the wallet type and the identifiers. A purchase click
 * validates the inputs and opens the confirm screen. When this screen is shown again with the
 * info-shown flag set, submitPurchase sends the request and then branches by wallet type into a
 * stored-card transaction with cart status polling, an ad hoc card payment page, or
 * proceedToPurchase directly. All validity choices are bounded by the server time plus
 * delayDuration minutes and are computed in the Europe/Budapest time zone.
 */
package hu.garvolio.mobiljegy.ui.purchase.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.CartInfoStatus;
import hu.garvolio.mobiljegy.network.model.product.IdentifierItem;
import hu.garvolio.mobiljegy.network.model.product.PaymentMethod;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductItem;
import hu.garvolio.mobiljegy.network.model.product.ProductPurchaseDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.network.model.product.RequiredIdentifiers;
import hu.garvolio.mobiljegy.network.model.product.RequiredIdentifiersHelper;
import hu.garvolio.mobiljegy.network.model.product.info.validity.ProductInfoValidityPeriodsResponse;
import hu.garvolio.mobiljegy.network.model.product.info.validity.ProductPeriodItem;
import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardDetailsItem;
import hu.garvolio.mobiljegy.network.model.vpos.TransactionModel;
import hu.garvolio.mobiljegy.notification.NotificationWorker;
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.simple.SimpleActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.core.ResourceStatus;
import app.core.RetryCallback;
import app.core.BroadcastHelper;
import app.core.CartListItem;
import app.core.Analytics;
import app.core.ConfirmDialog;
import app.core.AnalyticsEvents;
import app.core.SessionProvider;
import app.core.NetworkMonitor;
import app.core.ProductPurchaseViewModel;
import app.core.CartAnalyticsEvents;
import app.core.RequiredIdentifier;
import app.core.TokenData;
import app.core.DimensionUtils;
import app.core.PaymentMethod2;
import app.core.WalletProvider;
import app.core.BindingAdapters;
import app.core.BaseFragment;
import app.core.Resource;
import app.core.PaymentType;
import app.core.DataBindingBase;
import app.core.ErrorHandler;
import app.core.Defaults;
import app.core.PurchaseSummaryFactory;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.work.Data;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

/**
 * Holds no purchase state of its own beyond the request being built and the payment shop id;
 * everything the other purchase screens need to see is read from or written to the shared view
 * model.
 */
public class CartFragment extends BaseFragment {

    // Fields
    public SessionProvider sessionProvider;
    public WalletProvider walletProvider;
    /**
     * Obtained with the activity as scope, so the same instance outlives this fragment and carries
     * the selections made on the screens it navigates to and back from.
     */
    public ProductPurchaseViewModel viewModel;
    public DataBindingBase binding;
    /**
     * Logo URL of the product's owner, filled from the facade element map keyed by owner id and
     * bound to the layout as LiveData.
     */
    public MutableLiveData<String> ownerFacadeUrl = new MutableLiveData<>();
    /**
     * Starts as GONE in onCreate and is handed to the layout binding as-is.
     */
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();
    public ConfirmDialog confirmDialog;
    public ProductInfoDetailItem productInfo;
    /**
     * Shop id of the registered card chosen in applyRegisteredCard; submitTransaction sends it
     * with the cart id, so it must be set before a BANKCARD purchase succeeds.
     */
    public String shopId;
    public CustomProgressDialog progressDialog;
    /**
     * Request body sent by submitPurchase; setProducts fills its product list, the payment method
     * setters fill its payment name, and the validity start and required identifiers are written
     * into it just before sending.
     */
    public PurchaseProductItems purchaseProducts = new PurchaseProductItems(Defaults.string());
    /**
     * Runs the delayed cart status polls; onDestroyView removes every pending callback so no poll
     * fires after the view is gone.
     */
    public Handler handler = new Handler();
    /**
     * Delay between two cart status polls while the status is still in progress, so a pending
     * payment is checked once a second.
     */
    public int pollIntervalMs = 1000;
    /**
     * Server time in epoch milliseconds, taken from the view model in bindProductInfo and
     * refreshed by the server time observer; every min and max validity bound is computed from it
     * rather than from the device clock.
     */
    public Long serverTime;
    /**
     * Minimum delay in minutes between now and the validity start; it is multiplied by 60000 to
     * get milliseconds, so 15 minutes moves the earliest start 900000 ms past the server time.
     */
    public int delayDuration = 0;
    /**
     * The open time picker, kept only when a minimum time was set on it, so server time updates
     * can raise that minimum; it is cleared when a time is picked.
     */
    public TimePickerDialog timePickerDialog;

    // Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // sessionProvider is passed as the view model factory; the activity scope is what lets
        // later screens read the same purchase state.
        viewModel = ViewModelProviders.of(getActivity(), sessionProvider).get(ProductPurchaseViewModel.class);
        visibility.setValue(View.GONE);
        // Wallet and loading state are reset on each creation so a previous checkout's wallet
        // choice does not carry over.
        viewModel.clearWallet();
        viewModel.setLoading(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        View root = binding.getRoot();

        // Binding has to come first: it sets productInfo and the default validity time, which the
        // later steps and observeProductInfo depend on.
        bindProductInfo();

        // The cart is expanded into one ProductsItem per unit and stored in the request before any
        // payment method or identifier is added to it.
        List<ProductsItem> list = buildProductsList();
        setProducts(list);

        // Sets the request's payment name from the wallet type chosen earlier: both card types map
        // to CARD, both account types to ACCOUNT.
        switch (viewModel.getWalletType().getType()) {
            case BANKCARD:
            case NEW_BANKCARD:
                setCardPaymentMethod();
                break;
            case BALANCE:
            case GREEN_WALLET:
                setAccountPaymentMethod();
                break;
        }

        // The duplicate/rebuy check runs only for an available session and only once, because
        // checkProductDetail sets the selected flag that this condition tests.
        if (viewModel.isAvailable() && !viewModel.isSelected()) {
            checkProductDetail(list);
        }

        progressDialog = new CustomProgressDialog(getContext(), R.string.lbl_loading);

        // Observers need productInfo for owner and product ids, so they are only attached when a
        // cart product exists.
        if (productInfo != null) {
            observeProductInfo();
        }

        setupViews();

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set elsewhere before coming back to this screen; clearing it first means the
        // purchase is submitted once for each time it is set.
        if (viewModel.isInfoShown()) {
            viewModel.setInfoShown(false);
            submitPurchase();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
        // Re-evaluated on each resume because availability can change after returning from the
        // authentication screen started with request code 200.
        updatePurchaseButton(viewModel.isAvailable());
        // A non-null settings value triggers one cart status poll for the stored cart id; clearing
        // it first keeps later resumes from polling again.
        if (viewModel.getSettingsValue() != null) {
            viewModel.setSettingsValue(null);
            pollCartStatus(viewModel.getCartId());
        }
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending poll callback and message of this handler before the
        // view is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the selected validity time, rebuy detail, identifier and validity periods so the
        // next cart visit starts from the defaults in bindProductInfo.
        viewModel.setSelectedId(null);
        viewModel.setProductDetail(null);
        viewModel.setIdentifier(null);
        viewModel.setIdentifierText(null);
        viewModel.validityPeriodsResult.setValue((Resource<ProductInfoValidityPeriodsResponse>) null);
    }

    // Helpers
    public final void restoreIdentifier() {
        // Restores the identifier from the saved checkout state: on a match the view model gets
        // the identifier and its saved value, with no match both stay unchanged, and with no saved
        // state both are cleared.
        RequiredIdentifier identifier = viewModel.getCheckoutState();
        if (identifier != null) {
            // only the first cart entry is matched against the saved identifier
            Stream.of(viewModel.getCartItems()).findFirst().ifPresent(entry -> {
                ProductItem product = entry.getValue().getProductInfo();
                // A product without required identifiers yields an empty list, so the match below
                // finds nothing and leaves the identifier untouched.
                List<IdentifierItem> items = product.getRequiredIdentifiers() != null ? product.getRequiredIdentifiers().getIdentifier() : new ArrayList<>(0);
                // Matching is by identifier id only; the saved value is copied as the text even if
                // the identifier's name has changed.
                Stream.of(items).filter(item -> item.getIdentifierId().equals(identifier.getIdentifierId())).findFirst().ifPresent(item -> {
                    viewModel.setIdentifier(item);
                    viewModel.setIdentifierText(identifier.getIdentifierValue());
                });
            });
        } else {
            viewModel.setIdentifier((IdentifierItem) null);
            viewModel.setIdentifierText(null);
        }
    }
    public final void bindProductInfo() {

        // May be null; then only the purchase title below is set and none of the listeners or
        // validity fields are bound.
        productInfo = viewModel.getCartProductInfo();

        if (productInfo != null) {
            // Read once here; the time picker and updateValidityLimit read the delay from
            // productInfo again, so both give the same number of minutes.
            delayDuration = productInfo.getDelayDuration();
            serverTime = viewModel.getServerTime().getValue();
            binding.setFragment(this);
            binding.setViewModel(viewModel);
            binding.setProductInfo(productInfo);
            // Cast to LiveData so the binding's read-only setter accepts the mutable field.
            binding.setOwnerLogoUrl((LiveData<String>) ownerFacadeUrl);
            binding.setVisibility(visibility);
            binding.backButton.setOnClickListener(this::onBackClick);
            binding.setWalletType(viewModel.getWalletTypeSource());
            binding.setOnPaymentMethodClick((View.OnClickListener) this::onPaymentMethodClick);
            binding.validityDateButton.setOnClickListener(this::onValidityDateClick);
            binding.validityTimeButton.setOnClickListener(this::onValidityTimeClick);
            binding.idSetupButton.setOnClickListener(this::onIdSetupClick);
            binding.purchaseButton.setOnClickListener(this::onPurchaseClick);
            // A positive delay is shown under both the date and the time buttons with the minutes
            // formatted into the text; zero or less hides both hints.
            if (delayDuration > 0) {
                String delay = String.format(getString(R.string.preemption_minimum_delay), delayDuration);
                binding.dateDelayText.setText(delay);
                binding.timeDelayText.setText(delay);
            } else {
                binding.dateDelayText.setVisibility(View.GONE);
                binding.timeDelayText.setVisibility(View.GONE);
            }
            
            if (viewModel.isGreenWalletProduct()) {
                binding.greenWalletInfo.setVisibility(View.VISIBLE);    
            } else {
                binding.greenWalletInfo.setVisibility(View.GONE);
            }
            
            // With no earlier choice the default start is server time plus the delay, e.g.
            // serverTime 1000000 and 10 minutes give 1600000; an existing selection is kept as it
            // is.
            updateValidityTime(viewModel.getSelectedId() == null ? serverTime + delayDuration * 60000L : viewModel.getSelectedId());
            setupValidity();
        }

        // A product detail in the view model means the cart was opened to buy an existing ticket
        // again, which only changes the title.
        if (viewModel.getProductDetail() != null) {
            binding.purchaseTitle.setText(R.string.lbl_rebuy);
        } else {
            binding.purchaseTitle.setText(R.string.lbl_purchase);
        }
    }

    public final void observeProductInfo() {

        // Owner-keyed facade elements give the logo URL; a missing entry leaves the previous URL
        // in place.
        viewModel.getFacadeElementsSource().observe(getViewLifecycleOwner(), facadeElements -> {
            FacadeElementItem item = facadeElements.get(productInfo.getOwnerId());
            if (item != null) {
                ownerFacadeUrl.setValue(item.getUrl());
            }
        });

        // Product-keyed facade elements give the product image, loaded directly into the image
        // view.
        viewModel.getFacadeElements().observe(getViewLifecycleOwner(), map -> {
            FacadeElementItem item = map.get(productInfo.getProductId());
            if (item != null) {
                BindingAdapters.loadImage(binding.productImage, item.getUrl());
            }
        });

        // Hidden first so a product without transport distance details never shows a stale route
        // name.
        binding.routeName.setVisibility(View.GONE);
        if (productInfo.getTransportDistanceDetails() != null) {
            binding.routeName.setText(productInfo.getTransportDistanceDetails().getRouteName());
            binding.routeName.setVisibility(View.VISIBLE);
        }

        // Each wallet type change re-runs the payment setup in onPaymentTypeSelected, including
        // the card lookup for BANKCARD.
        viewModel.getWalletTypeSource().observe(getViewLifecycleOwner(), this::onPaymentTypeSelected);

        viewModel.getServerTime().observe(getViewLifecycleOwner(), serverTime -> {
            this.serverTime = serverTime;

            // Only a picker that was given a minimum time is kept, so only that one is moved
            // forward as server time advances.
            if (timePickerDialog != null) {
                Calendar currentDateCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
                currentDateCal.setTimeInMillis(this.serverTime);
                Timepoint serverTimePoint = new Timepoint(currentDateCal.get(Calendar.HOUR_OF_DAY), currentDateCal.get(Calendar.MINUTE));
                // Timepoint arithmetic works on hour and minute only, e.g. a server time of 14:50
                // with a 15 minute delay gives a minimum of 15:05.
                serverTimePoint.add(Timepoint.TYPE.MINUTE, delayDuration);
                timePickerDialog.setMinTime(serverTimePoint);

                // When the user's current choice has fallen below the new minimum, the visible
                // dial is moved to the minimum as well as the stored selection.
                if (timePickerDialog.getSelectedTime().compareTo(serverTimePoint) < 0) {
                    // The view is null while the dialog is not laid out; then only the initial
                    // selection is updated, which the picker uses when it is shown.
                    if (timePickerDialog.getView() != null) {
                        RadialPickerLayout pickerLayout = timePickerDialog.getView().findViewById(R.id.mdtp_time_picker);
                        pickerLayout.setTime(serverTimePoint);
                        if (pickerLayout.getCurrentItemShowing() == 1) {
                            pickerLayout.setCurrentItemShowing(1, true);
                        }
                    }

                    timePickerDialog.setInitialSelection(serverTimePoint);
                }
            }

            // Same earliest start as in bindProductInfo, recomputed from the fresh server time.
            long validityStart = serverTime + delayDuration * 60000L;
            // Products with an eval field take their start from the selected validity period, so
            // only the others are pushed forward when the selection has slipped into the past.
            if (!productInfo.getValidityInfoIsHasEvalField() && viewModel.getSelectedId() < validityStart) {
                updateValidityTime(validityStart);
            }
        });

        // Any quantity change rebuilds the whole unit list of the request from the cart items.
        viewModel.quantity.observe(getViewLifecycleOwner(), count -> setProducts(buildProductsList()));
    }

    public final void onBackClick(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final void onPaymentMethodClick(View view) {
        // Without an available session the payment method screen is not opened; the extras tell it
        // which screen called it and whether to offer the green wallet.
        if (viewModel.isAvailable()) {
            Bundle extras = new Bundle();
            extras.putString("from_page", "from_page_purchase");
            extras.putBoolean("show_green_wallet", viewModel.isGreenWalletProduct());
            NavHostFragment.findNavController(this).navigate(R.id.action_cartFragment_to_paymentMethodFragment, extras);
        }
    }

    /**
     * The date picker starts on the current selection; the chosen date is combined with the server
     * time's hour and minute, not with the previously selected time.
     */
    public final void onValidityDateClick(View view) {
        Calendar originalCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
        originalCal.setTimeInMillis(viewModel.getSelectedId());
        DatePickerDialog dateDialog = DatePickerDialog.newInstance((d, year, month, day) -> {
            Calendar newCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
            newCal.setTimeInMillis(serverTime);
            // Example: server time 14:20 on the 3rd and a pick of the 5th gives the 5th at 14:20,
            // before the midnight rule below is applied.
            newCal.set(year, month, day, newCal.get(Calendar.HOUR_OF_DAY), newCal.get(Calendar.MINUTE));
            Calendar serverTimeCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
            serverTimeCal.setTimeInMillis(serverTime);
            // A day other than the server's day starts at 00:00:00 unless the validity is
            // SYSDATE-based, so with a server time of 14:20 on the 3rd, picking the 5th gives the
            // 5th 00:00 while a SYSDATE product keeps 14:20; picking the 3rd keeps 14:20 for every
            // product.
            if (serverTimeCal.get(Calendar.DAY_OF_YEAR) != newCal.get(Calendar.DAY_OF_YEAR)) {
                if (!viewModel.isSysdateValidity()) {
                    newCal.set(year, month, day, 0, 0, 0);
                }
            }
            updateValidityTime(newCal.getTimeInMillis());
        }, originalCal.get(Calendar.YEAR), originalCal.get(Calendar.MONTH), originalCal.get(Calendar.DATE));
        Calendar serverTimeCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
        serverTimeCal.setTimeInMillis(serverTime);
        // The earliest selectable day is the server's day; the delay only restricts the time
        // picker.
        dateDialog.setMinDate(serverTimeCal);
        // A positive presale count caps the range, e.g. 3 presale days from the 10th allow up to
        // the 13th; zero or less leaves the date range without an upper bound.
        if (viewModel.getValidityInfo().getPresaleDays() > 0) {
            Calendar maxDateCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
            maxDateCal.setTimeInMillis(serverTime);
            maxDateCal.set(maxDateCal.get(Calendar.YEAR), maxDateCal.get(Calendar.MONTH), maxDateCal.get(Calendar.DATE) + viewModel.getValidityInfo().getPresaleDays());
            dateDialog.setMaxDate(maxDateCal);
        }
        dateDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        dateDialog.show(getChildFragmentManager(), "DatePickerDialog");
    }

    /**
     * The time picker keeps the selected date and changes only its hour and minute; it opens on
     * the current selection in 24-hour mode.
     */
    public final void onValidityTimeClick(View view) {
        Calendar originalCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
        originalCal.setTimeInMillis(viewModel.getSelectedId());
        // Writes the time to the view model both directly and through updateValidityTime, which
        // also refreshes the texts and any open confirm dialog.
        TimePickerDialog timeDialog = TimePickerDialog.newInstance((d, hour, minute, second) -> {
            Calendar newCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
            newCal.setTimeInMillis(viewModel.getSelectedId());
            newCal.set(newCal.get(Calendar.YEAR), newCal.get(Calendar.MONTH), newCal.get(Calendar.DATE), hour, minute);
            viewModel.setSelectedId(newCal.getTimeInMillis());
            updateValidityTime(newCal.getTimeInMillis());
            // The dialog has closed, so server time updates stop adjusting it.
            timePickerDialog = null;
        }, originalCal.get(Calendar.HOUR_OF_DAY), originalCal.get(Calendar.MINUTE), true);
        Calendar serverTimeCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
        serverTimeCal.setTimeInMillis(serverTime);
        // The minimum of server time plus the delay is applied, and the dialog kept, only in the
        // case DimensionUtils.isBefore reports for these two calendars.
        if (DimensionUtils.isBefore(serverTimeCal, originalCal)) {
            Calendar minDateCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
            minDateCal.setTimeInMillis(serverTime);
            Timepoint serverTimePoint = new Timepoint(minDateCal.get(Calendar.HOUR_OF_DAY), minDateCal.get(Calendar.MINUTE));
            serverTimePoint.add(Timepoint.TYPE.MINUTE, productInfo.getDelayDuration());
            timeDialog.setMinTime(serverTimePoint);
            // kept so that server time updates can move the minimum time
            timePickerDialog = timeDialog;
        }
        // Latest bound: the server's date moved forward by the presale days, keeping the server's
        // hour and minute.
        Calendar maxDateCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
        maxDateCal.set(serverTimeCal.get(Calendar.YEAR),
                serverTimeCal.get(Calendar.MONTH),
                serverTimeCal.get(Calendar.DATE) + productInfo.getValidityInfo().getPresaleDays(),
                serverTimeCal.get(Calendar.HOUR_OF_DAY),
                serverTimeCal.get(Calendar.MINUTE));
        // For SYSDATE-based validity, when DimensionUtils.isBefore holds for this bound and the
        // current selection, the minimum becomes the current server hour and minute without the
        // delay.
        if ("SYSDATE".equals(viewModel.getValidityInfo().getValidityEndType()) && DimensionUtils.isBefore(maxDateCal, originalCal)) {
            Calendar minDateCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
            minDateCal.setTimeInMillis(serverTime);
            minDateCal.set(minDateCal.get(Calendar.YEAR), minDateCal.get(Calendar.MONTH), minDateCal.get(Calendar.DATE), minDateCal.get(Calendar.HOUR_OF_DAY), minDateCal.get(Calendar.MINUTE));
            timeDialog.setMinTime(minDateCal.get(Calendar.HOUR_OF_DAY), minDateCal.get(Calendar.MINUTE), 0);
        }
        timeDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timeDialog.show(getChildFragmentManager(), "TimePickerDialog");
    }

    public final void onIdSetupClick(View view) {
        NavHostFragment.findNavController(this).navigate(R.id.action_cartFragment_to_idSetupFragment);
    }

    /**
     * Without an available session the authentication screen is opened instead, and the
     * purchase-enabled flag is set.
     */
    public final void onPurchaseClick(View view) {
        if (viewModel.isAvailable()) {
            if (validateInputs()) {
                // above this amount only some payment types require authentication
                boolean authentication = viewModel.getTotalPrice().getValue() >= 5000;
                // Wallet types other than BANKCARD, BALANCE and GREEN_WALLET clear the flag, so a
                // 6000 total with BALANCE sends need_authentication true while the same total with
                // NEW_BANKCARD sends false; any total under 5000 sends false.
                if (authentication) {
                    switch (viewModel.getWalletType().getType()) {
                        case BANKCARD:
                        case BALANCE:
                        case GREEN_WALLET:
                            break;
                        default:
                            authentication = false;
                            break;
                    }
                }
                // The confirm screen receives the flag; the purchase itself is sent later by
                // submitPurchase when this screen is shown again with the info-shown flag set.
                Bundle authenticationData = new Bundle();
                authenticationData.putBoolean("need_authentication", authentication);
                navigateToConfirm(authenticationData);
            }
        } else {
            // Read in handleProductDetail to decide whether an expiry notification is scheduled.
            viewModel.setPurchaseEnabled(true);
            startActivityForResult(new Intent(getContext(), AuthenticationActivity.class), 200);
        }
    }

    public final void setupViews() {
        setupInfoButton();
    }

    /**
     * Opens the validity period list, whose choice comes back through the shared view model's
     * selected period.
     */
    public final void setupInfoButton() {
        binding.validityPeriodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(CartFragment.this).navigate(R.id.action_cartFragment_to_productValidityPeriodFragment);
            }
        });
    }

    /**
     * Products with an eval field load their validity periods from the server and show the period
     * row; all others hide it and rely on the date and time pickers alone.
     */
    public final void setupValidity() {
        binding.validityPeriodText.setText(getString(R.string.lbl_select_validity));
        if (productInfo.getValidityInfoIsHasEvalField()) {
            viewModel.loadValidityPeriods(productInfo.getProductId());
            updateValidityText();
            observeValidityPeriods();
            binding.validityPeriodLayout.setVisibility(View.VISIBLE);
        } else {
            binding.validityPeriodText.setText(null);
            binding.validityPeriodLayout.setVisibility(View.GONE);
        }
    }

    public final void observeValidityPeriods() {
        // Only a successful result is acted on; a result with several marketable periods leaves
        // the choice to the user.
        viewModel.validityPeriodsResult.observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS) {
                List<ProductPeriodItem> productPeriods = filterMarketable(resource.getData().getProductPeriods().getPeriods().getProductPeriod());
                // Exactly one marketable period is selected automatically and its start, parsed as
                // epoch milliseconds, becomes the selected validity time.
                if (productPeriods.size() == 1) {
                    ProductPeriodItem productPeriod = productPeriods.get(0);
                    viewModel.setSelectedPeriod(productPeriod);
                    viewModel.setSelectedId(Long.valueOf(productPeriod.getValidityStart()));
                    updateValidityText();
                }
                // No marketable period leaves nothing to buy, so the selection is cleared and a
                // blocking warning sends the user back.
                if (productPeriods.size() == 0) {
                    binding.validityPeriodText.setText(getString(R.string.lbl_select_validity));
                    viewModel.setSelectedPeriod(null);
                    showNotMarketableWarning();
                }
            }
        });
    }

    /**
     * Places the rebuy's start right after the previous ticket ends, clamped between server time
     * plus the delay and the last allowed moment; a detail without validity end changes nothing.
     */
    public final void updateValidityLimit(ProductDetailItem productDetail) {
        if (productDetail.getValidityEnd() == null) {
            return;
        }

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
        calendar.setTimeInMillis(serverTime);
        calendar.add(Calendar.MINUTE, productInfo.getDelayDuration());
        Calendar maxCalendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
        maxCalendar.setTimeInMillis(serverTime);
        // Zero presale days allow only the rest of today, up to 23:59:59; otherwise the limit is
        // server time moved forward by that many days.
        if (productInfo.getValidityInfo().getPresaleDays() == 0) {
            maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
            maxCalendar.set(Calendar.MINUTE, 59);
            maxCalendar.set(Calendar.SECOND, 59);
        } else {
            maxCalendar.add(Calendar.DATE, productInfo.getValidityInfo().getPresaleDays());
        }

        Calendar updatedCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Budapest"));
        // SYSDATE validity starts one minute after the old end; other types start at midnight of
        // the next day, e.g. an old end on the 4th at 10:30 gives the 5th 00:00:00, which a
        // zero-presale product on the 4th clamps to the 4th 23:59:59.
        if (productDetail != null) {
            updatedCal.setTimeInMillis(productDetail.getValidityEnd());
            if (viewModel.isSysdateValidity()) {
                updatedCal.add(Calendar.MINUTE, 1);
            } else {
                updatedCal.add(Calendar.DATE, 1);

                updatedCal.set(Calendar.HOUR_OF_DAY, 0);
                updatedCal.set(Calendar.MINUTE, 0);
                updatedCal.set(Calendar.SECOND, 0);
            }
        } else {
            updatedCal.setTimeInMillis(serverTime);
        }
        // The lower clamp runs before the upper one, so when both apply the result is the upper
        // bound.
        if (updatedCal.getTimeInMillis() < calendar.getTimeInMillis()) {
            updatedCal.setTimeInMillis(calendar.getTimeInMillis());
        }
        if (updatedCal.getTimeInMillis() > maxCalendar.getTimeInMillis()) {
            updatedCal.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
        updateValidityTime(updatedCal.getTimeInMillis());
    }

    /**
     * Stores the timestamp as the selected validity start and refreshes both text views from the
     * stored value rather than the argument.
     */
    public final void updateValidityTime(Long timestamp) {
        viewModel.setSelectedId(timestamp);
        // The last argument picks the longer date form whenever the view model does not ask for
        // the short one.
        binding.validityDateText.setText(DimensionUtils.formatDate("yyyy.MM.dd.", viewModel.getSelectedId(), !viewModel.isShortDateFormat()));
        binding.validityTimeText.setText(DimensionUtils.formatDate("HH:mm", viewModel.getSelectedId()));
        // An open confirm dialog gets a fresh summary so the time it shows matches the new
        // selection.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.update(PurchaseSummaryFactory.create(this, productInfo, viewModel));
        }
    }

    /**
     * A signed-out user sees the card-saving controls dimmed to half opacity and disabled, and the
     * button changes to a login label.
     */
    public final void updatePurchaseButton(boolean isAuthenticated) {
        binding.saveCardLayout.setAlpha(isAuthenticated ? 1.f : 0.5f);
        binding.saveCardCheckbox.setEnabled(isAuthenticated);
        binding.purchaseButton.setText(getString(isAuthenticated ? R.string.lbl_next : R.string.lbl_login_login_button));
    }

    /**
     * Sets up the chosen wallet type; without an available session only NEW_BANKCARD is handled,
     * since the other types load account or card data.
     */
    public final void onPaymentTypeSelected(final PaymentMethod2 paymentMethod) {

        if (!viewModel.isAvailable() && paymentMethod.getType() != PaymentType.NEW_BANKCARD) {
            return;
        }

        switch (paymentMethod.getType()) {
            case BANKCARD:
                // The registered card list is observed with the fragment as owner; success picks
                // the card for this payment's shop id, errors go to the session handler and a
                // snackbar.
                viewModel.getRegisteredCards().observe(this, resource -> {
                    switch (resource.getStatus()) {
                        case SUCCESS:
                            final List<RegisteredCardDetailsItem> items = resource.getData().getRegisteredCardDetails();
                            // The shop id comes from the selected payment method, not from the
                            // previously stored field.
                            selectRegisteredCard(items, paymentMethod.getShopId());
                            break;
                        case ERROR:
                            ((MainActivity) getActivity()).handleSessionResult(resource);
                            showSnackbar(resource.getError().getMessage());
                            break;
                        case NETWORK:
                            ((MainActivity) getActivity()).shakeConnectivityText();
                            break;
                    }
                });
                break;

            case NEW_BANKCARD:
                setCardPaymentMethod();
                break;

            case BALANCE:
            case GREEN_WALLET:
                // On success the loaded account is stored and the payment name set to ACCOUNT
                // again.
                viewModel.getAccountsSource().observe(this, resource -> {
                    switch (resource.getStatus()) {
                        case SUCCESS:
                            viewModel.setSelectedAccount(resource.getData());
                            setAccountPaymentMethod();
                            break;
                        case ERROR:
                            ((MainActivity) getActivity()).handleSessionResult(resource);
                            showSnackbar(resource.getError().getMessage());
                            break;
                        case NETWORK:
                            ((MainActivity) getActivity()).shakeConnectivityText();
                            break;
                    }
                });


                // Stored cards are switched off for account payments, and the payment name is set
                // right away without waiting for the account load.
                viewModel.setStoredCardsEnabled(false);

                setAccountPaymentMethod();
                break;
        }
    }

    public final void selectRegisteredCard(final List<RegisteredCardDetailsItem> items, String purchaseShopId) {
        // Shop ids are compared ignoring case and the first match wins.
        Optional<RegisteredCardDetailsItem> result = Stream.of(items).filter(v -> purchaseShopId.equalsIgnoreCase(v.getShopId())).findFirst();

        if (!result.isEmpty()) {
            applyRegisteredCard(result.get());
        } else {
            // With no registered card for that shop id, the payment falls back to entering a new
            // card.
            viewModel.setWalletType(new PaymentMethod2(PaymentType.NEW_BANKCARD));
            setCardPaymentMethod();
        }
    }

    /**
     * The stored shop id is later sent by submitTransaction for the stored-card payment.
     */
    public final void applyRegisteredCard(final RegisteredCardDetailsItem item) {
        shopId = item.getShopId();
        binding.cardName.setText(item.getCardName());
        purchaseProducts.setPaymentMethod(PaymentMethod.CARD.getPaymentName());
    }

    public final void setAccountPaymentMethod() {
        purchaseProducts.setPaymentMethod(PaymentMethod.ACCOUNT.getPaymentName());
    }

    public final void setCardPaymentMethod() {
        purchaseProducts.setPaymentMethod(PaymentMethod.CARD.getPaymentName());
    }

    /**
     * Completes the request (identifier and validity start) and sends it; on success the purchase
     * details are stored and the payment continues by wallet type.
     */
    public final void submitPurchase() {

        // Identifiers are added only when one is selected and the product requires them, and the
        // value is sent with its text as typed.
        if (viewModel.getIdentifier().getValue() != null && viewModel.hasRequiredIdentifiers()) {
            RequiredIdentifiersHelper.setRequiredIdentifiers(purchaseProducts,
                    viewModel.getIdentifier().getValue(),
                    viewModel.getIdentifierText().getValue());
        }

        // Every unit gets the same validity start, the selected epoch milliseconds written as a
        // decimal string.
        Stream.of(purchaseProducts.getProducts()).forEach(v -> v.setValidityStart(String.valueOf(viewModel.getSelectedId())));

        trackCartItems();

        progressDialog.setTitle(R.string.check_payment_loading);
        // INIT and LOADING only show the progress dialog; errors and network failures close it and
        // log the purchase as finished.
        viewModel.purchaseProducts(purchaseProducts).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case INIT:
                case LOADING:
                    progressDialog.show();
                    return;
                case ERROR:
                    progressDialog.dismiss();
                    trackPurchaseFinished();
                    ((MainActivity) getActivity()).handleSessionResult(resource);
                    ErrorHandler.handle(resource, new RetryCallback(this, resource));
                    break;
                case NETWORK:
                    progressDialog.dismiss();
                    trackPurchaseFinished();
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
                // Tokens and purchase details are stored before payment starts so
                // proceedToPurchase can read the details after any payment path.
                case SUCCESS:
                    saveTokens(resource.getData().getProductPurchaseDetails().getProductPurchaseDetail());
                    refreshProducts();
                    viewModel.setPurchaseDetails(resource.getData().getProductPurchaseDetails().getProductPurchaseDetail());
                    // BANKCARD pays with a stored card and polls the cart, NEW_BANKCARD opens the
                    // card payment page, and account wallets need no separate payment step.
                    switch (viewModel.getWalletType().getType()) {
                        case BANKCARD:
                            submitTransaction(resource.getData().getProductPurchaseDetails().getCartId());
                            break;
                        case NEW_BANKCARD:
                            startCardPayment(resource.getData().getProductPurchaseDetails().getCartId());
                            break;
                        case BALANCE:
                        case GREEN_WALLET:
                            progressDialog.dismiss();
                            proceedToPurchase();
                            break;
                    }
                    break;
            }
        });
    }

    /**
     * The cart id is stored in the view model so a later resume can poll this cart's status after
     * the payment page closes.
     */
    public final void startCardPayment(final String cartId) {
        viewModel.updateCartId(cartId);
        TransactionModel transactionModel = new TransactionModel();
        transactionModel.setCartId(cartId);
        transactionModel.setFrontEndURL("https://services.example/pay/KMJ?cartId=%ID%");

        RegisteredCardDetailsItem registerCardDetailsItem = null;
        // When saving the card is checked, a name of 1 to 35 characters is required; an empty name
        // or a too-long one stops the payment with a snackbar and closes the progress dialog left
        // open by submitPurchase.
        if (binding.saveCardCheckbox.isChecked() && !binding.cardNameInput.getText().toString().isEmpty()) {
            if (binding.cardNameInput.getText().toString().length() < 1 || binding.cardNameInput.getText().toString().length() > 35) {
                showSnackbar(getString(R.string.lbl_debit_card_length_error));
                progressDialog.dismiss();
                return;
            } else {
                registerCardDetailsItem = new RegisteredCardDetailsItem();
                registerCardDetailsItem.setCardName(binding.cardNameInput.getText().toString());
                // The new card's shop id is built from the selected account id and the current
                // time; see generateShopId.
                registerCardDetailsItem.setShopId(generateShopId());
            }
        } else if (binding.saveCardCheckbox.isChecked() && binding.cardNameInput.getText().toString().isEmpty()) {
            showSnackbar(getString(R.string.lbl_payment_method_empty_card_name));
            progressDialog.dismiss();
            return;
        }

        // Null when saving is not checked, so the card is not registered.
        transactionModel.setRegisterCardDetailsItem(registerCardDetailsItem);
        // On success the returned OTP URL opens in SimpleActivity; the outcome is then checked
        // through the cart status poll started on resume.
        viewModel.requestAdHocTransaction(transactionModel).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    progressDialog.dismiss();
                    openUrl(resource.getData().getOtpurl());
                    break;
                case ERROR:
                    progressDialog.dismiss();
                    trackPurchaseFinished();
                    ((MainActivity) getActivity()).handleSessionResult(resource);
                    showSnackbar(resource.getError().getMessage());
                    break;
                case NETWORK:
                    progressDialog.dismiss();
                    trackPurchaseFinished();
                    showSnackbar(getString(R.string.error_bankcard_payment));
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
            }
        });
    }

    /**
     * The confirm screen reads the product from the shared view model, so it is stored there
     * before navigating.
     */
    public final void navigateToConfirm(Bundle extras) {
        viewModel.setProductInfo(productInfo);
        NavHostFragment.findNavController(this).navigate(R.id.action_cartFragment_to_purchaseConfirmFragment, extras);
    }

    /**
     * Loads the user's purchases to detect a still-valid ticket for the same product, or to set up
     * a rebuy, behind a blocking progress dialog.
     */
    public final void checkProductDetail(List<ProductsItem> list) {
        CustomProgressDialog dialog = new CustomProgressDialog(getActivity(), R.string.lbl_loading);
        dialog.show();
        // Set before the load so onCreateView does not run this check again for the same view
        // model.
        viewModel.setSelected(true);
        viewModel.getPurchaseList().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    dialog.dismiss();
                    handleDetailResult(resource.getData().getProductDetail(), list);
                    break;
                case ERROR:
                    dialog.dismiss();
                    break;
                case NETWORK:
                    dialog.dismiss();
                    // Without network the purchase list already held by the view model is checked
                    // instead; an ERROR result skips the check.
                    handleDetailResult(viewModel.getProducts(), list);
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
            }
        });
    }

    public final void refreshProducts() {
        viewModel.reloadProducts();
    }

    /**
     * Warns that a valid ticket for this product already exists; continuing keeps the cart,
     * cancelling leaves the screen.
     */
    public final void showDuplicatePurchaseWarning() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
            alertBuilder.setTitle(R.string.lbl_attention);
            alertBuilder.setMessage(R.string.lbl_duplicate_purchase_warning);
            alertBuilder.setPositiveButton(R.string.lbl_continue, (dialog, which) -> dialog.dismiss());
            // Cancel navigates up before dismissing the dialog.
            alertBuilder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> {
                NavHostFragment.findNavController(this).navigateUp();
                dialog.dismiss();
            });
            alertBuilder.create().show();
        }
    }

    /**
     * Not cancelable, so the only way out is confirming, which also leaves the cart.
     */
    public final void showNotMarketableWarning() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
        alertBuilder.setTitle(R.string.lbl_warning);
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage(R.string.lbl_not_marketable_period);
        alertBuilder.setPositiveButton(R.string.lbl_confirm, (dialog, which) -> {
            dialog.dismiss();
            NavHostFragment.findNavController(this).navigateUp();
        });
        alertBuilder.create().show();
    }

    /**
     * Builds the WorkManager input for the expiry notification, with the product name formatted
     * into the text.
     */
    public final Data buildNotification(ProductDetailItem product) {
        String messageText = String.format(getResources().getString(R.string.lbl_experied), product.getProductName());
        String messageId = product.getPurchaseId();
        Data.Builder notifBuilder = new Data.Builder();
        notifBuilder.putString("notification_title", getString(R.string.lbl_purchased_ticket_details_title));
        notifBuilder.putString("notification_text", messageText);
        notifBuilder.putString("notification_channel", "local_notification_channel_id");
        notifBuilder.putString("notification_purchase_id", messageId);
        // Derived from the purchase id, so the same purchase always gets the same notification id;
        // the purchase id must not be null.
        notifBuilder.putInt("notification_id", messageId.hashCode());
        return notifBuilder.build();
    }

    /**
     * Expands the cart into one item per unit, e.g. entries with quantities 2 and 1 give three
     * items, and a quantity of zero adds none.
     */
    public final List<ProductsItem> buildProductsList() {
        final List<ProductsItem> list = new ArrayList<>();
        Stream.of(viewModel.getCartItems()).forEach(entry -> {
            for (int i = 0; i < entry.getValue().getQuantity(); i++) {
                ProductsItem product = new ProductsItem();
                product.setProductId(entry.getValue().getProductInfo().getProductId());
                product.setTransportDistanceDetails(entry.getValue().getProductInfo().getTransportDistanceDetails());
                list.add(product);
            }
        });
        return list;
    }

    /**
     * Pairs each purchase id with its token id and hands the map to the view model.
     */
    public final void saveTokens(List<ProductPurchaseDetailItem> items) {
        HashMap<String, TokenData> tokens = new HashMap<>();
        for (ProductPurchaseDetailItem item : items) {
            TokenData tokenData = new TokenData(item.getPurchaseId(), item.getTokenId());
            // Keyed by purchase id, so a repeated id keeps only the last token.
            tokens.put(item.getPurchaseId(), tokenData);
        }
        viewModel.setFacadeElements(tokens);
    }

    public final void startFirstPurchase() {
        // The purchase details list must not be empty; proceedToPurchase only calls this when it
        // holds exactly one item.
        startSinglePurchase(viewModel.getPurchaseDetails().get(0));
    }

    /**
     * Loads the full ticket detail for one purchase; any failure still navigates on, without a
     * wallet intent.
     */
    public final void startSinglePurchase(ProductPurchaseDetailItem purchaseDetail) {
        viewModel.getPurchaseInfo(purchaseDetail).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    handleProductDetail(resource.getData().getProductDetailItem());
                    break;
                case ERROR:
                case NETWORK:
                    sendNavigation(null);
                    break;
            }
        });
    }

    /**
     * Both validity ends are needed for the wallet intent and the notification; without them
     * navigation goes ahead with no intent.
     */
    public final void handleProductDetail(ProductDetailItem productDetail) {
        Long start = productDetail.getValidityStart();
        Long end = productDetail.getValidityEnd();
        Intent qrIntent = null;
        if (start != null && end != null) {
            int days = getValidityDays(productDetail);
            // Only tickets valid for two or more whole days get a wallet intent, e.g. 2.5 days
            // counts as 2 and qualifies, 1.9 days counts as 1 and does not.
            if (days >= 2) {
                qrIntent = walletProvider.createIntent(productDetail);
            }
            if (viewModel.isPurchaseEnabled()) {
                Data data = buildNotification(productDetail);
                // The delay comes from the validity end; zero or negative means no notification is
                // scheduled.
                long delayInMillis = NetworkMonitor.getNotificationDelay(productDetail.getValidityEnd());
                if (delayInMillis > 0L) {
                    NotificationWorker.scheduleLocal(delayInMillis, data, TimeUnit.MILLISECONDS);
                }
            }
        }
        sendNavigation(qrIntent);
    }

    /**
     * Whole days between validity start and end, rounded down and independent of their order.
     */
    public final int getValidityDays(ProductDetailItem productDetail) {
        // Example: start 0 and end 216000000 ms give 216000000 / 86400000 = 2.5, truncated to 2.
        long time = Math.abs(productDetail.getValidityEnd() - productDetail.getValidityStart()) / 1000 / 60 / 60 / 24;
        int days = (int) time;
        // Throws when the long day count does not fit in an int, so the cast never silently wraps.
        if (days != time) {
            throw new ArithmeticException("integer overflow");
        }
        return days;
    }

    /**
     * Decides between the duplicate warning, rebuy setup and identifier restore; the product list
     * must hold at least one item.
     */
    public final void handleDetailResult(List<ProductDetailItem> details, List<ProductsItem> list) {
        // Only the first item's product id is checked, since every cart unit is compared against
        // the user's purchases through it.
        String productId = list.get(0).getProductId();
        Optional<ProductDetailItem> productDetailQuery = Stream.of(details)
                .filter(d -> d.getTicketValidity() != null && "VALID".equalsIgnoreCase(d.getTicketValidity()))
                .filter(d -> d.getValidityEnd() > serverTime)
                .filter(d -> productId.equals(d.getProductId()))
                .findFirst();
        // The pending product detail is consumed here, so the rebuy setup is applied only once.
        ProductDetailItem productDetail = viewModel.consumeProductDetail();
        // A still-valid ticket for this product only triggers a warning when this is not a rebuy.
        if (productDetailQuery.isPresent() && productDetail == null) {
            showDuplicatePurchaseWarning();
            restoreIdentifier();
        } else if (productDetail != null) {
            RequiredIdentifiers requiredIdentifiers = productDetail.getRequiredIdentifiers();
            if (identifiersMatch(requiredIdentifiers, productInfo.getRequiredIdentifiers())) {
                IdentifierItem identifierItem = new IdentifierItem();
                identifierItem.setIdentifierId(requiredIdentifiers.getIdentifier().get(0).getIdentifierId());
                identifierItem.setIdentifierName(requiredIdentifiers.getIdentifier().get(0).getIdentifierName());
                viewModel.setIdentifier(identifierItem);
                viewModel.setIdentifierText(requiredIdentifiers.getIdentifier().get(0).getIdentifierValue());
            }
            // Called even when the identifiers do not match, so the validity start is always
            // adjusted on rebuy.
            updateValidityLimit(productDetail);
        } else {
            restoreIdentifier();
        }
    }

    /**
     * True when the first identifier of the first set has the same id as any identifier in the
     * second; a missing or empty first set, or a missing second list, gives false.
     */
    public final boolean identifiersMatch(RequiredIdentifiers identifiers1, RequiredIdentifiers identifiers2) {
        if (identifiers1 == null || identifiers1.getIdentifier() == null || identifiers1.getIdentifier().isEmpty() || identifiers2 == null || identifiers2.getIdentifier() == null) {
            return false;
        }

        // Only the first identifier of identifiers1 is compared, so its later entries have no
        // effect.
        return Stream.of(identifiers2.getIdentifier()).anyMatch((Predicate<IdentifierItem>) v -> v.getIdentifierId().equals(identifiers1.getIdentifier().get(0).getIdentifierId()));
    }

    /**
     * Runs once payment has gone through: it saves the first identifier found in the purchase
     * details, marks the selection as changed and clears the pending validity state.
     */
    public final void proceedToPurchase() {

        trackPurchaseStarted();

        // Details without a non-empty identifier list are skipped; only the first one that has one
        // is saved.
        Stream.of(viewModel.getPurchaseDetails())
                .filter(v -> v.getRequiredIdentifiers() != null && v.getRequiredIdentifiers().getIdentifier() != null && !v.getRequiredIdentifiers().getIdentifier().isEmpty())
                .findFirst()
                .ifPresent(v -> viewModel.saveIdentifier(v.getRequiredIdentifiers().getIdentifier().get(0)));

        viewModel.onSelectionChanged(true);
        viewModel.setValidityPending(false);
        // A single purchase loads its ticket detail first so a wallet intent and notification can
        // be prepared; several purchases navigate on directly.
        if (viewModel.getPurchaseDetails().size() == 1) {
            startFirstPurchase();
        } else {
            sendNavigation(null);
        }
    }

    /**
     * The intent may be null; the message built from it drives navigation through this view's nav
     * controller, so the view must still exist.
     */
    public final void sendNavigation(Intent qrIntent) {
        BroadcastHelper.BroadcastMessage message = BroadcastHelper.build(qrIntent);
        Navigation.findNavController(getView()).navigate(message);
    }

    /**
     * Shows the selected period as start and end dates, both parsed from epoch millisecond
     * strings, or the prompt when none is selected.
     */
    public final void updateValidityText() {
        if (viewModel.getSelectedPeriod() != null) {
            String validityStart = DimensionUtils.formatDate("yyyy.MM.dd.", Long.valueOf(viewModel.getSelectedPeriod().getValidityStart()));
            String validityEnd = DimensionUtils.formatDate("yyyy.MM.dd.", Long.valueOf(viewModel.getSelectedPeriod().getValidityEnd()));
            binding.validityPeriodText.setText(validityStart + " - " + validityEnd);
        } else {
            binding.validityPeriodText.setText(getString(R.string.lbl_select_validity));
        }
    }

    /**
     * Keeps the marketable periods in their original order; an empty input gives an empty list.
     */
    public final List<ProductPeriodItem> filterMarketable(List<ProductPeriodItem> productPeriod) {
        List<ProductPeriodItem> result = new ArrayList<>();
        Stream.of(productPeriod).forEach(v -> {
            if (v.getMarketable()) {
                result.add(v);
            }
        });
        return result;
    }

    /**
     * Replaces the request's whole product list, so quantity changes never add duplicate units.
     */
    public final void setProducts(List<ProductsItem> list) {
        purchaseProducts.setProducts(list);
    }

    /**
     * Checks the identifier first, then the validity period, showing one warning dialog and
     * returning false at the first failure.
     */
    public final boolean validateInputs() {
        final String identifierText = viewModel.getIdentifierText().getValue();
        if (viewModel.hasRequiredIdentifiers() && TextUtils.isEmpty(identifierText)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            alertBuilder.setTitle(R.string.lbl_warning);
            alertBuilder.setMessage(R.string.missing_id_number_warning);
            alertBuilder.setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss());
            alertBuilder.create().show();
            return false;
        }
        // A missing period is reported with a fixed message instead of a string resource.
        if (hasValidityPeriodSelected()) {
            return true;
        } else {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            alertBuilder.setTitle(R.string.lbl_warning);
            alertBuilder.setMessage("Kérjük válasszon érvényességi időt");
            alertBuilder.setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss());
            alertBuilder.create().show();
            return false;
        }
    }

    /**
     * Products without an eval field always pass; the others need a selected period.
     */
    public final boolean hasValidityPeriodSelected() {
        return !productInfo.getValidityInfoIsHasEvalField() || viewModel.getSelectedPeriod() != null;
    }

    /**
     * The URL is passed as an extra to SimpleActivity, which shows the card payment page.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent(getContext(), SimpleActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Needs the fragment's view; every message is shown with the error background, including
     * non-error results.
     */
    public final void showSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(getView(), text, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }

    /**
     * The selected account id needs at least three characters; its first three are followed by the
     * current time in seconds, e.g. an id starting with 123 at 1700000000 s gives 1231700000000.
     */
    public final String generateShopId() {
        long timestamp = System.currentTimeMillis() / 1000L;
        return viewModel.getSelectedAccountId().substring(0, 3) + timestamp;
    }

    /**
     * Pays the cart with the stored card chosen earlier; success hands over to cart status
     * polling, which keeps the progress dialog open.
     */
    public final void submitTransaction(String cartId) {
        TransactionModel transactionModel = new TransactionModel();
        transactionModel.setCartId(cartId);
        transactionModel.setShopId(shopId);
        viewModel.requestStoredCardTransaction(transactionModel).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    // A failed result with the checked result code gets the phone format message;
                    // other failures show the server's own result message.
                    if (!resource.getData().isIsSuccess() && "FORMATUMTELEFONSZAM".equalsIgnoreCase(resource.getData().getResultCode())) {
                        progressDialog.dismiss();
                        showSnackbar(getString(R.string.lbl_summary_fragment_wrong_phone_format));
                    } else if (resource.getData().isIsSuccess()) {
                        pollCartStatus(cartId);
                    } else {
                        progressDialog.dismiss();
                        showSnackbar(resource.getData().getResultMsg());
                    }
                    break;
                case ERROR:
                    progressDialog.dismiss();
                    trackPurchaseFinished();
                    ((MainActivity) getActivity()).handleSessionResult(resource);
                    showSnackbar(resource.getError().getMessage());
                    break;
                case NETWORK:
                    progressDialog.dismiss();
                    trackPurchaseFinished();
                    showSnackbar(getString(R.string.error_bankcard_payment));
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
            }
        });
    }

    /**
     * Polls the cart status until it leaves the in-progress states; each round creates new
     * LiveData and attaches a new observer.
     */
    public final void pollCartStatus(final String cartId) {
        progressDialog.setTitle(R.string.check_payment_loading);
        // The progress dialog title is set before the load so LOADING shows the payment check
        // text; every path that ends polling sets it back to the loading label.
        final LiveData<Resource<CartInfoStatus>> statusLiveData = viewModel.loadCartStatus(cartId);
        statusLiveData.observe(getViewLifecycleOwner(), new Observer<Resource<CartInfoStatus>>() {
            @Override
            public void onChanged(Resource<CartInfoStatus> resource) {
                switch (resource.getStatus()) {
                    case INIT:
                    case LOADING:
                        progressDialog.show();
                        break;
                    case SUCCESS:
                        // The observer is removed on the first success, so each LiveData triggers
                        // at most one decision and the next round needs a fresh call.
                        statusLiveData.removeObserver(this);
                        String status = resource.getData().getStatus();
                        // "P" and "L" are still in progress, so the status is polled again
                        if (status.equalsIgnoreCase("S")) {
                            progressDialog.dismiss();
                            progressDialog.setTitle(R.string.lbl_loading);
                            proceedToPurchase();
                        } else if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("L")) {
                            // The next poll is posted on the handler, so onDestroyView can cancel
                            // it if the view goes away during payment.
                            handler.postDelayed(() -> pollCartStatus(cartId), pollIntervalMs);
                        } else if (status.equalsIgnoreCase("F")) {
                            progressDialog.dismiss();
                            trackPurchaseFinished();
                            progressDialog.setTitle(R.string.lbl_loading);
                            showSnackbar(CartFragment.this.getString(R.string.error_bankcard_payment));
                        } else {
                            progressDialog.dismiss();
                            progressDialog.setTitle(R.string.lbl_loading);
                            showSnackbar(CartFragment.this.getString(R.string.error_bankcard_payment));
                        }
                        break;
                    case ERROR:
                        progressDialog.dismiss();
                        trackPurchaseFinished();
                        progressDialog.setTitle(R.string.lbl_loading);
                        ((MainActivity) getActivity()).handleSessionResult(resource);
                        showSnackbar(resource.getError().getMessage());
                        break;
                    case NETWORK:
                        progressDialog.dismiss();
                        trackPurchaseFinished();
                        progressDialog.setTitle(R.string.lbl_loading);
                        ((MainActivity) getActivity()).shakeConnectivityText();
                        break;
                }
            }
        });
    }

    // Tracking

    public final void trackPurchaseStarted() {
        trackPurchaseStep(true);
    }

    public final void trackPurchaseFinished() {
        trackPurchaseStep(false);
    }

    /**
     * Logs one purchase step event per cart entry; errors thrown while logging are swallowed so
     * tracking never stops the purchase flow.
     */
    public final void trackPurchaseStep(Boolean isStarted) {
        if (viewModel.getCartItems().size() > 0) {
            for (CartListItem items : viewModel.getCartItems().values()) {
                try {
                    Analytics.logEvent(AnalyticsEvents.PURCHASE_STEP,
                            new Pair<>(AnalyticsEvents.PurchaseStepEvent.IS_STARTED, isStarted.toString()),
                            new Pair<>(AnalyticsEvents.PurchaseStepEvent.PRODUCT_NAME, items.getProductInfo().getProductName()),
                            new Pair<>(AnalyticsEvents.PurchaseStepEvent.PRODUCT_ID, items.getProductInfo().getProductId())
                    );
                } catch (Exception e) {
                    // analytics failures are ignored
                }
            }
        }
    }

    /**
     * Logs one cart event per entry with that entry's quantity; an empty cart logs nothing.
     */
    public final void trackCartItems() {
        if (viewModel.getCartItems().size() > 0) {
            for (CartListItem items : viewModel.getCartItems().values()) {
                try {
                    // The value sent is the cart's total price, so each entry's event carries the
                    // same total, e.g. two entries with a total of 3000 both report 3000.
                    Analytics.logEvent(CartAnalyticsEvents.CART_DATA,
                            new Pair<>(CartAnalyticsEvents.CartItemsEvent.QUANTITY, String.valueOf(items.getQuantity())),
                            new Pair<>(CartAnalyticsEvents.CartItemsEvent.VALUE, viewModel.getTotalPrice().getValue().toString()),
                            new Pair<>(CartAnalyticsEvents.CartItemsEvent.PRODUCT_NAME, items.getProductInfo().getProductName()),
                            new Pair<>(CartAnalyticsEvents.CartItemsEvent.PRODUCT_ID, items.getProductInfo().getProductId())
                    );
                } catch (Exception e) {
                    // analytics failures are ignored
                }
            }
        }
    }
}
