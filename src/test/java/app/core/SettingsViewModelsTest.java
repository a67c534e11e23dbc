package app.core;

import static app.core.StubBackend.data;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import hu.garvolio.mobiljegy.network.model.common.Statement;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;
import hu.garvolio.mobiljegy.network.model.document.DocumentItem;
import hu.garvolio.mobiljegy.network.model.document.Template;
import hu.garvolio.mobiljegy.ui.statement.CustomerStatementsViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statements' and notification settings' view models, built by SessionProvider, against the stubs/ back end. */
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
                new ProfileRepository(prefs, backend.api, backend.app), null, null, null, new StatementRepository(backend.api, prefs), new RetrofitClient());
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
}
