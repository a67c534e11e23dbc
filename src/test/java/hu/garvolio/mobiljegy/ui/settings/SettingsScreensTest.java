/*
 * Robolectric tests of the settings screens reached from `MainActivity`, run against the
 * `StubBackend` rule. Each test signs in first, then starts the activity through `start` or
 * `open`, which fill the shared `controller`, `host` and `nav` fields that every helper reads, so
 * `start` must run before `tap` or `view`. Work on screen happens asynchronously, so the helpers
 * poll with `waitFor` and `waitForScreen` rather than asserting at once. Results are checked
 * twice: on the views, and on the back end through fresh repositories built over the same
 * preferences and API.
 */
package hu.garvolio.mobiljegy.ui.settings;

import static app.core.StubBackend.data;
import static app.core.StubBackend.waitFor;
import static app.core.StubBackend.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppLanguage;
import app.core.AuthTokenStore;
import app.core.CustomerRepositoryFacade;
import app.core.PaymentMethod2;
import app.core.PaymentType;
import app.core.StatementRepository;
import app.core.StubBackend;
import app.core.TicketRepository;
import app.core.WalletRepository;
import hu.garvolio.mobiljegy.network.model.address.AddressItem;
import hu.garvolio.mobiljegy.network.model.common.Statement;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;
import hu.garvolio.mobiljegy.network.model.product.PaymentMethod;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.simple.SimpleActivity;
import hu.garvolio.mobiljegyapp.R;

/** The settings screens, opened from the main screen's bottom bar in the app as it starts, against the stubs/ back end. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Provides the preferences, API client, stub server and application that the tests and
     * repositories share.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * These three fields are set only by `start`.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity host;
    private NavController nav;

    /**
     * The account fetched after sign-in is stored in preferences, so screens and helpers that read
     * the account from there find it, as the receipt test does with its account number.
     */
    @Before
    public void signIn() {
        backend.preferences.getSessionId();
        backend.signIn();
        backend.preferences.setAccount(data(new AuthTokenStore(backend.preferences, backend.api).getAccount()));
    }

    private void start() {
        // `setup` drives the activity through create, start and resume before the test touches any
        // view.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = controller.get();
        // The navigation controller of the host fragment; tests compare its current destination
        // with their expected screen.
        nav = Navigation.findNavController(host, R.id.nav_host_fragment);
    }

    /** Starts the main screen, opens the settings from the bottom bar, and taps the settings' button. */
    private void open(int button, int destination) {
        start();
        host.findViewById(R.id.settingsNavigation).performClick();
        tap(button, destination);
    }

    /** Taps the view and waits until the destination's screen shows. */
    private void tap(int view, int destination) {
        // The target view must exist and be shown before the click, because the previous screen
        // may still be inflating it.
        waitFor(() -> host.findViewById(view) != null && host.findViewById(view).isShown());
        host.findViewById(view).performClick();
        // When the destination is the screen already showing, as with the language and logout
        // buttons, this only confirms that the tap did not navigate away.
        waitForScreen(host, destination);
    }

    private <T extends View> T view(int id) {
        // Waits only for the view to exist, not for it to be visible.
        waitFor(() -> host.findViewById(id) != null);
        return host.findViewById(id);
    }

    /**
     * A new facade on each call reads the back end's current state rather than anything cached by
     * the screens.
     */
    private CustomerRepositoryFacade customers() {
        return new CustomerRepositoryFacade(backend.preferences, backend.api);
    }

    @Test
    public void theProfileIsShownEditedAndSavedWithANewPassword() {
        open(R.id.profile_button, R.id.profileFragment);
        EditText name = view(R.id.username_edit_text);
        // Editing starts only after the stored name has arrived, so the test does not race the
        // screen's own load.
        waitFor(() -> "Teszt Elek".contentEquals(name.getText()));
        name.setText("Teszt Elemér");
        ((EditText) view(R.id.password_edit_text)).setText("UjJelszo12");
        ((EditText) view(R.id.password_again_edit_text)).setText("UjJelszo12");
        tap(R.id.save_button, R.id.settingsFragment);
        waitFor(() -> "Teszt Elemér".contentEquals(((TextView) view(R.id.profile_username_text)).getText()));
        assertEquals("Teszt Elemér", data(customers().getCustomer()).getCustomerName());
        // A successful login with the new password shows that the password change reached the back
        // end.
        data(customers().login(StubBackend.USER, "UjJelszo12", "test"));
    }

    @Test
    public void theAddressIsShownAndSavedAndTheZipCodeFillsTheCity() {
        open(R.id.address_button, R.id.addressFragment);
        EditText city = view(R.id.city_edit_text);
        waitFor(() -> "Budapest".contentEquals(city.getText()));
        ((EditText) view(R.id.zip_edit_text)).setText("4000");
        // Asserted without waiting: typing zip 4000 fills the city at once.
        assertEquals("Debrecen", city.getText().toString());
        ((EditText) view(R.id.street_edit_text)).setText("Piac utca");
        tap(R.id.save_button, R.id.settingsFragment);
        AddressItem saved = data(customers().getAddress());
        assertEquals("Debrecen", saved.getCity());
        assertEquals("Piac utca", saved.getStreet());
    }

    @Test
    public void anAddressThatCannotBeLoadedShowsTheFormAgain() {
        start();
        // The session's address id is replaced with one the stub cannot load, before the address
        // screen is opened.
        host.sessionProvider.preferences.getUserData().addressId = "A9";
        host.findViewById(R.id.settingsNavigation).performClick();
        tap(R.id.address_button, R.id.addressFragment);
        waitFor(() -> view(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(R.id.input_container).getVisibility());
    }

    /** The tickets list opens the statements when they are not accepted. */
    @Test
    public void theStatementsAreShownAndOnlyAcceptedWithBothRequiredSwitches() {
        // Requesting an empty statement removes the accepted statements, so on start the app goes
        // from the tickets list to the statements screen.
        StatementRequest withdrawn = new StatementRequest();
        withdrawn.setStatement(new Statement());
        data(new StatementRepository(backend.api, backend.preferences).requestStatement(withdrawn));
        start();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.customerStatementsFragment);
        TextView text = view(R.id.informationTextView);
        waitFor(() -> text.getText().toString().startsWith("Privacy statement"));

        ((SwitchCompat) view(R.id.privacyStatementSwitch)).setChecked(true);
        // With only the privacy switch on, saving reveals the business-rules prompt, and the back
        // end still has privacy not accepted.
        view(R.id.saveButton).performClick();
        waitFor(() -> view(R.id.businessRulesAccept).getVisibility() == View.VISIBLE);
        assertFalse(data(customers().getCustomer()).getStatement().isPrivacyStatement());

        ((SwitchCompat) view(R.id.businessRulesSwitch)).setChecked(true);
        ((SwitchCompat) view(R.id.newFeatureSwitch)).setChecked(true);
        // With all switches on, saving accepts the statements, returns to the tickets list and
        // stores the marketing consent.
        view(R.id.saveButton).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.purchasedTicketsFragment);
        assertTrue(data(customers().getCustomer()).getStatement().isMarketing());
    }

    @Test
    public void theMarketingConsentGoesToTheBackEndAndTheReminderStaysItsOwn() {
        open(R.id.notification_button, R.id.notificationFragment);
        SwitchCompat marketing = view(R.id.b_push_notification);
        // The switches show once the customer's answer has come, as a user sees them.
        waitFor(marketing::isShown);
        assertFalse(marketing.isChecked());
        marketing.performClick();
        tap(R.id.save_button, R.id.settingsFragment);
        waitFor(() -> data(customers().getCustomer()).getStatement().isMarketing());
        // The local reminder preference stays off even though marketing was turned on.
        assertFalse(host.sessionProvider.preferences.isLocalNotificationEnabled());
    }

    @Test
    public void theTwoTutorialsOpenFromTheSettingsWithoutTheBottomBar() {
        open(R.id.tutorial_button, R.id.tutorialViewPagerFragment);
        // The first tutorial hides the bottom bar; going back returns to the settings so the
        // second tutorial button can be tapped.
        assertEquals(View.GONE, host.findViewById(R.id.bottom_navigation).getVisibility());
        host.onBackPressed();
        tap(R.id.usage_tutorial_button, R.id.ticketTutorialViewPagerFragment);
    }

    @Test
    public void theInformationsShowTheVersionAndOpenTheWebPageMailAndPhone() {
        open(R.id.informations_button, R.id.informationsFragment);
        assertEquals("v10.3.3 (924)", ((TextView) view(R.id.version_text)).getText().toString());
        view(R.id.homepage_button).performClick();
        // The home page opens as an intent carrying this address.
        assertEquals("http://www.ticketing.example", shadowOf(host).getNextStartedActivity().getDataString());
        // ButterKnife's clicks are enabled again by a message on the main looper.
        waitFor(() -> view(R.id.email_button).performClick() && shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("mailto", shadowOf(host).getNextStartedActivity().getData().getScheme());
        // Same pattern for the phone button: clicks repeat until a dial intent has been started.
        waitFor(() -> view(R.id.phone_button).performClick() && shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_DIAL, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void choosingALanguageStoresItAndRestartsTheScreens() {
        // The language button opens a dialog and leaves the settings screen in place.
        open(R.id.language_button, R.id.settingsFragment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first list item is Hungarian, which is stored and then triggers a restart flagged as
        // coming from the language setting.
        shadowOf(dialog.getListView()).performItemClick(0);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(AppLanguage.HU, host.sessionProvider.preferences.getLanguage());
        assertTrue(shadowOf(host).getNextStartedActivity().getBooleanExtra("from_language_set", false));
    }

    @Test
    public void fiveThousandOrMoreFromAStoredCardAsksForThePasswordFirst() {
        // The first registered card becomes the default payment method, so recharges use a stored
        // card.
        String shopId = data(new WalletRepository(backend.preferences, backend.api).getRegisteredCards()).getRegisteredCardDetails().get(0).getShopId();
        backend.preferences.setDefaultPaymentMethod(new PaymentMethod2(PaymentType.BANKCARD, shopId));
        open(R.id.recharge_button, R.id.balanceRechargeFragment);

        ((EditText) view(R.id.recharge_amount_edit_text)).setText("3000");
        // 3000 is below 5000, so the card is charged directly and the screen stays on the recharge
        // page.
        view(R.id.recharge_button).performClick();
        waitFor(() -> lastTransactionAmount() == 3000);
        assertEquals(R.id.balanceRechargeFragment, nav.getCurrentDestination().getId());

        ((EditText) view(R.id.recharge_amount_edit_text)).setText("6000");
        // 6000 is 5000 or more, so the password screen comes first and no new transaction exists
        // yet; the last one is still 3000.
        tap(R.id.recharge_button, R.id.balanceRechargePasswordConfirmFragment);
        assertEquals(3000, lastTransactionAmount());

        ((EditText) view(R.id.passwordEditText)).setText(StubBackend.PASSWORD);
        // After the password, the app returns to the recharge screen and only then charges 6000.
        tap(R.id.nextButton, R.id.balanceRechargeFragment);
        waitFor(() -> lastTransactionAmount() == 6000);
    }

    @Test
    public void aNewCardPaysOnTheBankPageAndTheReturnCompletesTheRecharge() {
        open(R.id.recharge_button, R.id.balanceRechargeFragment);
        // A preset, then a look at the payment methods and back: the return's check still runs.
        view(R.id.three_thousand).performClick();
        tap(R.id.payment_method_chooser, R.id.paymentMethodFragment);
        host.onBackPressed();
        waitForScreen(host, R.id.balanceRechargeFragment);
        ((EditText) view(R.id.recharge_amount_edit_text)).setText("2000");
        view(R.id.recharge_button).performClick();
        // With no stored card chosen, the recharge opens `SimpleActivity` on a page of the stub
        // server.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent bankPage = shadowOf(host).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), bankPage.getComponent().getClassName());
        assertTrue(bankPage.getStringExtra("url").startsWith(backend.server.baseUrl()));

        backend.server.state().cardPayments().markPaid(backend.server.state().cardPayments().lastTransactionId());
        // Pausing and resuming the activity, as the return from the bank page does, makes the
        // screen check the transaction the server has just marked paid.
        controller.pause().resume();
        waitFor(() -> view(R.id.successful_recharge_view).getVisibility() == View.VISIBLE);
        // The stub account starts at 12000, so the paid 2000 brings it to 14000.
        assertEquals(12000 + 2000, data(new AuthTokenStore(backend.preferences, backend.api).getAccount()).getBalance().getCurrentBalance());
    }

    @Test
    public void aReceiptOpensThroughTheFileProvider() {
        ProductsItem product = new ProductsItem();
        product.setProductId("BKV_24H");
        PurchaseProductItems items = new PurchaseProductItems("test device");
        items.setPaymentMethod(PaymentMethod.ACCOUNT.getPaymentName());
        items.setProducts(Collections.singletonList(product));
        // A 24-hour ticket is bought from the account balance so that exactly one receipt exists.
        data(new TicketRepository(backend.preferences, backend.api).purchaseProducts(items, backend.preferences.getAccount().getAccountNumber()));
        shadowOf(backend.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(R.id.receipt_button, R.id.receiptsFragment);
        RecyclerView list = view(R.id.recyclerView);
        // Waits for the list to show its single receipt and for the first row's holder to be
        // bound, so it can be clicked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The started intent wraps the viewing intent in `EXTRA_INTENT`, and that inner intent
        // carries the file's type and content URI.
        Intent view = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals("hu.garvolio.mobiljegyapp.fileprovider", view.getData().getAuthority());
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheSignIn() {
        open(R.id.logout_button, R.id.settingsFragment);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertFalse(host.sessionProvider.preferences.isLoggedIn());
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private int lastTransactionAmount() {
        String last = backend.server.state().cardPayments().lastTransactionId();
        // Returns 0 when the stub server has no card transaction yet; otherwise it returns the
        // amount the API reports for the latest one.
        return last == null ? 0 : data(backend.api.getTransaction(last)).getAmount();
    }
}
