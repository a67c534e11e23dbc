/*
 * Tests MainActivity in two ways. Some tests build the activity directly with Robolectric and call
 * its members; others play text steps through Start, which returns what each screen shows as
 * strings, and check the last entries. The step lists start from start/example.steps, read
 * relative to the working directory, with taps appended. NATIVE graphics mode makes Robolectric
 * use real native drawing.
 */
package hu.garvolio.mobiljegy.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import app.core.ApiError;
import app.core.SessionProvider;
import app.core.StubBackend;
import app.core.UserData;
import app.core.UserPrefsStore;
import hu.garvolio.mobiljegy.Start;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;

/**
 * The main screen: an expired session signs the user out; the back end's minimum version, the
 * "no connection" line and the language chosen in the settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void belowTheBackEndsMinimumVersionThePurchaseTabAsksForTheUpdate() throws Exception {
        // Raises the back end's minimum Android version to 10.3.4, which this test expects to be
        // above the app's own.
        backend.server.state().setAndroidMinVersion("10.3.4");
        List<String> steps = Files.readAllLines(Paths.get("start/example.steps"));
        steps.add("tap purchaseNavigation");
        List<String> shown = new Start().play(steps);
        // The last shown string is the purchase tab after the appended tap.
        String purchase = shown.get(shown.size() - 1);
        assertTrue(purchase, purchase.contains("Please update the app to buy tickets.") && !purchase.contains("Jegyek"));
    }

    @Test
    public void theNoConnectionLineGoesOnceTheBackEndAnswers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shows the no-connection line first, so its hiding can be seen.
        main.shakeConnectivityText();
        assertEquals(View.VISIBLE, main.connectivityStatusText.getVisibility());
        // One successful answer from the back end hides the line once the looper idles.
        StubBackend.await(main.sessionProvider.customerRepositoryFacade.getServerTime());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.connectivityStatusText.getVisibility());
    }

    @Test
    public void choosingMagyarInTheSettingsShowsHungarianTexts() throws Exception {
        List<String> steps = Files.readAllLines(Paths.get("start/example.steps"));
        steps.addAll(Arrays.asList("tap settingsNavigation", "tap language_button", "tap Magyar", "tap purchaseNavigation",
                "tap settingsNavigation"));
        List<String> shown = new Start().play(steps);
        // The last three entries belong to the last three taps: size-3 is the screen right after
        // "tap Magyar", size-2 the purchase tab, size-1 settings again.
        String restarted = shown.get(shown.size() - 3);
        assertTrue(restarted, restarted.contains("Beállítások") && restarted.contains("Nincs érvényes jegye."));
        assertTrue(shown.get(shown.size() - 2), shown.get(shown.size() - 2).contains("HÉV-jegyek"));
        // The payment method line in settings shows its Hungarian text.
        assertTrue(shown.get(shown.size() - 1), shown.get(shown.size() - 1).contains("[payment_method_value] Új bankkártya"));
    }

    @Test
    public void aGuestChoosesMagyarToo() throws Exception {
        // A guest gets past the welcome and two tutorial pages without signing in and uses the
        // settings button meant for guests.
        List<String> shown = new Start().play(Arrays.asList("tap get_started_button", "tap skip_button", "tap skip_button",
                "tap settingsNavigation", "tap language_button_not_login", "tap Magyar"));
        String restarted = shown.get(shown.size() - 1);
        assertTrue(restarted, restarted.contains("A jegyei megtekintéséhez jelentkezzen be."));
    }

    @Test
    public void expiredSessionSignsOutAndOpensSignIn() {
        Application app = ApplicationProvider.getApplicationContext();
        UserPrefsStore prefs = new UserPrefsStore(app);
        prefs.getSessionId();
        prefs.saveUserData(new UserData(new CustomerItem(), "anna"), true);
        // Built without setup, so no lifecycle runs and the session provider can be replaced over
        // the same preferences.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        main.sessionProvider = new SessionProvider(prefs, null, null, null, null, null, null, null, null, null, null, null, null, null);

        // An error other than SESSION_EXPIRED leaves the user signed in and starts nothing.
        main.handleSessionResult(ApiError.resource("OPERATION_FAILED"));
        assertTrue(prefs.isLoggedIn());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.handleSessionResult(ApiError.resource("SESSION_EXPIRED"));
        // A new UserPrefsStore reads the stored state, so the sign-out is shown as saved, not only
        // held in memory.
        assertFalse(new UserPrefsStore(app).isLoggedIn());
        Intent signIn = shadowOf(main).getNextStartedActivity();
        // The started activity is the authentication screen, and main finishes.
        assertEquals(MainActivity.AUTHENTICATION_ACTIVITY, signIn.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
