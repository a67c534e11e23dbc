package hu.garvolio.mobiljegy.ui.purchase;

import static app.core.StubBackend.data;
import static app.core.StubBackend.waitFor;
import static app.core.StubBackend.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import app.core.AuthTokenStore;
import app.core.BalanceFormatter;
import app.core.PaymentMethod2;
import app.core.PaymentType;
import app.core.StubBackend;
import app.core.TicketRepository;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.simple.DeeplinkActivity;
import hu.garvolio.mobiljegyapp.R;

/** Buying tickets from the main screen, in the app as it starts, against the stubs/ back end, screen by screen. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        backend.preferences.getSessionId();
        backend.signIn();
        backend.preferences.setAccount(data(new AuthTokenStore(backend.preferences, backend.api).getAccount()));
        backend.preferences.setDefaultPaymentMethod(new PaymentMethod2(PaymentType.BALANCE));
        start();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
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
        main.findViewById(R.id.purchaseNavigation).performClick();
        waitForScreen(main, R.id.cityFragment);
        waitFor(() -> "Budapest".contentEquals(text(R.id.city_selector).getText()));
        tapRow(screen().requireView().findViewById(R.id.recycler_view_tags), tag);
        waitForScreen(main, R.id.productListFragment);
        tapRow(findList(screen().requireView()), product);
        waitForScreen(main, R.id.cartFragment);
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
    public void aPassOverFiveThousandIsBoughtWithItsIdentifierAValidityPeriodAndThePassword() {
        openCart("Bérletek", "Havi bérlet");
        view(R.id.idSelector).performClick();
        waitForScreen(main, R.id.idSetupFragment);
        view(R.id.idCardTypeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((TextView) text(R.id.idNumberInput)).setText("AB123456");
        view(R.id.submitButton).performClick();
        waitForScreen(main, R.id.cartFragment);

        view(R.id.periodSelector).performClick();
        waitForScreen(main, R.id.productValidityPeriodFragment);
        tapRow(screen().requireView().findViewById(R.id.productValidityPeriodRecyclerView), firstPeriod());
        waitForScreen(main, R.id.cartFragment);
        view(R.id.buttonBuy).performClick();
        waitForScreen(main, R.id.purchaseConfirmFragment);
        view(R.id.purchaseButton).performClick();

        waitForScreen(main, R.id.purchasePasswordConfirmFragment);
        ((TextView) text(R.id.passwordEditText)).setText(StubBackend.PASSWORD);
        view(R.id.nextButton).performClick();
        // The request kept the identifier that the cart set on it.
        waitForScreen(main, R.id.successfulPurchaseFragment);
        assertEquals(12000 - 9500, data(new AuthTokenStore(backend.preferences, backend.api).getAccount()).getBalance().getCurrentBalance());
        ProductDetailItem pass = data(new TicketRepository(backend.preferences, backend.api).getPurchaseList()).getProductDetail().get(0);
        assertEquals("AB123456", pass.getRequiredIdentifiers().getIdentifier().get(0).getIdentifierValue());
    }

    /** The first validity period the list shows. */
    private String firstPeriod() {
        RecyclerView list = screen().requireView().findViewById(R.id.productValidityPeriodRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0)).getText().toString();
    }

    @Test
    public void aNewCardPaysOnTheBankPageAndItsReturnLinkCompletesThePurchase() {
        backend.preferences.setDefaultPaymentMethod(new PaymentMethod2(PaymentType.NEW_BANKCARD));
        openCart("Jegyek", "Vonaljegy");
        view(R.id.buttonBuy).performClick();
        waitForScreen(main, R.id.purchaseConfirmFragment);
        view(R.id.purchaseButton).performClick();

        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(hu.garvolio.mobiljegy.ui.simple.SimpleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The bank takes the money and its page returns through the cart's link, which the manifest routes to DeeplinkActivity.
        backend.server.state().cardPayments().markPaid(backend.server.state().cardPayments().lastTransactionId());
        controller.pause().stop();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ticketapp://deeplink.example/cart?cartId=" + main.sessionProvider.tickets.getCartId()))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DeeplinkActivity.class.getName(), backend.app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        DeeplinkActivity back = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        controller.restart().resume();

        waitForScreen(main, R.id.successfulPurchaseFragment);
        assertEquals(12000, data(new AuthTokenStore(backend.preferences, backend.api).getAccount()).getBalance().getCurrentBalance());
    }

    @Test
    public void anotherCityShowsOnlyItsOwnersProducts() {
        main.findViewById(R.id.purchaseNavigation).performClick();
        waitForScreen(main, R.id.cityFragment);
        waitFor(() -> "Budapest".contentEquals(text(R.id.city_selector).getText()));
        view(R.id.city_selector).performClick();
        waitForScreen(main, R.id.cityListFragment);
        tapRow(findList(screen().requireView()), "Debrecen");

        waitForScreen(main, R.id.cityFragment);
        waitFor(() -> "Debrecen".contentEquals(text(R.id.city_selector).getText()));
        tapRow(screen().requireView().findViewById(R.id.recycler_view_tags), "Jegyek");
        waitForScreen(main, R.id.productListFragment);
        RecyclerView products = findList(screen().requireView());
        tapRow(products, "Vonaljegy");
        waitForScreen(main, R.id.cartFragment);
        waitFor(() -> ("400 " + backend.app.getString(R.string.lbl_currency)).contentEquals(text(R.id.sumText).getText()));
    }

    @Test
    public void aSuburbanRoutesProductsAreBoughtForItsStations() {
        main.findViewById(R.id.purchaseNavigation).performClick();
        waitForScreen(main, R.id.cityFragment);
        tapRow(screen().requireView().findViewById(R.id.recycler_view_tags), backend.app.getString(R.string.local_railway_suburban_railway_tickets));
        waitForScreen(main, R.id.transportRouteSettingsFragment);
        view(R.id.transportLineContainer).performClick();
        waitForScreen(main, R.id.transportLinesListFragment);
        tapRow(screen().requireView().findViewById(R.id.transportLinesRecyclerView), "H5");
        waitForScreen(main, R.id.transportRouteSettingsFragment);
        waitFor(() -> view(R.id.startButton).isEnabled());
        view(R.id.startButton).performClick();
        waitForScreen(main, R.id.transportLineStationsListFragment);
        tapRow(screen().requireView().findViewById(R.id.transportLineStationsRecyclerView), "Margit híd");
        waitForScreen(main, R.id.transportRouteSettingsFragment);
        view(R.id.endButton).performClick();
        waitForScreen(main, R.id.transportLineStationsListFragment);
        tapRow(screen().requireView().findViewById(R.id.transportLineStationsRecyclerView), "Szépvölgyi út");
        waitForScreen(main, R.id.transportRouteSettingsFragment);
        waitFor(() -> view(R.id.nextButton).isEnabled());
        view(R.id.nextButton).performClick();

        waitForScreen(main, R.id.productListFragment);
        tapRow(findList(screen().requireView()), "HÉV menetjegy");
        waitForScreen(main, R.id.cartFragment);
        waitFor(() -> text(R.id.routeText).getText().length() > 0);
    }

    /** A 24-hour ticket bought from the balance before. */
    private void boughtEarlier() {
        ProductsItem ticket = new ProductsItem();
        ticket.setProductId("BKV_24H");
        PurchaseProductItems earlier = new PurchaseProductItems("test");
        earlier.setPaymentMethod("ACCOUNT");
        earlier.setProducts(Collections.singletonList(ticket));
        data(new TicketRepository(backend.preferences, backend.api).purchaseProducts(earlier, backend.preferences.getAccount().getAccountNumber()));
    }

    @Test
    public void aValidTicketOfTheSameProductIsWarnedAboutBeforeBuyingAgain() {
        boughtEarlier();
        openCart("Jegyek", "24 órás jegy");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(backend.app.getString(R.string.lbl_duplicate_purchase_warning),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void thePaymentMethodPickedForThePurchaseShowsInTheCart() {
        openCart("Jegyek", "Vonaljegy");
        view(R.id.bankcardSelector).performClick();
        waitForScreen(main, R.id.paymentMethodFragment);
        tapRow(screen().requireView().findViewById(R.id.recycler_view), PaymentType.NEW_BANKCARD.methodName);

        waitForScreen(main, R.id.cartFragment);
        waitFor(() -> view(R.id.save_card_holder).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theValidityStartIsPickedWithTheDateAndTimePickers() {
        openCart("Jegyek", "24 órás jegy");
        androidx.fragment.app.FragmentManager dialogs = screen().getChildFragmentManager();
        view(R.id.timeSelector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog time =
                (com.wdullaer.materialdatetimepicker.time.TimePickerDialog) dialogs.findFragmentByTag("TimePickerDialog");
        // 23:59 stays at or above the earliest start (now plus the 5 minutes delay) at nearly any hour the test runs.
        ((com.wdullaer.materialdatetimepicker.time.RadialPickerLayout) time.getView().findViewById(R.id.mdtp_time_picker))
                .setTime(new com.wdullaer.materialdatetimepicker.time.Timepoint(23, 59));
        time.notifyOnDateListener();
        waitFor(() -> contains(view(R.id.timeSelector), "23:59"));

        view(R.id.dateSelector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog date =
                (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) dialogs.findFragmentByTag("DatePickerDialog");
        java.util.Calendar tomorrow = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Europe/Budapest"));
        tomorrow.add(java.util.Calendar.DATE, 1);
        date.onDayOfMonthSelected(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DATE));
        date.notifyOnDateListener();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd.");
        day.setTimeZone(tomorrow.getTimeZone());
        String expected = day.format(tomorrow.getTime());
        waitFor(() -> contains(view(R.id.dateSelector), expected));
    }
}
