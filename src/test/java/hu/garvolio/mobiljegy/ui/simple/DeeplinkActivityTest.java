/*
 * Opens `DeeplinkActivity` with view intents for the two link kinds and checks where each id ends
 * up in the shared services. A pay link's `trnId` goes into the `RechargeViewModel`. A cart link's
 * `cartId` goes into the cart setting and the ticket service. After a delay on the main looper,
 * the activity finishes and starts `MainActivity`. Both activities in the test answer to the same
 * `SessionProvider`, so the values the second link sets are read through the first activity's
 * factory.
 */
package hu.garvolio.mobiljegy.ui.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.core.RechargeViewModel;
import app.core.SessionProvider;
import app.core.ViewIds;
import hu.garvolio.mobiljegy.ui.main.MainActivity;

/** The bank's page returns through a deep link: its id waits for the screen that resumes (the recharge, the cart), then the app opens. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {

    @Test
    public void payAndCartLinksHandTheirIdsOn() {
        DeeplinkActivity pay = open("ticketapp://deeplink.example/pay?trnId=T42");
        // The activity's view-model factory is the `SessionProvider`, which also holds the cart
        // and ticket services.
        SessionProvider services = (SessionProvider) pay.viewModelFactory;
        // The recharge screen, resuming in the main activity, reads it from its view model.
        assertEquals("T42", services.create(RechargeViewModel.class).getPendingTransactionId());
        assertNull(services.cart.getSettingsValue());
        assertEquals("Checking the payment…", ((TextView) pay.findViewById(ViewIds.progressText)).getText().toString());

        // Advancing the main looper's clock by 2000 ms runs the delayed step that finishes the
        // activity and starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(pay.isFinishing());
        Intent main = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Compared with equals, so the intent carries exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());

        // The pending id is cleared first, so the final assertion shows that the cart link does
        // not set one.
        services.create(RechargeViewModel.class).setPendingTransactionId(null);
        open("ticketapp://deeplink.example/cart?cartId=C7");
        assertEquals("C7", services.cart.getSettingsValue());
        assertEquals("C7", services.tickets.getCartId());
        assertNull(services.create(RechargeViewModel.class).getPendingTransactionId());
    }

    private static DeeplinkActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // `setup` brings the activity to resumed, so it has handled its link by the time it is
        // returned.
        return Robolectric.buildActivity(DeeplinkActivity.class, intent).setup().get();
    }
}
