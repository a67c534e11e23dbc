/*
 * Drives the sign-in graph of AuthenticationActivity under Robolectric against the StubBackend
 * rule, whose server state the tests read back (activation codes, issued PINs). setUp marks the
 * first launch done before the activity is built, so the graph opens on sign-in rather than on the
 * first-run welcome shown in WelcomeAndTutorialsTest. It also builds a CustomerRepositoryFacade
 * over the same preferences and API, so outcomes are checked through the repository as well as on
 * screen. Helpers type into views, read the current snackbar and press a button of the latest
 * AlertDialog, idling the main looper so navigation and posted work finish before each assertion.
 */
package hu.garvolio.mobiljegy.ui.authentication;

import static app.core.StubBackend.PASSWORD;
import static app.core.StubBackend.USER;
import static app.core.StubBackend.await;
import static app.core.StubBackend.data;
import static hu.garvolio.mobiljegy.ui.authentication.LoginFragmentTest.nav;
import static hu.garvolio.mobiljegy.ui.authentication.LoginFragmentTest.signIn;
import static app.core.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.CustomerRepositoryFacade;
import app.core.ReasonCode;
import app.core.ResourceStatus;
import app.core.StubBackend;
import hu.garvolio.mobiljegyapp.R;

/** Signing up in three steps, and a forgotten password, on the screens of the sign-in graph. */
@RunWith(RobolectricTestRunner.class)
public class SignUpAndResetTest {

    /**
     * JUnit makes a new test instance, and so a new StubBackend, for each test method.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    private CustomerRepositoryFacade customers;
    private AuthenticationActivity host;

    @Before
    public void setUp() {
        // Uses the backend's preferences and API, so its logins reach the same stub server whose
        // codes and PINs the tests read.
        customers = new CustomerRepositoryFacade(backend.preferences, backend.api);
        // Must run before buildActivity, because the activity reads the first-launch flag while it
        // is set up.
        backend.preferences.markFirstLaunchDone();
        host = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    }

    /**
     * Sets text straight on the view, so text watchers run at once but anything they post waits
     * for the next idle or waitFor.
     */
    private void type(int id, String text) {
        ((TextView) host.findViewById(id)).setText(text);
    }

    /**
     * Returns null while no snackbar is attached, which the waitFor loops use to mean "not shown
     * yet".
     */
    private String snackbar() {
        View text = host.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /**
     * The dialog appears only after an asynchronous response, so this waits for a showing
     * AlertDialog, clicks the button given by which (for example DialogInterface.BUTTON_POSITIVE),
     * then idles so the click's result runs.
     */
    private void clickDialogButton(int which) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewUserSignsUpWithAFreeNameAndIsOfferedTheActivationMailAgain() {
        // Step one of sign-up opens from the sign-in screen's registration button.
        host.findViewById(R.id.registration_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(R.id.username_edit_text, USER);
        type(R.id.email_edit_text, "uj.utas@example.com");
        type(R.id.phone_edit_text, "+36301234567");
        type(R.id.password_edit_text, "Titok1234");
        type(R.id.password_again_edit_text, "Titok1234");
        host.findViewById(R.id.privacy_statement_switch).performClick();
        host.findViewById(R.id.business_rules_switch).performClick();
        // USER is a name the stub already holds, so this first submit must be refused with the
        // not-available snackbar.
        host.findViewById(R.id.registration_next).performClick();
        waitFor(() -> snackbar() != null);
        assertEquals(host.getString(R.string.lbl_registration_username_not_available), snackbar());

        // Only the name changes; every other field and both switches keep their state, so the
        // resubmit differs by the name alone.
        type(R.id.username_edit_text, "uj.utas");
        host.findViewById(R.id.registration_next).performClick();
        waitFor(() -> nav(host).getCurrentDestination().getId() == R.id.billingTypeFragment);
        host.findViewById(R.id.person_billing_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing person billing hides the phone field of the billing form.
        assertEquals(View.GONE, host.findViewById(R.id.phone_number_input_layout).getVisibility());
        type(R.id.customer_name_edit_text, "Új Utas");
        type(R.id.zipcode_edit_text, "6720");
        type(R.id.street_edit_text, "Kárász utca");
        type(R.id.street_number_edit_text, "5");
        host.findViewById(R.id.registration_button).performClick();
        // registrationFinished is the third step.
        waitFor(() -> nav(host).getCurrentDestination().getId() == R.id.registrationFinished);
        host.findViewById(R.id.login_button_finished).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, nav(host).getCurrentDestination().getId());
        // The next registration starts empty.
        host.findViewById(R.id.registration_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening sign-up shows an empty name field even though "uj.utas" was typed before.
        assertEquals("", ((TextView) host.findViewById(R.id.username_edit_text)).getText().toString());
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // False means sign-in is the only entry left, so the finished sign-up screens were removed
        // from the back stack.
        assertFalse(nav(host).popBackStack());

        // Not activated yet: signing in offers the activation e-mail again.
        String firstCode = backend.server.state().activationCode("uj.utas");
        signIn(host, "uj.utas", "Titok1234");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> host.getString(R.string.lbl_login_activation_email_sent).equals(ShadowToast.getTextOfLatestToast()));
        // Asking again replaced the activation code with a different one.
        assertFalse(firstCode.equals(backend.server.state().activationCode("uj.utas")));
        // Sending the mail does not activate the account: a direct login still fails with
        // CUSTOMER_NOT_ACTIVATED.
        assertEquals(ReasonCode.CUSTOMER_NOT_ACTIVATED, ReasonCode.of(await(customers.login("uj.utas", "Titok1234", "")).getError()));
    }

    @Test
    public void theMailedPinLetsTheUserSetANewPassword() {
        // On the sign-in screen this button opens the reset screen, where the PIN field stays
        // hidden until a PIN is sent.
        host.findViewById(R.id.forget_password_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, host.findViewById(R.id.pin_code_text).getVisibility());
        // The spaces must be dropped before the request, since the server's PIN is then looked up
        // under USER alone.
        type(R.id.username_edit_text, " " + USER + " ");
        host.findViewById(R.id.forget_password_button).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.pinCodeFragment, nav(host).getCurrentDestination().getId());

        String pin = backend.server.state().issuedPin(USER);
        // Picks a PIN that surely differs from the issued one: "1111" if the real PIN is "0000",
        // otherwise "0000".
        type(R.id.pin_code_edit_text, pin.equals("0000") ? "1111" : "0000");
        // Typing a PIN submits it with no button; waiting also for the field to be enabled again
        // keeps the right PIN from being typed while the check is still running.
        waitFor(() -> snackbar() != null && host.findViewById(R.id.pin_code_edit_text).isEnabled());
        assertEquals(host.getString(R.string.reason_invalid_pin), snackbar());
        type(R.id.pin_code_edit_text, pin);
        waitFor(() -> nav(host).getCurrentDestination().getId() == R.id.changePasswordFragment);

        type(R.id.password_edit_text, "UjJelszo99");
        type(R.id.password_again_edit_text, "UjJelszo98");
        host.findViewById(R.id.save_new_password).performClick();
        TextInputLayout again = host.findViewById(R.id.password_again_input_layout);
        // String.valueOf because getError returns a CharSequence, which would print "null" if no
        // error were set.
        assertEquals(host.getString(R.string.lbl_password_validation_not_matching_error), String.valueOf(again.getError()));
        // Once the two match, the mismatch error goes.
        type(R.id.password_again_edit_text, "UjJelszo99");
        // Idles before saving again so work posted by the edit has run.
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.save_new_password).performClick();
        assertNull(again.getError());
        waitFor(() -> nav(host).getCurrentDestination().getId() == R.id.loginFragment);
        // The old PASSWORD no longer works, and the new one logs in validated.
        assertEquals(ResourceStatus.ERROR, await(customers.login(USER, PASSWORD, "")).getStatus());
        assertTrue(data(customers.login(USER, "UjJelszo99", "")).isValidated());
    }
}
