package app.core;

import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import hu.garvolio.mobiljegy.network.model.address.AddressItem;
import hu.garvolio.mobiljegy.network.model.common.Statement;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;
import hu.garvolio.mobiljegy.network.model.document.DocumentItem;
import hu.garvolio.mobiljegy.network.model.document.Template;
import hu.garvolio.mobiljegy.network.model.vpos.Recharge;
import hu.garvolio.mobiljegy.network.model.vpos.TransactionModel;
import hu.garvolio.mobiljegy.ui.statement.CustomerStatementsViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screens' view models, built by SessionProvider, against the stubs/ back end. */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelsTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private SessionProvider factory;

    @Before
    public void setUp() {
        backend.preferences.getSessionId();
        backend.signIn();
        PreferencesProvider prefs = backend.preferences;
        factory = new SessionProvider(prefs, new CustomerRepositoryFacade(prefs, backend.api), new AuthTokenStore(prefs, backend.api),
                new WalletRepository(prefs, backend.api), new TicketRepository(prefs, backend.api),
                new ProfileRepository(prefs, backend.api, backend.app), null, null, null, null, new StatementRepository(backend.api, prefs), new RetrofitClient());
    }

    @Test
    public void profileIsSavedAndReadBack() {
        ProfileViewModel profile = factory.create(ProfileViewModel.class);
        profile.setUser(data(profile.getUserResult()));
        profile.setUser(data(profile.getProfileResult()));
        assertEquals("Teszt Elek", profile.getUserData().getUsername());

        data(profile.updateProfile(profile.getUserData().getId(), "Teszt Elemér", "elemer@example.com", "+36301112222"));
        assertNull(data(profile.changeCredentials("elemer@example.com", null)));

        ProfileViewModel again = factory.create(ProfileViewModel.class);
        again.setUser(data(again.getProfileResult()));
        assertEquals("Teszt Elemér", again.getUserData().getUsername());
        assertEquals("elemer@example.com", again.getUserData().getEmail());
        assertEquals("+36301112222", again.getUserData().getPhone());
        assertEquals("Teszt Elemér", factory.create(AccountViewModel.class).getAccountName());
    }

    @Test
    public void addressIsSavedAndReadBackAndZipCodesFillTheCity() {
        AddressViewModel address = factory.create(AddressViewModel.class);
        AddressItem loaded = data(address.getAddressLiveData());
        address.setAddress(loaded);
        address.setCorporation(loaded.isCorporation());
        data(address.saveAddress("Teszt Elek", "", "", "HU", "4024", "Debrecen", "Piac utca", "20", "2", "5"));

        AddressItem saved = data(factory.create(AddressViewModel.class).getAddressLiveData());
        assertEquals(loaded.getId(), saved.getId());
        assertEquals("POST", saved.getType());
        assertEquals("Debrecen", saved.getCity());
        assertEquals("Piac utca", saved.getStreet());
        assertEquals("5", saved.getDoor());

        android.widget.EditText zip = new android.widget.EditText(backend.app);
        android.widget.EditText city = new android.widget.EditText(backend.app);
        new ZipCodeAutoFill().attach(zip, city, address.loadZipCodes(backend.app.getResources().openRawResource(
                hu.garvolio.mobiljegyapp.R.raw.zip_codes)).getValue(), null);
        zip.setText("4000");
        assertEquals("Debrecen", city.getText().toString());
    }

    @Test
    public void statementsAreShownAndAccepted() {
        CustomerStatementsViewModel statements = factory.create(CustomerStatementsViewModel.class);
        DocumentItem request = new DocumentItem();
        Template template = new Template();
        template.setTemplateKey("CUST_STATEMENT");
        template.setLanguage("EN");
        template.setType("text");
        request.setTemplate(template);
        String text = new String(Base64.decode(data(statements.loadDocument(request)).getTemplate().getData(), Base64.DEFAULT));
        assertTrue(text.startsWith("Privacy statement"));

        Statement answer = new Statement();
        answer.setBusinessRegulations(true);
        answer.setPrivacyStatement(true);
        answer.setMarketing(true);
        StatementRequest statement = new StatementRequest();
        statement.setStatement(answer);
        data(statements.requestStatement(statement));
        CustomerItem customer = data(new CustomerRepositoryFacade(backend.preferences, backend.api).getCustomer());
        assertTrue(customer.getStatement().isMarketing());
        assertTrue(customer.getStatement().isPrivacyStatement());
    }

    @Test
    public void notificationSettingsSaveTheMarketingConsentAndKeepTheReminder() {
        NotificationViewModel notifications = factory.create(NotificationViewModel.class);
        CustomerItem customer = data(notifications.getCustomer());
        notifications.setCustomer(customer);
        notifications.setStatement(customer.getStatement());
        notifications.setMarketing(customer.getStatement().isMarketing());
        assertFalse(notifications.marketing.get());

        notifications.setMarketing(true);
        notifications.setReminder(true);
        CustomerItem saved = data(notifications.save(true));
        notifications.setSavedReminder(notifications.reminder.get());
        assertTrue(saved.getStatement().isMarketing());
        assertTrue(saved.getStatement().isBusinessRegulations());
        assertTrue(backend.preferences.isLocalNotificationEnabled());
        assertTrue(backend.preferences.isCalendarNotificationEnabled());
    }

    @Test
    public void logoutClearsTheSession() {
        AccountViewModel account = factory.create(AccountViewModel.class);
        assertTrue(account.isLoggedIn());
        account.logout();
        assertFalse(account.isLoggedIn());
        assertFalse(new UserPrefsStore(backend.app).isLoggedIn());
    }

    @Test
    public void aCardRechargeStaysUnpaidUntilPaidAndThePendingTransactionThenCredits() {
        RechargeViewModel recharge = factory.create(RechargeViewModel.class);
        recharge.initialize();
        recharge.setAccount(data(recharge.loadAccount()));
        TransactionModel transaction = new TransactionModel();
        Recharge amount = new Recharge();
        amount.setAccountId(recharge.getAccount().getAccountNumber());
        amount.setAmount("6000");
        transaction.setRecharge(amount);

        data(recharge.startOtpTransaction(transaction));
        String pending = recharge.getPendingTransactionId();
        assertFalse(data(recharge.loadStoredCardTransaction(pending)).isIsSuccess());

        backend.server.state().cardPayments().markPaid(pending);
        assertTrue(data(recharge.loadStoredCardTransaction(pending)).isIsSuccess());
        assertEquals(9000, data(recharge.loadAccount()).getBalance().getCurrentBalance());
    }
}
