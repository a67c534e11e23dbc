package hu.garvolio.mobiljegy.ui.purchase;

import static app.core.StubBackend.data;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AuthTokenStore;
import app.core.StubBackend;
import app.core.WalletRepository;
import hu.garvolio.mobiljegy.Start;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.network.model.vpos.Recharge;
import hu.garvolio.mobiljegy.network.model.vpos.TransactionModel;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

/** Buying from the app as it starts: a product list opened twice, a pass with its identifier, the rebuy cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseJobsTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void aTagsProductListOpensAgain() throws Exception {
        List<String> steps = Files.readAllLines(Paths.get("start/example.steps"));
        steps.addAll(Arrays.asList("tap purchaseNavigation", "tap Jegyek", "back", "tap Jegyek"));
        List<String> shown = new Start().play(steps);
        assertTrue(shown.get(10), shown.get(10).contains("[titleText] Budapest") && shown.get(10).contains("Vonaljegy"));
    }

    @Test
    public void aPassIsBoughtWithItsIdentifierFromTheStartOfItsPeriod() {
        backend.signIn();
        // Signed in as the login screen leaves it, with the main account; its balance (3 000) is
        // recharged by card to pay the pass (9 500).
        backend.preferences.setAccount(data(new AuthTokenStore(backend.preferences, backend.api).getAccount()));
        TransactionModel recharge = new TransactionModel();
        recharge.setRecharge(new Recharge());
        recharge.getRecharge().setAccountId(backend.preferences.getAccount().getAccountNumber());
        recharge.getRecharge().setAmount("7000");
        backend.server.state().cardPayments().markPaid(data(new WalletRepository(backend.preferences, backend.api).requestStoredCardTransaction(recharge)).getId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This month's period, which began before today.
        LocalDate first = LocalDate.now(ZoneId.of("Europe/Budapest")).withDayOfMonth(1);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy.MM.dd.");

        tap(main, "Purchase");
        tap(main, "Bérletek");
        tap(main, "Havi bérlet");
        tap(main, "Identifier");
        waitFor(() -> main.findViewById(R.id.idCardTypeButton) != null);
        main.findViewById(R.id.idCardTypeButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((TextView) main.findViewById(R.id.idNumberInput)).setText("123456AB");
        main.findViewById(R.id.submitButton).performClick();
        tap(main, "Validity period");
        waitFor(() -> main.findViewById(R.id.productValidityPeriodRecyclerView) != null);
        tap(main, first.format(day) + " 00:00 - " + first.plusMonths(1).minusDays(1).format(day) + " 23:59");
        tap(main, "New bank card");
        tap(main, "Balance");
        tap(main, "Next");
        tap(main, "Confirm");
        waitFor(() -> main.findViewById(R.id.passwordEditText) != null);
        ((TextView) main.findViewById(R.id.passwordEditText)).setText(StubBackend.PASSWORD);
        main.findViewById(R.id.nextButton).performClick();
        tap(main, "My tickets");
        tap(main, "Details");

        waitFor(() -> shows(main.getWindow().getDecorView(), first.format(day)) && shows(main.getWindow().getDecorView(), "123456AB"));
    }

    @Test
    public void theRebuyCartLeavesNoLoadingDialogOpen() throws Exception {
        String customer = backend.signIn();
        ProductsItem ticket = new ProductsItem();
        ticket.setProductId("BKV_SINGLE");
        PurchaseProductItems items = new PurchaseProductItems("test");
        items.setPaymentMethod("ACCOUNT");
        items.setProducts(Collections.singletonList(ticket));
        data(backend.api.purchase(customer, data(new AuthTokenStore(backend.preferences, backend.api).getAccount()).getAccountNumber(), items));

        List<String> shown = new Start().play(Arrays.asList("tap get_started_button", "tap skip_button", "wait 0", "tap informationButton",
                "tap rebuy_button", "wait 0"));
        assertTrue(shown.get(6), shown.get(6).contains("Buy again") && shown.get(6).contains("[buttonBuy]"));
        assertFalse(shown.get(6), shown.get(6).contains("[dialog_label]"));
    }

    /** Taps the clickable view around the text, on the screen or a dialog, once it shows. */
    private static void tap(MainActivity main, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            found[0] = find(main.getWindow().getDecorView(), text, null);
            if (found[0] == null && ShadowDialog.getLatestDialog() != null) found[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, null);
            return found[0] != null;
        });
        found[0].performClick();
    }

    private static boolean shows(View view, String text) {
        return find(view, text, view) != null;
    }

    /** The innermost clickable view (or the given one) around a shown text view that reads the text. */
    private static View find(View view, String text, View clickable) {
        if (!view.isShown()) return null;
        if (view.isClickable()) clickable = view;
        if (clickable != null && view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) return clickable;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, clickable);
            if (found != null) return found;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("The screen did not get there");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
