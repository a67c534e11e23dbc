package hu.garvolio.mobiljegy.ui.authentication;

import static app.core.StubBackend.PASSWORD;
import static app.core.StubBackend.USER;
import static app.core.StubBackend.await;
import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AuthTokenStore;
import app.core.BillingViewModel;
import app.core.CustomerRepositoryFacade;
import app.core.PasswordViewModel;
import app.core.ReasonCode;
import app.core.RegistrationViewModel;
import app.core.ResourceStatus;
import app.core.SessionProvider;
import app.core.StubBackend;
import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;
import hu.garvolio.mobiljegyapp.R;

/** The sign-up and forgotten-password steps, each through its screen's view model. */
@RunWith(RobolectricTestRunner.class)
public class SignUpAndResetTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private CustomerRepositoryFacade customers;
    private SessionProvider factory;

    @Before
    public void setUp() {
        customers = new CustomerRepositoryFacade(backend.preferences, backend.api);
        factory = new SessionProvider(backend.preferences, customers, new AuthTokenStore(backend.preferences, backend.api), null, null, null, null);
    }

    @Test
    public void aFreeUserNameIsRegisteredWithTheBillingStepsData() {
        RegistrationViewModel form = factory.create(RegistrationViewModel.class);
        assertFalse(data(form.checkUsernameAvailability(USER)).isIsAvailable());
        assertTrue(data(form.checkUsernameAvailability("uj.utas")).isIsAvailable());

        RegistrationItem item = new RegistrationItem();
        item.setUserName("uj.utas");
        item.setPassword("Titok1234");
        form.register(item);
        // The billing steps fill in the same item, through their own view model.
        BillingViewModel billing = factory.create(BillingViewModel.class);
        assertSame(item, billing.getRegistrationItem());
        item.setCustomerName("Új Utas");
        assertEquals("HU", billing.loadCountries(backend.app.getResources().openRawResource(R.raw.country_code))
                .getValue().get(0).getCode());

        assertTrue(data(billing.register()).getCustomerNumber() > 0);
        assertFalse(data(form.checkUsernameAvailability("uj.utas")).isIsAvailable());
        assertEquals(ReasonCode.CUSTOMER_NOT_ACTIVATED, ReasonCode.of(await(customers.login("uj.utas", "Titok1234", "")).getError()));
    }

    @Test
    public void theMailedPinLetsTheUserSetANewPassword() {
        PasswordViewModel forgot = factory.create(PasswordViewModel.class);
        assertNull(forgot.getPinCode());
        assertEquals(ResourceStatus.SUCCESS, await(forgot.requestPasswordReset(USER)).getStatus());
        forgot.setCustomerNumber(USER);

        // Each step is a screen with its own view model.
        PasswordViewModel pinScreen = factory.create(PasswordViewModel.class);
        assertEquals(USER, pinScreen.getPinCode());
        String pin = backend.server.state().issuedPin(USER);
        assertEquals(ReasonCode.INVALID_PIN, ReasonCode.of(await(pinScreen.verifyPinCode(pin.equals("0000") ? "1111" : "0000")).getError()));
        String customerNumber = data(pinScreen.verifyPinCode(pin)).getCustomer().getCustomerNumber();

        PasswordViewModel newPassword = factory.create(PasswordViewModel.class);
        assertEquals(ResourceStatus.SUCCESS, await(newPassword.changePassword(customerNumber, "UjJelszo99")).getStatus());
        newPassword.setCustomerNumber(null);
        newPassword.clearCustomerNumber();

        assertNull(newPassword.getPinCode());
        assertEquals(ResourceStatus.ERROR, await(customers.login(USER, PASSWORD, "")).getStatus());
        assertEquals(customerNumber, data(customers.login(USER, "UjJelszo99", "")).getCustomerNumber());
    }
}
