package hu.garvolio.mobiljegy.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ApiError;
import app.core.SessionProvider;
import app.core.UserData;
import app.core.UserPrefsStore;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;

/** A refused call whose reason is an expired session signs the user out; other refusals do not. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void expiredSessionSignsOutAndOpensSignIn() {
        Application app = ApplicationProvider.getApplicationContext();
        UserPrefsStore prefs = new UserPrefsStore(app);
        prefs.getSessionId();
        prefs.saveUserData(new UserData(new CustomerItem(), "anna"), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        main.sessionProvider = new SessionProvider(prefs, null, null, null, null, null, null, null, null, null, null, null, null, null);

        main.handleSessionResult(ApiError.resource("OPERATION_FAILED"));
        assertTrue(prefs.isLoggedIn());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.handleSessionResult(ApiError.resource("SESSION_EXPIRED"));
        assertFalse(new UserPrefsStore(app).isLoggedIn());
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.AUTHENTICATION_ACTIVITY, signIn.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
