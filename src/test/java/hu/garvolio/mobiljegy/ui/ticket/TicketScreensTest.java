package hu.garvolio.mobiljegy.ui.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.core.QrCameraSource;
import app.core.StubBackend;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

/** The ticket screens from the main screen: the bought ticket is listed, scanned at the entry point, and shown validated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TicketApp.class)
public class TicketScreensTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void aListedTicketScannedAtTheEntryPointShowsItsValidation() {
        MainActivity main = startWithATicketInTheCodeReader();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);

        QrCameraSource.show("M2-1");

        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ticketValidationFragment);
        TextView product = main.findViewById(R.id.productNameTextView);
        assertEquals("Vonaljegy", product.getText().toString());
        assertEquals(main.getString(R.string.mj_lbl_full_fare_en), ((TextView) main.findViewById(R.id.validityEnTextView)).getText().toString());
    }

    @Test
    public void anEntryPointOfAnotherOwnerSendsTheScanBackToTheListWithItsReason() {
        MainActivity main = startWithATicketInTheCodeReader();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);

        // A suburban railway station does not take the city's ticket.
        QrCameraSource.show("H5-1");

        waitFor(() -> nav.getCurrentDestination().getId() == R.id.purchasedTicketsFragment);
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.entry_point_not_connected_to_group), message.getText().toString());
    }

    /** Buys a ticket, starts the main screen, waits for the ticket's card and opens the code reader for it. */
    private MainActivity startWithATicketInTheCodeReader() {
        TicketBackend tickets = new TicketBackend(backend);
        ProductDetailItem ticket = tickets.buy("BKV_SINGLE");
        TicketApp.services(tickets);
        shadowOf(backend.app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        assertEquals(R.id.purchasedTicketsFragment, nav.getCurrentDestination().getId());
        // The card's validate button opens the code reader with these arguments.
        Bundle reader = new Bundle();
        reader.putString("purchase_id", ticket.getPurchaseId());
        reader.putString("token_id", ticket.getTokenId());
        nav.navigate(R.id.action_purchasedTicketsFragment_to_codeReaderFragment, reader);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
