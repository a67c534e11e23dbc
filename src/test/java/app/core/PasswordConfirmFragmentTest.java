/*
 * Hosts PasswordConfirmFragment in a small activity whose injector gives the fragment a
 * SessionProvider holding a stubbed PasswordConfirmViewModel. The test then types passwords and
 * presses next. The stubbed sign-in answers at once through a MutableLiveData. The test checks, in
 * order, the empty-field error, the refusal shown in a snackbar, and the hook that the right
 * password reaches.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegyapp.R;

/** The password step: only the signed-in user's right password reaches the screen's hook. */
@RunWith(RobolectricTestRunner.class)
public class PasswordConfirmFragmentTest {

    /**
     * The injector only sets the view-model factory. The factory sits in a static field because
     * Robolectric, not the test, creates the activity.
     */
    public static class Host extends AppCompatActivity implements HasSupportFragmentInjector {
        static SessionProvider factory;

        @Override
        public AndroidInjector<Fragment> supportFragmentInjector() {
            return fragment -> ((PasswordConfirmFragment) fragment).viewModelFactory = factory;
        }
    }

    /**
     * The override records whether the fragment reached its success hook.
     */
    public static class Confirm extends PasswordConfirmFragment {
        boolean confirmed;

        @Override
        public void onPasswordConfirmed() {
            confirmed = true;
        }
    }

    @Test
    public void wrongPasswordShowsTheReasonAndRightOneConfirms() {
        Application app = ApplicationProvider.getApplicationContext();
        UserPrefsStore prefs = new UserPrefsStore(app);
        prefs.getSessionId();
        prefs.saveUserData(new UserData(new CustomerItem(), "anna"), true);
        // The back end's sign-in: "anna" / "titok" is right, anything else is refused.
        Host.factory = new SessionProvider(prefs, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // The stubbed sign-in returns an already-filled LiveData, so the answer is there as soon
        // as it is observed.
        Host.factory.add(PasswordConfirmViewModel.class, () -> new PasswordConfirmViewModel(prefs,
                (user, password, clientId) -> new MutableLiveData<Resource<CustomerItem>>(
                        "anna".equals(user) && "titok".equals(password)
                                ? Resource.success(new CustomerItem())
                                : ApiError.resource("INVALID_USERNAME_OR_PASSWORD"))));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Confirm screen = new Confirm();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        View root = screen.requireView();
        EditText password = root.findViewById(R.id.passwordEditText);

        root.findViewById(R.id.nextButton).performClick();
        // With the field empty, the message appears on the input layout.
        assertEquals(app.getString(R.string.password_confirm_empty),
                String.valueOf(((TextInputLayout) root.findViewById(R.id.passwordInputLayout)).getError()));

        password.setText("rossz");
        root.findViewById(R.id.nextButton).performClick();
        // Running the main looper's pending tasks lets the refusal reach the screen before the
        // snackbar text is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.confirmed);
        TextView snackbarText = host.findViewById(com.google.android.material.R.id.snackbar_text);
        // The INVALID_USERNAME_OR_PASSWORD reason is shown through its message resource in a
        // snackbar on the host.
        assertEquals(app.getString(R.string.reason_invalid_username_or_password), snackbarText.getText().toString());

        password.setText("titok");
        root.findViewById(R.id.nextButton).performClick();
        // No looper idling comes before this check, so the success path is expected to reach the
        // hook during the click itself.
        assertTrue(screen.confirmed);
    }
}
