/*
 * Before each test, signs in on the stub back end, stores the account and the green-wallet account
 * as sign-in does, grants the camera, then opens MainActivity and goes from settings to the green
 * wallet. Helpers wait for views and screens rather than idling a fixed time, since navigation and
 * stub answers finish asynchronously. text(RecyclerView, int) binds a fresh holder per position so
 * rows can be read without being laid out. Scans are fed with CodeScanner.show, and results are
 * read from the screens, the latest dialog and an account status fetched afresh through
 * AuthTokenStore.
 */
package hu.garvolio.mobiljegy.ui.greenwallet;

import static app.core.StubBackend.data;
import static app.core.StubBackend.waitFor;
import static app.core.StubBackend.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AuthTokenStore;
import app.core.CodeScanner;
import app.core.GreenWalletHistoryAdapter.ViewType;
import app.core.StubBackend;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

/**
 * The green wallet, opened from the settings in the app as it starts, against the stubs/ back end:
 * its history by year, and recharges by deposit code shown to the camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenWalletTest {

    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * Amounts show as the number, a space and the currency label, so the space is kept in this
     * suffix.
     */
    private String currency;
    private MainActivity main;

    @Before
    public void openTheGreenWalletFromTheSettings() {
        backend.signIn();
        // As the sign-in does: the customer's accounts are kept.
        AuthTokenStore accounts = new AuthTokenStore(backend.preferences, backend.api);
        backend.preferences.setAccount(data(accounts.getAccount()));
        backend.preferences.setGreenWalletAccount(data(accounts.getAccountStatus()));
        // Granted before the activity starts, for the code reader screen.
        shadowOf(backend.app).grantPermissions(Manifest.permission.CAMERA);
        currency = " " + backend.app.getString(R.string.lbl_currency);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.settingsNavigation).performClick();
        tap(R.id.green_wallet_button, R.id.greenWalletFragment);
    }

    /** Taps the view once it shows and waits for the destination's screen. */
    private void tap(int view, int destination) {
        // isShown also needs every ancestor visible, so a view on a screen still being swapped in
        // is not tapped.
        waitFor(() -> main.findViewById(view) != null && main.findViewById(view).isShown());
        main.findViewById(view).performClick();
        waitForScreen(main, destination);
    }

    private TextView text(int id) {
        waitFor(() -> main.findViewById(id) != null);
        return main.findViewById(id);
    }

    /**
     * Separator rows have yearText and give the year; other rows give titleText and amount_value
     * joined by a space, for example "Vonaljegy -100" plus the currency suffix.
     */
    private static String text(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        TextView year = holder.itemView.findViewById(R.id.yearText);
        if (year != null) return year.getText().toString();
        return ((TextView) holder.itemView.findViewById(R.id.titleText)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.amount_value)).getText();
    }

    private boolean dialogSays(int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or it was dismissed; otherwise the standard
        // android.R.id.message view.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text != null && backend.app.getString(message).contentEquals(text.getText());
    }

    /**
     * Expects the latest dialog to be an AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theHistoryShowsTheBalanceThenEachYearWithItsRows() {
        RecyclerView list = main.findViewById(R.id.greenWalletContainer);
        // More than one item, because the balance header alone counts as one before the history
        // arrives.
        waitFor(() -> list.getAdapter().getItemCount() > 1);

        List<ViewType> kinds = new ArrayList<>();
        // The adapter's view type numbers are ViewType ordinals.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) kinds.add(ViewType.values()[list.getAdapter().getItemViewType(i)]);
        // The header comes first, then each year as a separator with its rows below, newest year
        // first.
        assertEquals(Arrays.asList(ViewType.HEADER, ViewType.SEPARATOR, ViewType.RECHARGE, ViewType.EXPIRED,
                ViewType.SEPARATOR, ViewType.PURCHASE, ViewType.RECHARGE), kinds);
        assertEquals("2025", text(list, 1));
        assertEquals("Bottle deposit +500" + currency, text(list, 2));
        assertEquals("Expired credit -200" + currency, text(list, 3));
        assertEquals("2024", text(list, 4));
        assertEquals("Vonaljegy -100" + currency, text(list, 5));
        assertEquals("500" + currency, text(R.id.balanceValueTextView).getText().toString());
    }

    @Test
    public void aScannedDepositCodeRaisesTheBalanceOnce() {
        tap(R.id.green_wallet_button, R.id.greenWalletCodeReaderFragment);
        // DEP-0001 is worth 250 here: the balance goes from 500 to 750.
        CodeScanner.show("DEP-0001");
        waitForScreen(main, R.id.greenWallerRechargeSuccessfulFragment);
        waitFor(() -> ("750" + currency).contentEquals(text(R.id.balanceValue).getText()));
        assertEquals("250" + currency, text(R.id.rechargeValue).getText().toString());

        // Back on the green wallet, the same code is refused.
        main.onBackPressed();
        waitForScreen(main, R.id.greenWalletFragment);
        tap(R.id.green_wallet_button, R.id.greenWalletCodeReaderFragment);
        CodeScanner.show("DEP-0001");
        waitFor(() -> dialogSays(R.string.lbl_green_machine_error));
        // A fresh account status still shows 750, so the refused second scan credited nothing.
        assertEquals(750, data(new AuthTokenStore(backend.preferences, backend.api).getAccountStatus()).getBalance().getCurrentBalance());
    }

    @Test
    public void anUnknownCodeIsRefusedThenRetriedUntilATechnicalError() {
        tap(R.id.green_wallet_button, R.id.greenWalletCodeReaderFragment);
        CodeScanner.show("NO-SUCH-CODE");
        waitFor(() -> dialogSays(R.string.lbl_green_machine_error));

        // Confirming retries after a pause; a second refusal retries once more by itself, a third gives up.
        confirm();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return dialogSays(R.string.lbl_green_technical_error);
        });
        // Confirming the technical error returns to the green wallet.
        confirm();
        waitForScreen(main, R.id.greenWalletFragment);
    }
}
