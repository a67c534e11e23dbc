package hu.garvolio.mobiljegy.ui.settings;

import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppLanguage;
import app.core.AuthTokenStore;
import app.core.CustomerRepositoryFacade;
import app.core.PasswordConfirmFragment;
import app.core.PaymentMethod2;
import app.core.PaymentType;
import app.core.ProfileRepository;
import app.core.RetrofitClient;
import app.core.SessionProvider;
import app.core.StatementRepository;
import app.core.StubBackend;
import app.core.TicketRepository;
import app.core.WalletRepository;
import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import hu.garvolio.mobiljegy.network.model.address.AddressItem;
import hu.garvolio.mobiljegy.network.model.product.PaymentMethod;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.settings.address.AddressFragment;
import hu.garvolio.mobiljegy.ui.settings.notification.NotificationFragment;
import hu.garvolio.mobiljegy.ui.settings.profile.ProfileFragment;
import hu.garvolio.mobiljegy.ui.settings.receipts.ReceiptsFragment;
import hu.garvolio.mobiljegy.ui.settings.recharge.BalanceRechargeFragment;
import hu.garvolio.mobiljegy.ui.simple.SimpleActivity;
import hu.garvolio.mobiljegy.ui.statement.CustomerStatementsFragment;
import hu.garvolio.mobiljegyapp.R;

/**
 * The settings screens from the settings menu, against the stubs/ back end. The app component
 * (issue 11) is not there yet: this test's Application and activity hand the screens their factory,
 * and the activity's navigation host shows the settings graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsScreensTest.App.class)
public class SettingsScreensTest {

    static SessionProvider factory;

    public static class App extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            return activity -> ((MainActivity) activity).sessionProvider = factory;
        }
    }

    public static class Host extends MainActivity {
        @Override
        public AndroidInjector<Fragment> supportFragmentInjector() {
            return fragment -> {
                if (fragment instanceof SettingsFragment) ((SettingsFragment) fragment).viewModelFactory = factory;
                if (fragment instanceof BalanceRechargeFragment) ((BalanceRechargeFragment) fragment).viewModelFactory = factory;
                if (fragment instanceof PasswordConfirmFragment) ((PasswordConfirmFragment) fragment).viewModelFactory = factory;
                if (fragment instanceof ReceiptsFragment) ((ReceiptsFragment) fragment).viewModelFactory = factory;
                if (fragment instanceof ProfileFragment) ((ProfileFragment) fragment).viewModelFactory = factory;
                if (fragment instanceof AddressFragment) ((AddressFragment) fragment).viewModelFactory = factory;
                if (fragment instanceof CustomerStatementsFragment) ((CustomerStatementsFragment) fragment).factory = factory;
                if (fragment instanceof NotificationFragment) ((NotificationFragment) fragment).viewModelFactory = factory;
            };
        }

        @Override
        public void setContentView(int layoutResID) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.nav_host_fragment);
            BottomNavigationView bottom = new BottomNavigationView(this);
            bottom.setId(R.id.bottom_navigation);
            root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
            root.addView(bottom);
            super.setContentView(root);
            NavHostFragment host = NavHostFragment.create(R.xml.nav_settings);
            getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow();
        }
    }

    @Rule
    public StubBackend backend = new StubBackend();

    private WalletRepository wallet;
    private Host host;
    private NavController nav;

    @Before
    public void signInAndOpenSettings() {
        backend.preferences.getSessionId();
        backend.signIn();
        CustomerRepositoryFacade customers = new CustomerRepositoryFacade(backend.preferences, backend.api);
        AuthTokenStore accounts = new AuthTokenStore(backend.preferences, backend.api);
        wallet = new WalletRepository(backend.preferences, backend.api);
        backend.preferences.setAccount(data(accounts.getAccount()));
        factory = new SessionProvider(backend.preferences, customers, accounts, wallet, new TicketRepository(backend.preferences, backend.api),
                new ProfileRepository(backend.preferences, backend.api, backend.app), null, null, null, null, null, null, new StatementRepository(backend.api, backend.preferences), new RetrofitClient());
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
        nav = NavHostFragment.findNavController(host.getSupportFragmentManager().getPrimaryNavigationFragment());
    }

    private ActivityController<Host> controller;

    @Test
    public void theProfileIsShownEditedAndSavedWithoutANewPassword() {
        host.findViewById(R.id.profile_button).performClick();
        idle();
        EditText name = host.findViewById(R.id.username_edit_text);
        assertEquals("Teszt Elek", name.getText().toString());
        name.setText("Teszt Elemér");
        host.findViewById(R.id.save_button).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        assertEquals("Teszt Elemér", ((TextView) host.findViewById(R.id.profile_username_text)).getText().toString());
        assertEquals("Teszt Elemér", data(new CustomerRepositoryFacade(backend.preferences, backend.api).getCustomer()).getCustomerName());
    }

    @Test
    public void theAddressIsShownAndSavedAndTheZipCodeFillsTheCity() {
        host.findViewById(R.id.address_button).performClick();
        idle();
        assertEquals("Budapest", ((EditText) host.findViewById(R.id.city_edit_text)).getText().toString());
        ((EditText) host.findViewById(R.id.zip_edit_text)).setText("4000");
        assertEquals("Debrecen", ((EditText) host.findViewById(R.id.city_edit_text)).getText().toString());
        ((EditText) host.findViewById(R.id.street_edit_text)).setText("Piac utca");
        host.findViewById(R.id.save_button).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        AddressItem saved = data(new CustomerRepositoryFacade(backend.preferences, backend.api).getAddress());
        assertEquals("Debrecen", saved.getCity());
        assertEquals("Piac utca", saved.getStreet());
    }

    @Test
    public void anAddressThatCannotBeLoadedShowsTheFormAgain() {
        backend.preferences.getUserData().addressId = "A9";
        host.findViewById(R.id.address_button).performClick();
        idle();
        assertEquals(View.VISIBLE, host.findViewById(R.id.input_container).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void aNewPasswordIsSavedWithTheProfile() {
        host.findViewById(R.id.profile_button).performClick();
        idle();
        ((EditText) host.findViewById(R.id.password_edit_text)).setText("UjJelszo12");
        ((EditText) host.findViewById(R.id.password_again_edit_text)).setText("UjJelszo12");
        host.findViewById(R.id.save_button).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        data(new CustomerRepositoryFacade(backend.preferences, backend.api).login(StubBackend.USER, "UjJelszo12", "test"));
    }

    /** Opened by the tickets list when the statements are not accepted; here it is shown over the settings. */
    @Test
    public void theStatementsAreShownAndOnlyAcceptedWithBothRequiredSwitches() {
        CustomerStatementsFragment statements = new CustomerStatementsFragment();
        Navigation.setViewNavController(host.findViewById(android.R.id.content), nav);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, statements).commitNow();
        idle();
        View screen = statements.requireView();
        assertTrue(((TextView) screen.findViewById(R.id.informationTextView)).getText().toString().startsWith("Privacy statement"));

        ((SwitchCompat) screen.findViewById(R.id.privacyStatementSwitch)).setChecked(true);
        screen.findViewById(R.id.saveButton).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.businessRulesAccept).getVisibility());
        assertFalse(data(new CustomerRepositoryFacade(backend.preferences, backend.api).getCustomer()).getStatement().isMarketing());

        ((SwitchCompat) screen.findViewById(R.id.businessRulesSwitch)).setChecked(true);
        ((SwitchCompat) screen.findViewById(R.id.newFeatureSwitch)).setChecked(true);
        screen.findViewById(R.id.saveButton).performClick();
        idle();
        assertTrue(data(new CustomerRepositoryFacade(backend.preferences, backend.api).getCustomer()).getStatement().isMarketing());
    }

    @Test
    public void theMarketingConsentGoesToTheBackEndAndTheReminderStaysItsOwn() {
        host.findViewById(R.id.notification_button).performClick();
        idle();
        SwitchCompat marketing = host.findViewById(R.id.b_push_notification);
        assertFalse(marketing.isChecked());
        marketing.performClick();
        host.findViewById(R.id.save_button).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        assertTrue(data(new CustomerRepositoryFacade(backend.preferences, backend.api).getCustomer()).getStatement().isMarketing());
        assertFalse(backend.preferences.isLocalNotificationEnabled());
    }

    @Test
    public void theTwoTutorialsOpenFromTheSettingsWithoutTheBottomBar() {
        host.findViewById(R.id.tutorial_button).performClick();
        idle();
        assertEquals(R.id.tutorialViewPagerFragment, nav.getCurrentDestination().getId());
        assertEquals(View.GONE, host.findViewById(R.id.bottom_navigation).getVisibility());
        nav.popBackStack();
        idle();
        host.findViewById(R.id.usage_tutorial_button).performClick();
        idle();
        assertEquals(R.id.ticketTutorialViewPagerFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void theInformationsShowTheVersionAndOpenTheWebPageMailAndPhone() {
        host.findViewById(R.id.informations_button).performClick();
        idle();
        assertEquals("v10.3.3 (924)", ((TextView) host.findViewById(R.id.version_text)).getText().toString());
        host.findViewById(R.id.homepage_button).performClick();
        assertEquals("http://www.ticketing.example", shadowOf(host).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.email_button).performClick();
        assertEquals("mailto", shadowOf(host).getNextStartedActivity().getData().getScheme());
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.phone_button).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(host).getNextStartedActivity().getAction());
        // ButterKnife's clicks are enabled again by a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingALanguageStoresItAndRestartsTheScreens() {
        host.findViewById(R.id.language_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(0);
        idle();
        assertEquals(AppLanguage.HU, backend.preferences.getLanguage());
        assertTrue(shadowOf(host).getNextStartedActivity().getBooleanExtra("from_language_set", false));
    }

    @Test
    public void fiveThousandOrMoreFromAStoredCardAsksForThePasswordFirst() {
        String shopId = data(wallet.getRegisteredCards()).getRegisteredCardDetails().get(0).getShopId();
        backend.preferences.setDefaultPaymentMethod(new PaymentMethod2(PaymentType.BANKCARD, shopId));
        host.findViewById(R.id.recharge_button).performClick();
        idle();
        assertEquals(R.id.balanceRechargeFragment, nav.getCurrentDestination().getId());

        ((EditText) host.findViewById(R.id.recharge_amount_edit_text)).setText("3000");
        host.findViewById(R.id.recharge_button).performClick();
        idle();
        assertEquals(R.id.balanceRechargeFragment, nav.getCurrentDestination().getId());
        assertEquals(3000, lastTransactionAmount());

        ((EditText) host.findViewById(R.id.recharge_amount_edit_text)).setText("6000");
        host.findViewById(R.id.recharge_button).performClick();
        idle();
        assertEquals(R.id.balanceRechargePasswordConfirmFragment, nav.getCurrentDestination().getId());
        assertEquals(3000, lastTransactionAmount());

        ((EditText) host.findViewById(R.id.passwordEditText)).setText(StubBackend.PASSWORD);
        host.findViewById(R.id.nextButton).performClick();
        idle();
        assertEquals(R.id.balanceRechargeFragment, nav.getCurrentDestination().getId());
        assertEquals(6000, lastTransactionAmount());
    }

    @Test
    public void aNewCardPaysOnTheBankPageAndTheReturnCompletesTheRecharge() {
        host.findViewById(R.id.recharge_button).performClick();
        idle();
        ((EditText) host.findViewById(R.id.recharge_amount_edit_text)).setText("2000");
        host.findViewById(R.id.recharge_button).performClick();
        idle();
        Intent bankPage = shadowOf(host).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), bankPage.getComponent().getClassName());
        assertTrue(bankPage.getStringExtra("url").startsWith(backend.server.baseUrl()));

        backend.server.state().cardPayments().markPaid(backend.server.state().cardPayments().lastTransactionId());
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, host.findViewById(R.id.successful_recharge_view).getVisibility());
        assertEquals(12000 + 2000, data(new AuthTokenStore(backend.preferences, backend.api).getAccount()).getBalance().getCurrentBalance());
    }

    @Test
    public void aReceiptOpensThroughTheFileProvider() {
        ProductsItem product = new ProductsItem();
        product.setProductId("BKV_24H");
        PurchaseProductItems items = new PurchaseProductItems("test device");
        items.setPaymentMethod(PaymentMethod.ACCOUNT.getPaymentName());
        items.setProducts(Collections.singletonList(product));
        data(new TicketRepository(backend.preferences, backend.api).purchaseProducts(items, backend.preferences.getAccount().getAccountNumber()));
        shadowOf(backend.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.findViewById(R.id.receipt_button).performClick();
        idle();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals("hu.garvolio.mobiljegyapp.fileprovider", view.getData().getAuthority());
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheSignIn() {
        host.findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(backend.preferences.isLoggedIn());
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private int lastTransactionAmount() {
        return data(backend.api.getTransaction(backend.server.state().cardPayments().lastTransactionId())).getAmount();
    }

    /** Runs the main looper until the back end's answers have arrived. */
    private static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
