package hu.garvolio.mobiljegy.ui.purchase;

import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.core.AppContextHolder;
import app.core.AuthTokenStore;
import app.core.PaymentMethod2;
import app.core.PaymentType;
import app.core.StubBackend;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

/** Buying tickets from the main screen against the stubs/ back end, screen by screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PurchaseApp.class)
public class PurchaseFlowTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private MainActivity main;
    private NavController navigation;

    @Before
    public void setUp() {
        backend.preferences.getSessionId();
        backend.signIn();
        backend.preferences.setAccount(data(new AuthTokenStore(backend.preferences, backend.api).getAccount()));
        backend.preferences.setDefaultPaymentMethod(new PaymentMethod2(PaymentType.BALANCE));
        AppContextHolder.context = backend.app;
        PurchaseApp.services(backend);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        current = main;
        navigation = Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    private static MainActivity current;

    private static String debugState() {
        StringBuilder b = new StringBuilder();
        NavController nav = Navigation.findNavController(current, R.id.nav_host_fragment);
        b.append(current.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
        collect(current.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView && v.isShown()) b.append(" | ").append(((TextView) v).getText());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("The screen did not get there: " + debugState());
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void waitForScreen(int destination) {
        waitFor(() -> navigation.getCurrentDestination().getId() == destination && screen() != null && screen().getView() != null
                && main.getResources().getResourceEntryName(destination).equalsIgnoreCase(screen().getClass().getSimpleName()));
    }

    /** Taps the row of the list that shows the text. */
    private void tapRow(RecyclerView list, String text) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (contains(list.getChildAt(i), text)) {
                    list.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().startsWith(text);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private View view(int id) {
        return screen().requireView().findViewById(id);
    }

    private TextView text(int id) {
        return screen().requireView().findViewById(id);
    }

    /** From the city screen through a tag's product list into the cart with the product. */
    private void openCart(String tag, String product) {
        navigation.navigate(R.id.purchaseNavigation);
        waitForScreen(R.id.cityFragment);
        waitFor(() -> "Budapest".contentEquals(text(R.id.city_selector).getText()));
        tapRow(screen().requireView().findViewById(R.id.recycler_view_tags), tag);
        waitForScreen(R.id.productListFragment);
        tapRow(findList(screen().requireView()), product);
        waitForScreen(R.id.cartFragment);
    }

    @Test
    public void twoSingleTicketsAreBoughtFromTheBalance() {
        openCart("1_Jegyek", "Vonaljegy");
        String currency = " " + backend.app.getString(R.string.lbl_currency);
        waitFor(() -> ("450" + currency).contentEquals(text(R.id.sumText).getText()));
        view(R.id.plusButton).performClick();
        waitFor(() -> ("900" + currency).contentEquals(text(R.id.sumText).getText()));
        view(R.id.buttonBuy).performClick();

        waitForScreen(R.id.purchaseConfirmFragment);
        view(R.id.purchaseButton).performClick();

        waitForScreen(R.id.successfulPurchaseFragment);
        assertEquals(12000 - 900, data(new AuthTokenStore(backend.preferences, backend.api).getAccount()).getBalance().getCurrentBalance());
        view(R.id.ticketsButton).performClick();
        waitFor(() -> navigation.getCurrentDestination().getId() == R.id.purchasedTicketsFragment);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPassOverFiveThousandTakesAnIdentifierAValidityPeriodAndThePassword() {
        openCart("2_Bérletek", "Havi bérlet");
        view(R.id.idSelector).performClick();
        waitForScreen(R.id.idSetupFragment);
        view(R.id.idCardTypeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((TextView) text(R.id.idNumberInput)).setText("AB123456");
        view(R.id.submitButton).performClick();
        waitForScreen(R.id.cartFragment);

        view(R.id.periodSelector).performClick();
        waitForScreen(R.id.productValidityPeriodFragment);
        tapRow(screen().requireView().findViewById(R.id.productValidityPeriodRecyclerView), firstPeriod());
        waitForScreen(R.id.cartFragment);
        view(R.id.buttonBuy).performClick();
        waitForScreen(R.id.purchaseConfirmFragment);
        view(R.id.purchaseButton).performClick();

        waitForScreen(R.id.purchasePasswordConfirmFragment);
        ((TextView) text(R.id.passwordEditText)).setText(StubBackend.PASSWORD);
        view(R.id.nextButton).performClick();
        waitForScreen(R.id.cartFragment);
        // The purchase was sent: the back end's refusal shows, and the balance is untouched.
        waitFor(() -> snackbarShown());
        assertEquals(12000, data(new AuthTokenStore(backend.preferences, backend.api).getAccount()).getBalance().getCurrentBalance());
    }

    /** The first validity period the list shows. */
    private String firstPeriod() {
        RecyclerView list = screen().requireView().findViewById(R.id.productValidityPeriodRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0)).getText().toString();
    }

    private boolean snackbarShown() {
        View text = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text instanceof TextView && ((TextView) text).getText().length() > 0;
    }

    @Test
    public void aNewCardPaysOnTheBankPageAndTheCartStatusCompletesThePurchase() {
        backend.preferences.setDefaultPaymentMethod(new PaymentMethod2(PaymentType.NEW_BANKCARD));
        openCart("1_Jegyek", "Vonaljegy");
        view(R.id.buttonBuy).performClick();
        waitForScreen(R.id.purchaseConfirmFragment);
        view(R.id.purchaseButton).performClick();

        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(hu.garvolio.mobiljegy.ui.simple.SimpleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        backend.server.state().cardPayments().markPaid(backend.server.state().cardPayments().lastTransactionId());
        PurchaseApp.cart.setSettingsValue(PurchaseApp.tickets.getCartId());
        controller.pause().resume();

        waitForScreen(R.id.successfulPurchaseFragment);
        assertEquals(12000, data(new AuthTokenStore(backend.preferences, backend.api).getAccount()).getBalance().getCurrentBalance());
    }

    @Test
    public void anotherCityShowsOnlyItsOwnersProducts() {
        navigation.navigate(R.id.purchaseNavigation);
        waitForScreen(R.id.cityFragment);
        waitFor(() -> "Budapest".contentEquals(text(R.id.city_selector).getText()));
        view(R.id.city_selector).performClick();
        waitForScreen(R.id.cityListFragment);
        tapRow(findList(screen().requireView()), "Debrecen");

        waitForScreen(R.id.cityFragment);
        waitFor(() -> "Debrecen".contentEquals(text(R.id.city_selector).getText()));
        tapRow(screen().requireView().findViewById(R.id.recycler_view_tags), "1_Jegyek");
        waitForScreen(R.id.productListFragment);
        RecyclerView products = findList(screen().requireView());
        tapRow(products, "Vonaljegy");
        waitForScreen(R.id.cartFragment);
        waitFor(() -> ("400 " + backend.app.getString(R.string.lbl_currency)).contentEquals(text(R.id.sumText).getText()));
    }

    @Test
    public void aProductHandedInOpensTheCartWithIt() {
        hu.garvolio.mobiljegy.network.model.product.ProductDetailItem bought = new hu.garvolio.mobiljegy.network.model.product.ProductDetailItem();
        bought.productId = "BKV_24H";
        android.os.Bundle rebuy = new android.os.Bundle();
        rebuy.putSerializable("data", bought);
        navigation.navigate(R.id.purchaseNavigation, rebuy);

        waitForScreen(R.id.cartFragment);
        waitFor(() -> (app.core.BalanceFormatter.format(2500) + " " + backend.app.getString(R.string.lbl_currency)).contentEquals(text(R.id.sumText).getText()));
    }

    @Test
    public void aSuburbanRoutesProductsAreBoughtForItsStations() {
        navigation.navigate(R.id.purchaseNavigation);
        waitForScreen(R.id.cityFragment);
        tapRow(screen().requireView().findViewById(R.id.recycler_view_tags), backend.app.getString(R.string.local_railway_suburban_railway_tickets));
        waitForScreen(R.id.transportRouteSettingsFragment);
        view(R.id.transportLineContainer).performClick();
        waitForScreen(R.id.transportLinesListFragment);
        tapRow(screen().requireView().findViewById(R.id.transportLinesRecyclerView), "H5");
        waitForScreen(R.id.transportRouteSettingsFragment);
        waitFor(() -> view(R.id.startButton).isEnabled());
        view(R.id.startButton).performClick();
        waitForScreen(R.id.transportLineStationsListFragment);
        tapRow(screen().requireView().findViewById(R.id.transportLineStationsRecyclerView), "Margit híd");
        waitForScreen(R.id.transportRouteSettingsFragment);
        view(R.id.endButton).performClick();
        waitForScreen(R.id.transportLineStationsListFragment);
        tapRow(screen().requireView().findViewById(R.id.transportLineStationsRecyclerView), "Szépvölgyi út");
        waitForScreen(R.id.transportRouteSettingsFragment);
        waitFor(() -> view(R.id.nextButton).isEnabled());
        view(R.id.nextButton).performClick();

        waitForScreen(R.id.productListFragment);
        tapRow(findList(screen().requireView()), "HÉV menetjegy");
        waitForScreen(R.id.cartFragment);
        waitFor(() -> text(R.id.routeText).getText().length() > 0);
    }

    @Test
    public void aValidTicketOfTheSameProductIsWarnedAboutBeforeBuyingAgain() {
        hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems earlier = new hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems("test");
        earlier.setPaymentMethod("ACCOUNT");
        hu.garvolio.mobiljegy.network.model.product.ProductsItem ticket = new hu.garvolio.mobiljegy.network.model.product.ProductsItem();
        ticket.setProductId("BKV_24H");
        earlier.setProducts(java.util.Collections.singletonList(ticket));
        data(PurchaseApp.tickets.purchaseProducts(earlier, backend.preferences.getAccount().getAccountNumber()));

        openCart("1_Jegyek", "24 órás jegy");
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(backend.app.getString(R.string.lbl_duplicate_purchase_warning),
                ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void thePaymentMethodPickedForThePurchaseShowsInTheCart() {
        openCart("1_Jegyek", "Vonaljegy");
        view(R.id.bankcardSelector).performClick();
        waitForScreen(R.id.paymentMethodFragment);
        tapRow(screen().requireView().findViewById(R.id.recycler_view), PaymentType.NEW_BANKCARD.methodName);

        waitForScreen(R.id.cartFragment);
        waitFor(() -> view(R.id.save_card_holder).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theValidityStartIsPickedWithTheDateAndTimePickers() {
        openCart("1_Jegyek", "24 órás jegy");
        androidx.fragment.app.FragmentManager dialogs = screen().getChildFragmentManager();
        view(R.id.timeSelector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog time =
                (com.wdullaer.materialdatetimepicker.time.TimePickerDialog) dialogs.findFragmentByTag("TimePickerDialog");
        ((com.wdullaer.materialdatetimepicker.time.RadialPickerLayout) time.getView().findViewById(R.id.mdtp_time_picker))
                .setTime(new com.wdullaer.materialdatetimepicker.time.Timepoint(23, 30));
        time.notifyOnDateListener();
        waitFor(() -> contains(view(R.id.timeSelector), "23:30"));

        view(R.id.dateSelector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog date =
                (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) dialogs.findFragmentByTag("DatePickerDialog");
        java.util.Calendar tomorrow = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Europe/Budapest"));
        tomorrow.add(java.util.Calendar.DATE, 1);
        date.onDayOfMonthSelected(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DATE));
        date.notifyOnDateListener();
        String expected = new java.text.SimpleDateFormat("yyyy.MM.dd.").format(tomorrow.getTime());
        waitFor(() -> contains(view(R.id.dateSelector), expected));
    }
}
