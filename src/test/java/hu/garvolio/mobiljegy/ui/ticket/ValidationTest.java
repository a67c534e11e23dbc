/*
 * Checks validation at three levels: the QR scanner pipeline fed by QrCameraSource.show, a
 * validation request through TicketViewModel against the stub back end, and the code reader's
 * recent-scan check. setUp builds a freshly signed-in TicketBackend and a view model on it before
 * each test.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import static app.core.StubBackend.await;
import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.Barcode;
import app.core.BarcodeScanProcessor;
import app.core.QrCameraSource;
import app.core.ResourceStatus;
import app.core.ScannedItem;
import app.core.StubBackend;
import app.core.TicketViewModel;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.validation.ValidationResult;
import hu.garvolio.mobiljegy.ui.ticket.qrcode.CodeReaderFragment;

/** Validation by scanning: the scanner, the back end's answer, and the rescan within three minutes. */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private TicketBackend tickets;
    private TicketViewModel viewModel;

    @Before
    public void setUp() {
        tickets = new TicketBackend(backend);
        viewModel = new TicketViewModel(backend.preferences, tickets.tickets, tickets.facades);
    }

    @Test
    public void theScannerReportsTheCodeInFrontOfTheCameraOnce() {
        List<String> found = new ArrayList<>();
        BarcodeScanProcessor.BarcodeListener listener = new BarcodeScanProcessor.BarcodeListener() {
            @Override
            public void onBarcodeFound(Barcode barcode) {
                found.add(barcode.getRawValue());
            }

            @Override
            public void onFailure(Exception e) {
            }
        };
        // The camera source gets a null argument; the frame processor set on it next receives what
        // show feeds in.
        QrCameraSource camera = new QrCameraSource(null);
        camera.setFrameProcessor(new BarcodeScanProcessor(listener));

        QrCameraSource.show("M2-1");
        QrCameraSource.show("M2-2");
        shadowOf(Looper.getMainLooper()).idle();

        // After idling, the listener has seen only M2-1; the second code shown never reaches it.
        assertEquals(List.of("M2-1"), found);
        camera.release();
    }

    @Test
    public void aValidationHandsOutTheSecretAndANewToken() {
        ProductDetailItem ticket = tickets.buy("BKV_SINGLE");

        // The ticket is validated at M2-1 with the token it was bought with.
        ValidationResult result = data(viewModel.validateTicket(ticket.getPurchaseId(), "M2-1", ticket.getTokenId()));

        assertNotNull(result.getValidationDetail().getSecret().getCurrent().getImage());
        String newToken = result.getValidationDetail().getNewTokenId();
        assertNotEquals(ticket.getTokenId(), newToken);
        // The old token no longer validates: the ticket's next validation takes the new one.
        assertEquals(ResourceStatus.ERROR, await(viewModel.validateTicket(ticket.getPurchaseId(), "M2-2", ticket.getTokenId())).getStatus());
        assertEquals(ResourceStatus.SUCCESS, await(viewModel.validateTicket(ticket.getPurchaseId(), "M2-2", newToken)).getStatus());
    }

    @Test
    public void theSameCodeScannedAgainWithinThreeMinutesIsARescan() {
        CodeReaderFragment reader = new CodeReaderFragment();
        // checkRecentShown keeps its scans in the view model, which is read back below with
        // getRecentScans.
        reader.ticketViewModel = viewModel;

        // The first scan of a purchase id and entry point pair returns false and is recorded, and
        // the same pair again returns true. A different station or a different purchase counts as
        // a new scan.
        assertFalse(reader.checkRecentShown("P1", "M2-1"));
        assertTrue(reader.checkRecentShown("P1", "M2-1"));
        assertFalse(reader.checkRecentShown("P1", "M2-2"));
        assertFalse(reader.checkRecentShown("P2", "M2-1"));

        // Three minutes and a second later the same code counts as a new scan.
        List<ScannedItem> scans = viewModel.getRecentScans();
        // Moves each recorded time back by 181,000 ms, three minutes (180,000 ms) plus one second,
        // just past the rescan window.
        for (ScannedItem scan : scans) scan.setScannedTime(scan.getScannedTime() - 181_000L);
        // The shifted list is written back before the check.
        viewModel.setRecentScans(scans);
        assertFalse(reader.checkRecentShown("P1", "M2-1"));
    }
}
