/*
 * Runs the ticket flows end to end on MainActivity against the stub back end under Robolectric.
 * The private helpers buy a ticket through TicketBackend, optionally validate it, start the
 * activity and wait for its card, and can then press the card's validate button to reach the code
 * reader. Each test then drives the screens by clicks, QrCameraSource.show or
 * NavController.navigate, and polls with waitFor until the expected destination or view state
 * appears. The bought field carries the purchase from the helper to the test, which passes it as a
 * navigation argument or compares ids with it.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import static app.core.StubBackend.data;
import static app.core.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Executors;

import app.core.QrCameraSource;
import app.core.StubBackend;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceRequest;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.ticket.history.HistoryFragment;
import hu.garvolio.mobiljegy.ui.ticket.history.HistoryHeaderItemView;
import hu.garvolio.mobiljegyapp.R;

/** The ticket screens from the main screen: the bought ticket is listed, scanned at the entry point, and shown validated. */
@RunWith(RobolectricTestRunner.class)
public class TicketScreensTest {

    /**
     * JUnit makes a new instance per test, so every test starts on a fresh StubBackend.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void aListedTicketScannedAtTheEntryPointShowsItsValidationAndSetsItsExpiryReminder() throws Exception {
        // Local notifications are switched on before the screen starts; the expiry reminder
        // checked at the end of the test depends on this.
        backend.preferences.setLocalNotificationEnabled(true);
        try {
            // getInstance throws IllegalStateException while WorkManager is not initialized, and
            // the catch then initializes it with a single-thread executor.
            WorkManager.getInstance(backend.app);
        } catch (IllegalStateException notYet) {
            // WorkManager is process-wide: the first test that needs it sets it up.
            WorkManager.initialize(backend.app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        // Leaves the app on the code reader, with the camera permission granted.
        MainActivity main = startWithATicketInTheCodeReader();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);

        // Feeds the text M2-1 to the camera source as the code in front of the camera.
        QrCameraSource.show("M2-1");

        // The scan is handled asynchronously, so the test waits for navigation to reach the
        // validation screen.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ticketValidationFragment);
        TextView product = main.findViewById(R.id.productNameTextView);
        assertEquals("Vonaljegy", product.getText().toString());
        assertEquals(main.getString(R.string.mj_lbl_full_fare_en), ((TextView) main.findViewById(R.id.validityEnTextView)).getText().toString());
        // The ticket page shows the back end's secret picture.
        String page = new String(Base64.decode(shadowOf((WebView) main.findViewById(R.id.secretWebView)).getLastLoadData().data, Base64.DEFAULT));
        assertTrue(page.contains("<svg id=\"secret_svg\""));
        // The reminder waits for the ticket's end.
        List<WorkInfo> reminders = WorkManager.getInstance(backend.app).getWorkInfosByTag("notification_local_tag").get();
        assertEquals(1, reminders.size());
        assertEquals(WorkInfo.State.ENQUEUED, reminders.get(0).getState());
    }

    @Test
    public void anEntryPointOfAnotherOwnerSendsTheScanBackToTheListWithItsReason() {
        MainActivity main = startWithATicketInTheCodeReader();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);

        // A suburban railway station does not take the city's ticket.
        QrCameraSource.show("H5-1");

        // The rejected scan sends navigation back to the purchased tickets list.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.purchasedTicketsFragment);
        // The snackbar view shows up after the navigation, so it is polled for separately before
        // its text is read.
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.entry_point_not_connected_to_group), message.getText().toString());
    }

    @Test
    public void aTicketIsValidatedAtAStationOfItsOwnersMetroLine() {
        MainActivity main = startWithATicket();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        Bundle product = new Bundle();
        product.putSerializable("PRODUCT", bought);
        // Goes straight to the favourite lines screen with the bought ticket under the PRODUCT
        // key; idling the main looper lets the fragment transaction run.
        nav.navigate(R.id.action_purchasedTicketsFragment_to_favoriteSubwayLinesFragment, product);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lines = main.findViewById(R.id.subwayLinesRecyclerView);
        // The two lines of the ticket's owner, M2 and M3.
        waitFor(() -> lines.getAdapter().getItemCount() == 2);

        // Tapping the first line, M2, opens its stations, and the toolbar shows that metro's name.
        tap(lines, 0);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.favoriteSubwayLineStationsFragment);
        RecyclerView stations = main.findViewById(R.id.subwayLineStationsRecyclerView);
        waitFor(() -> stations.getAdapter().getItemCount() == 4);
        assertEquals(main.getString(R.string.lbl_metro_name_2), ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // Tapping the third station validates the ticket there and opens the validation screen.
        tap(stations, 2);

        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ticketValidationFragment);
        assertEquals("Vonaljegy", ((TextView) main.findViewById(R.id.productNameTextView)).getText().toString());
    }

    @Test
    public void aValidTicketsDetailShowsItsCodeFullScreen() {
        // The ticket is validated before the screen starts, so its detail can show a code.
        MainActivity main = startWithATicket(true);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        Bundle data = new Bundle();
        data.putSerializable("data", bought);
        // The detail screen takes the ticket under the data key.
        nav.navigate(R.id.action_purchasedTicketsFragment_to_purchasedTicketDetailFragment, data);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView code = main.findViewById(R.id.qr_code);
        // The code image is filled in asynchronously, so the click waits until the ImageView has a
        // drawable.
        waitFor(() -> code.getDrawable() != null);

        main.findViewById(R.id.qr_code_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.codeShowingFragment, nav.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.qr_code).getVisibility());
        // The full-screen code sets the window brightness to its maximum, 1.0.
        assertEquals(1.0f, main.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void theHistoryListsOnlyThePastTicketUnderItsDayAndOpensItsDetails() {
        TicketBackend tickets = new TicketBackend(backend);
        ProductDetailItem refunded = tickets.buy("BKV_SINGLE");
        // Cancelling this ticket makes it the history's only entry; the ticket bought next by
        // startWithATicket stays active and is not listed there.
        data(tickets.tickets.cancelPurchase("1000010001", refunded.getPurchaseId()));
        MainActivity main = startWithATicket();
        // The history button's handler (its click listener skips clicks that follow another too closely).
        ((ActivePurchasesFragment) host(main)).onHistoryClicked(null);
        // Idling the main looper runs the navigation queued by the handler.
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        assertEquals(R.id.historyFragment, nav.getCurrentDestination().getId());
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // Two rows: a day header and the cancelled ticket beneath it.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(HistoryHeaderItemView.class, ((HistoryFragment) host(main)).itemAdapter.getAdapterItem(0).getClass());

        // The ticket row at position 1, just below the header, opens the history details with its
        // id and refunded status.
        tap(rows, 1);

        assertEquals(R.id.historyTicketDetails, nav.getCurrentDestination().getId());
        assertEquals(refunded.getPurchaseId(), ((TextView) main.findViewById(R.id.id_text)).getText().toString());
        assertEquals(main.getString(R.string.lbl_refunded_status), ((TextView) main.findViewById(R.id.status_text)).getText().toString());
    }

    @Test
    public void aTicketBoughtOnAnotherPhoneIsMovedHereWithANewToken() {
        TicketBackend tickets = new TicketBackend(backend);
        // The ticket comes from another phone, so its card starts without a token on this device.
        bought = tickets.buyElsewhere("BKV_SINGLE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        ActivePurchasesFragment list = (ActivePurchasesFragment) host(main);
        assertEquals(null, list.notValidatedItems.get(0).getTokenId());

        // Measured and laid out by hand, so the first card has a view holder whose button can be
        // checked and clicked.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        View assign = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.assignButton);
        assertTrue(assign.isShown());
        // The assign button opens a confirmation dialog, and its positive button starts the move.
        assign.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Polls until the reloaded list shows a token for the moved ticket.
        waitFor(() -> !list.notValidatedItems.isEmpty() && list.notValidatedItems.get(0).getTokenId() != null);
        String token = list.notValidatedItems.get(0).getTokenId();
        // The same token is stored locally for the signed-in customer.
        assertEquals(token, list.findToken(list.viewModel.tokenMap(), list.viewModel.currentCustomerId(), bought.getPurchaseId()).getTokenId());
        // The back end now hands the token to this phone only.
        assertEquals(token, data(tickets.tickets.getPurchaseInfo(bought.getPurchaseId())).getProductDetailItem().getTokenId());

        // The other phone takes it back: the token kept here is refused, and the card can be moved here again.
        data(tickets.otherPhone.assignPurchaseToDevice(bought.getPurchaseId(), new AssignPurchaseToDeviceRequest()));
        // Reloading by hand makes the fragment fetch the purchases again, and the wait ends when
        // the card shows no token.
        list.loadPurchasedProducts();
        waitFor(() -> !list.notValidatedItems.isEmpty() && list.notValidatedItems.get(0).getTokenId() == null);
    }

    /**
     * The fragment now shown in the navigation host, the primary navigation fragment of the host's
     * child fragment manager.
     */
    private static Fragment host(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Measures at full width with the height capped at 1920 and lays out at the measured height so
     * the row's holder exists, then idles the main looper to run the click's effects.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by startWithATicket and by the moved-ticket test, and read afterwards by the same test.
     */
    private ProductDetailItem bought;

    /**
     * By default the ticket is left unvalidated.
     */
    private MainActivity startWithATicket() {
        return startWithATicket(false);
    }

    /** Buys a ticket (and validates it, when asked), starts the main screen and waits for the ticket's card. */
    private MainActivity startWithATicket(boolean validated) {
        // Each call builds a new TicketBackend, which signs in again on the same stub back end.
        TicketBackend tickets = new TicketBackend(backend);
        bought = tickets.buy("BKV_SINGLE");
        if (validated) data(tickets.tickets.validateTicket(bought.getPurchaseId(), "M2-1", bought.getTokenId()));
        // The camera permission is granted before the activity starts, so the code reader can open
        // its camera.
        shadowOf(backend.app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        // The main screen opens on the purchased tickets list.
        assertEquals(R.id.purchasedTicketsFragment, nav.getCurrentDestination().getId());
        return main;
    }

    /** As startWithATicket, then opens the code reader with the ticket card's validate button. */
    private MainActivity startWithATicketInTheCodeReader() {
        MainActivity main = startWithATicket();
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        // The height is capped at 1920 and the list laid out at its measured height, so the first
        // card has a holder.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        cards.layout(0, 0, 1080, cards.getMeasuredHeight());
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.validateButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card's validate button leads to the code reader.
        assertEquals(R.id.codeReaderFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        return main;
    }
}
