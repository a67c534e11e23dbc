package hu.garvolio.mobiljegy.ui.authentication;

import static app.core.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.CustomerRepositoryFacade;
import app.core.ResourceStatus;
import app.core.StubBackend;
import hu.garvolio.mobiljegy.network.model.quickreg.QuickRegItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

/** The sign-in screen as the authentication graph opens it, in the app as it starts, against the stubs/ back end. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private CustomerRepositoryFacade customers;

    @Before
    public void setUp() {
        customers = new CustomerRepositoryFacade(backend.preferences, backend.api);
        backend.preferences.markFirstLaunchDone();
    }


    static NavController nav(AuthenticationActivity host) {
        return Navigation.findNavController(host, R.id.fragment);
    }

    static void signIn(AuthenticationActivity host, String user, String password) {
        ((TextView) host.findViewById(R.id.username_edit_text)).setText(user);
        ((TextView) host.findViewById(R.id.password_edit_text)).setText(password);
        host.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneOpensTheMainScreenWithTheAccountsAndThePushMessage() {
        Intent push = new Intent(ApplicationProvider.getApplicationContext(), AuthenticationActivity.class)
                .putExtra("title", "Sztrájk").putExtra("body", "Ma nem jár a 6-os villamos.");
        AuthenticationActivity host = Robolectric.buildActivity(AuthenticationActivity.class, push).setup().get();

        signIn(host, StubBackend.USER, "Rossz1234");
        waitFor(() -> host.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(host.getString(R.string.reason_invalid_username_or_password),
                ((TextView) host.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(host.billingTypeNavigator.isLoggedIn());

        signIn(host, StubBackend.USER, StubBackend.PASSWORD);
        waitFor(host::isFinishing);
        Intent main = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Sztrájk", main.getStringExtra("title"));
        assertEquals("Ma nem jár a 6-os villamos.", main.getStringExtra("text"));
        assertEquals("1000010001", host.billingTypeNavigator.getAccount().getAccountNumber());
        assertEquals("1000010002", host.billingTypeNavigator.getGreenWalletAccount().getAccountNumber());
        assertTrue(host.billingTypeNavigator.isLoggedIn());
    }

    @Test
    public void anAccountWhoseNumberHoldsADashIsChosenFromTheList() {
        // The second seeded customer has two main accounts, so the list is offered.
        AuthenticationActivity host = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();

        signIn(host, "ket.szamla", "Ket12345");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        waitFor(host::isFinishing);
        assertEquals("11773-0002", host.billingTypeNavigator.getAccount().getAccountNumber());
    }

    @Test
    public void aUserWithOnlyAGreenWalletAccountCanLeaveTheEmptyChoice() {
        AuthenticationActivity host = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();

        signIn(host, "zold.tarca", "Zold1234");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler) != null);
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.id.loginFragment, nav(host).getCurrentDestination().getId());
        assertFalse(host.isFinishing());
    }

    @Test
    public void aSignedInUserAskedForByAScreenGoesBackToIt() {
        backend.preferences.getSessionId();
        backend.signIn();
        // A screen asked for the user back: no main screen, and the request is spent.
        backend.preferences.setPendingReturn(true);
        AuthenticationActivity host = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        waitFor(host::isFinishing);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(host.billingTypeNavigator.isPendingReturn());
    }

    @Test
    public void aUserWithoutBillingDataGivesItAfterSigningInAndGoesOn() {
        QuickRegItem signUp = new QuickRegItem();
        signUp.setUserName("gyors.utas");
        signUp.setPassword("Gyors1234");
        StubBackend.data(customers.quickRegistration(signUp));
        AuthenticationActivity host = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();

        signIn(host, "gyors.utas", "Gyors1234");
        waitFor(() -> nav(host).getCurrentDestination().getId() == R.id.billingTypeFragment);
        // Back from here drops the half-finished sign-in: the sign-in screen stays.
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, nav(host).getCurrentDestination().getId());
        assertFalse(host.billingTypeNavigator.isLoggedIn());

        signIn(host, "gyors.utas", "Gyors1234");
        waitFor(() -> nav(host).getCurrentDestination().getId() == R.id.billingTypeFragment);
        host.findViewById(R.id.person_billing_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.billingInformationFragment, nav(host).getCurrentDestination().getId());
        ((TextView) host.findViewById(R.id.phone_number_edit_text)).setText("+36301112233");
        ((TextView) host.findViewById(R.id.customer_name_edit_text)).setText("Gyors Utas");
        ((TextView) host.findViewById(R.id.zipcode_edit_text)).setText("6720");
        assertEquals("Szeged", ((TextView) host.findViewById(R.id.city_edit_text)).getText().toString());
        ((TextView) host.findViewById(R.id.street_edit_text)).setText("Kárász utca");
        ((TextView) host.findViewById(R.id.street_number_edit_text)).setText("5");
        host.findViewById(R.id.registration_button).performClick();

        waitFor(() -> nav(host).getCurrentDestination().getId() == R.id.registrationFinished);
        assertEquals("Gyors Utas", StubBackend.data(customers.login("gyors.utas", "Gyors1234", "")).getCustomerName());
        host.findViewById(R.id.login_button_finished).performClick();
        assertTrue(host.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPasswordThatBreaksThePolicyIsChangedOnThePolicyScreen() {
        backend.preferences.getSessionId();
        backend.signIn();
        backend.preferences.setCorrectPassword(false);
        AuthenticationActivity host = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        waitFor(() -> nav(host).getCurrentDestination().getId() == R.id.passwordPolicyFragment);

        ((TextView) host.findViewById(R.id.password_edit_text)).setText("UjJelszo99");
        ((TextView) host.findViewById(R.id.password_again_edit_text)).setText("UjJelszo99");
        host.findViewById(R.id.save_button).performClick();

        waitFor(host::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.billingTypeNavigator.isCorrectPassword());
        assertEquals(ResourceStatus.SUCCESS, StubBackend.await(customers.login(StubBackend.USER, "UjJelszo99", "")).getStatus());
    }

    @Test
    public void aGuestGoesOnWithoutSigningIn() {
        AuthenticationActivity host = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        host.findViewById(R.id.skip_button).performClick();

        assertTrue(host.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(host.billingTypeNavigator.isLoggedIn());
    }
}
