package hu.garvolio.mobiljegy.ui.greenwallet;

import static app.core.StubBackend.await;
import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AccountViewModel;
import app.core.AuthTokenStore;
import app.core.ErrorHandler;
import app.core.CodeScanner;
import app.core.GreenWalletHistoryAdapter.ViewType;
import app.core.Resource;
import app.core.ResourceStatus;
import app.core.RetrofitClient;
import app.core.RetryAction;
import app.core.SessionProvider;
import app.core.SettingsRepository;
import app.core.StubBackend;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import hu.garvolio.mobiljegy.network.model.greenwallet.recharge.response.GreenWalletRechargeResponse;
import hu.garvolio.mobiljegyapp.R;

/** The green wallet against the stubs/ back end: its history by year, and recharges by deposit code. */
@RunWith(RobolectricTestRunner.class)
public class GreenWalletTest {

    /** Hosts a screen and hands it the view-model factory, as the app component's injector does. */
    public static class Host extends AppCompatActivity implements HasSupportFragmentInjector {
        static SessionProvider factory;

        @Override
        public AndroidInjector<Fragment> supportFragmentInjector() {
            return fragment -> {
                if (fragment instanceof GreenWalletFragment) ((GreenWalletFragment) fragment).factory = factory;
                if (fragment instanceof GreenWallerRechargeSuccessfulFragment) ((GreenWallerRechargeSuccessfulFragment) fragment).factory = factory;
                if (fragment instanceof GreenWalletCodeReaderFragment) ((GreenWalletCodeReaderFragment) fragment).factory = factory;
            };
        }
    }

    @Rule
    public StubBackend backend = new StubBackend();

    private SessionProvider factory;
    private String currency;
    private NavController navigation;
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        backend.signIn();
        factory = services(new RetrofitClient());
        Host.factory = factory;
        currency = " " + backend.app.getString(R.string.lbl_currency);
        navigation = new NavController(backend.app);
    }

    private SessionProvider services(RetrofitClient features) {
        return new SessionProvider(backend.preferences, null, new AuthTokenStore(backend.preferences, backend.api), null, null, null, null,
                new SettingsRepository(backend.api), null, null, null, null, null, features);
    }

    private <T extends Fragment> T show(T screen) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("The screen did not get the back end's answer");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static String text(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        TextView year = holder.itemView.findViewById(R.id.yearText);
        if (year != null) return year.getText().toString();
        return ((TextView) holder.itemView.findViewById(R.id.titleText)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.amount_value)).getText();
    }

    @Test
    public void theHistoryShowsTheBalanceThenEachYearWithItsRows() {
        GreenWalletFragment screen = show(new GreenWalletFragment());
        RecyclerView list = screen.requireView().findViewById(R.id.greenWalletContainer);
        waitFor(() -> list.getAdapter().getItemCount() > 1);

        List<ViewType> kinds = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) kinds.add(ViewType.values()[list.getAdapter().getItemViewType(i)]);
        assertEquals(Arrays.asList(ViewType.HEADER, ViewType.SEPARATOR, ViewType.RECHARGE, ViewType.EXPIRED,
                ViewType.SEPARATOR, ViewType.PURCHASE, ViewType.RECHARGE), kinds);
        assertEquals("2025", text(list, 1));
        assertEquals("Bottle deposit +500" + currency, text(list, 2));
        assertEquals("Expired credit -200" + currency, text(list, 3));
        assertEquals("2024", text(list, 4));
        assertEquals("Vonaljegy -100" + currency, text(list, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500" + currency, ((TextView) screen.requireView().findViewById(R.id.balanceValueTextView)).getText().toString());
    }

    /** Records the screens the navigation opens, with their arguments, in place of creating them. */
    @Navigator.Name("fragment")
    public static class Screens extends Navigator<NavDestination> {
        final List<Bundle> opened = new ArrayList<>();

        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }

        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions options, Navigator.Extras extras) {
            opened.add(args);
            return destination;
        }

        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    /**
     * The deposit-code reader on the green-wallet graph, reached from the green-wallet screen, with
     * the camera allowed. Started, not resumed: resuming needs the main activity's bottom bar (the
     * app component's start).
     */
    private GreenWalletCodeReaderFragment startReader() {
        navigation.getNavigatorProvider().addNavigator(screens);
        GreenWallerRechargeSuccessfulViewModel account = factory.create(GreenWallerRechargeSuccessfulViewModel.class);
        account.updateAccount(data(account.getAccount()));
        shadowOf(backend.app).grantPermissions(Manifest.permission.CAMERA);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        navigation.setGraph(R.xml.nav_greenwallet);
        navigation.navigate(R.id.action_greenWalletFragment_to_greenWalletCodeReaderFragment);
        Navigation.setViewNavController(host.findViewById(android.R.id.content), navigation);
        GreenWalletCodeReaderFragment reader = new GreenWalletCodeReaderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reader)
                .setMaxLifecycle(reader, Lifecycle.State.STARTED).commitNow();
        return reader;
    }

    @Test
    public void aScannedDepositCodeRaisesTheBalanceOnce() {
        GreenWalletCodeReaderFragment reader = startReader();

        CodeScanner.show("DEP-0001");
        waitFor(() -> navigation.getCurrentDestination().getId() == R.id.greenWallerRechargeSuccessfulFragment);
        Bundle args = screens.opened.get(screens.opened.size() - 1);
        assertEquals(250.0, args.getDouble("deposit"), 0.0);

        GreenWallerRechargeSuccessfulFragment success = new GreenWallerRechargeSuccessfulFragment();
        success.setArguments(args);
        show(success);
        TextView balance = success.requireView().findViewById(R.id.balanceValue);
        waitFor(() -> balance.getText().toString().equals("750" + currency));
        assertEquals("250" + currency, ((TextView) success.requireView().findViewById(R.id.rechargeValue)).getText().toString());

        assertEquals(ResourceStatus.ERROR, await(reader.viewModel.loadDeposit("DEP-0001")).getStatus());
        assertEquals(750, data(success.getViewModel().getAccount()).getBalance().getCurrentBalance());
    }

    @Test
    public void theSettingsOfferTheGreenWalletWithItsFlagOnceTheAccountIsKnown() {
        AccountViewModel settings = factory.create(AccountViewModel.class);
        assertFalse(settings.hasGreenWallet());
        GreenWallerRechargeSuccessfulViewModel account = factory.create(GreenWallerRechargeSuccessfulViewModel.class);
        account.updateAccount(data(account.getAccount()));
        assertTrue(settings.hasGreenWallet());

        RetrofitClient flagOff = new RetrofitClient() {
            @Override
            public boolean isFeatureEnabled(String feature) {
                return !"green_wallet".equals(feature) && super.isFeatureEnabled(feature);
            }
        };
        assertFalse(services(flagOff).create(AccountViewModel.class).hasGreenWallet());
    }

    @Test
    public void settingsOpenTheGreenWalletAndARechargeReturnsToIt() {
        navigation.getNavigatorProvider().addNavigator(screens);
        NavGraph main = navigation.getNavInflater().inflate(R.xml.main_nav_graph);
        main.setStartDestination(R.id.settingsNavigation);
        navigation.setGraph(main);

        navigation.navigate(R.id.action_settingsFragment_to_greenWalletFragment);
        assertEquals(R.id.greenWalletFragment, navigation.getCurrentDestination().getId());
        navigation.navigate(R.id.action_greenWalletFragment_to_greenWalletCodeReaderFragment);
        navigation.navigate(R.id.action_greenWalletCodeReaderFragment_to_greenWallerRechargeSuccessfulFragment);
        navigation.navigateUp();
        assertEquals(R.id.greenWalletFragment, navigation.getCurrentDestination().getId());
    }

    private static String latestDialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void anUnknownCodeIsRefusedThenRetriedUntilATechnicalError() {
        GreenWalletCodeReaderFragment reader = startReader();

        // The screen's answer to a refused code, as its fetchDeposit hands it on.
        Resource<GreenWalletRechargeResponse> answer = await(reader.viewModel.loadDeposit("NO-SUCH-CODE"));
        assertEquals(ResourceStatus.ERROR, answer.getStatus());
        ErrorHandler.handle(answer, new RetryAction(reader, "NO-SUCH-CODE"));
        assertEquals(backend.app.getString(R.string.lbl_green_machine_error), latestDialogText());

        // Confirming retries after a pause; a second refusal retries once more by itself, a third gives up.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reader.retryCount);
        ErrorHandler.handle(await(reader.viewModel.loadDeposit("NO-SUCH-CODE")), new RetryAction(reader, "NO-SUCH-CODE"));
        assertEquals(2, reader.retryCount);
        ErrorHandler.handle(await(reader.viewModel.loadDeposit("NO-SUCH-CODE")), new RetryAction(reader, "NO-SUCH-CODE"));
        assertEquals(backend.app.getString(R.string.lbl_green_technical_error), latestDialogText());
        assertEquals(500, data(factory.create(GreenWallerRechargeSuccessfulViewModel.class).getAccount()).getBalance().getCurrentBalance());
    }
}
