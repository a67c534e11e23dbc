/*
 * Drives CustomerRepositoryFacade against the stub back end that the StubBackend rule provides.
 * Each call's result is read either with data, which hands over the payload, or with await, which
 * keeps the whole Resource for status and error checks. Each test walks one customer flow in
 * order: reading and editing the profile, registration with activation, quick registration, and
 * the two ways to change a password. Later steps rely on state that earlier steps left in the stub
 * server.
 */
package app.core;

import static app.core.StubBackend.PASSWORD;
import static app.core.StubBackend.USER;
import static app.core.StubBackend.await;
import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hu.garvolio.mobiljegy.network.model.address.AddressItem;
import hu.garvolio.mobiljegy.network.model.common.Statement;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;
import hu.garvolio.mobiljegy.network.model.customeruser.CustomerUserItem;
import hu.garvolio.mobiljegy.network.model.common.DefaultBillingAddress;
import hu.garvolio.mobiljegy.network.model.common.DefaultPostAddress;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.password.ChangePasswordItem;
import hu.garvolio.mobiljegy.network.model.pin.PinItem;
import hu.garvolio.mobiljegy.network.model.quickreg.QuickRegFinishItem;
import hu.garvolio.mobiljegy.network.model.quickreg.QuickRegItem;
import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** The customer calls, through CustomerRepositoryFacade as the screens' view models make them. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRepositoryFacadeTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private CustomerRepositoryFacade customers;

    @Before
    public void setUp() {
        // The facade shares the rule's preferences with the test. So a session stored through
        // signIn or setUserData is the one its calls use.
        customers = new CustomerRepositoryFacade(backend.preferences, backend.api);
    }

    @Test
    public void theSignedInCustomersDataComesBackAndChanges() {
        backend.signIn();

        assertEquals("Teszt Elek", data(customers.getCustomer()).getCustomerName());
        assertEquals(USER, data(customers.getCustomerUser()).getUserName());
        assertEquals("1052", data(customers.getAddress()).getZipCode());
        assertTrue(data(customers.getServerTime()) > 0);
        assertEquals("1.0.0", data(customers.getVersion()).getAndroidMinVersion());

        // Each edit reads the current item, changes one field and sends the whole item back. The
        // last two assertions read both items again to show the server kept the changes.
        CustomerItem changed = data(customers.getCustomer());
        changed.setEmail("uj.cim@example.com");
        data(customers.updateCustomer(changed));
        AddressItem address = data(customers.getAddress());
        address.setCity("Szeged");
        // The address update takes its id from the stored user data.
        data(customers.updateAddress(backend.preferences.getUserData().getAddressId(), address));

        CustomerUserItem user = data(customers.getCustomerUser());
        user.setUserName("elek.teszt");
        // updateCustomerUser answers with the changed user, so the new name is checked directly on
        // its result.
        assertEquals("elek.teszt", data(customers.updateCustomerUser(user)).getUserName());
        StatementRequest statement = new StatementRequest();
        statement.setStatement(new Statement());
        statement.getStatement().setMarketing(true);
        // The request wraps a Statement with marketing consent set, and the answer is expected to
        // echo it.
        assertTrue(data(customers.getStatement(statement)).getStatement().isMarketing());

        assertEquals("uj.cim@example.com", data(customers.getCustomer()).getEmail());
        assertEquals("Szeged", data(customers.getAddress()).getCity());
    }

    @Test
    public void aRegistrationSignsInOnlyOnceActivated() throws Exception {
        // The user name is free before registering, and taken right after it, even while the
        // account is not yet activated.
        assertTrue(data(customers.checkUsername("uj.utas")).isIsAvailable());
        RegistrationItem registration = new RegistrationItem();
        registration.setUserName("uj.utas");
        registration.setPassword("Titok1234");
        registration.setCustomerName("Új Utas");

        assertTrue(data(customers.register(registration)).getCustomerNumber() > 0);
        // A resend is expected to issue a new code, so the link below reads the code from the
        // server state again.
        String firstCode = backend.server.state().activationCode("uj.utas");
        assertEquals(ResourceStatus.SUCCESS, await(customers.resendActivation("uj.utas")).getStatus());
        assertNotEquals(firstCode, backend.server.state().activationCode("uj.utas"));
        assertFalse(data(customers.checkUsername("uj.utas")).isIsAvailable());
        Resource<CustomerItem> early = await(customers.login("uj.utas", "Titok1234", "test"));
        // Signing in before activation fails with CUSTOMER_NOT_ACTIVATED, not with a password
        // reason.
        assertEquals(ReasonCode.CUSTOMER_NOT_ACTIVATED, ReasonCode.of(early.getError()));

        // The link of the activation e-mail.
        URL link = new URL(backend.server.baseUrl() + "CustomerService/customer/activation/" + backend.server.state().activationCode("uj.utas"));
        // The activation link answers 204. After it, the same credentials sign in and return the
        // registered customer.
        assertEquals(204, ((HttpURLConnection) link.openConnection()).getResponseCode());
        assertEquals("Új Utas", data(customers.login("uj.utas", "Titok1234", "test")).getCustomerName());
    }

    @Test
    public void aQuickRegistrationSignsInWithTheTokenOfItsBillingData() {
        QuickRegItem signUp = new QuickRegItem();
        signUp.setUserName("gyors.utas");
        signUp.setPassword("Gyors1234");
        // The first step returns the billing form to fill in. Signing in already works at this
        // point but carries no default billing address.
        QuickRegFinishItem billing = data(customers.quickRegistration(signUp));
        assertNull(data(customers.login("gyors.utas", "Gyors1234", "test")).getDefaultBillingAddress());

        // The form goes back with the password again and empty default addresses. Its answer
        // becomes the UserData stored as the session, which the later calls then use.
        billing.setPassword("Gyors1234");
        billing.setCustomerName("Gyors Utas");
        billing.setDefaultBillingAddress(new DefaultBillingAddress());
        billing.setDefaultPostAddress(new DefaultPostAddress());
        UserData user = new UserData(data(customers.completeQuickRegistration(billing)), "gyors.utas");
        backend.preferences.setUserData(user, true);

        // The stored customer id must match the form's customer number, and the stored address id
        // must match the address the server returns.
        assertEquals(billing.getCustomerNumber(), user.getCustomerId());
        assertEquals("Gyors Utas", data(customers.getCustomer()).getCustomerName());
        assertEquals(user.getAddressId(), data(customers.getAddress()).getId());
    }

    @Test
    public void theSignedInUserChangesThePasswordWithoutAPin() {
        String customerId = backend.signIn();
        ChangePasswordItem change = new ChangePasswordItem();
        change.setPassword("UjJelszo99");

        // When signed in, the user name goes where the forgotten-password flow passes the PIN.
        assertEquals(ResourceStatus.SUCCESS, await(customers.changePassword(customerId, USER, change)).getStatus());
        assertEquals(customerId, data(customers.login(USER, "UjJelszo99", "test")).getCustomerNumber());
    }

    @Test
    public void aForgottenPasswordIsChangedWithTheSentPin() {
        // After deactivate, the server state holds a PIN issued for the user.
        data(customers.deactivate(USER));
        String pin = backend.server.state().issuedPin(USER);
        PinItem wrong = new PinItem();
        // Whatever PIN was issued, this choice makes the wrong PIN differ from it.
        wrong.setPin(pin.equals("0000") ? "1111" : "0000");
        assertEquals(ReasonCode.INVALID_PIN, ReasonCode.of(await(customers.verifyPin(USER, wrong)).getError()));

        PinItem right = new PinItem();
        right.setPin(pin);
        // The right PIN returns the customer, whose number then goes with that PIN into
        // changePassword.
        String customerId = data(customers.verifyPin(USER, right)).getCustomer().getCustomerNumber();
        ChangePasswordItem change = new ChangePasswordItem();
        change.setPassword("UjJelszo99");
        assertEquals(ResourceStatus.SUCCESS, await(customers.changePassword(customerId, pin, change)).getStatus());

        // After the change the old password is refused, and the new one signs in as the same
        // customer.
        assertEquals(ResourceStatus.ERROR, await(customers.login(USER, PASSWORD, "test")).getStatus());
        assertEquals(customerId, data(customers.login(USER, "UjJelszo99", "test")).getCustomerNumber());
    }
}
