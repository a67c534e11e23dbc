package hu.garvolio.mobiljegy.ui.settings;

import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.settings.recharge.BalanceRechargeFragment;
import hu.garvolio.mobiljegyapp.R;

/**
 * The settings menu opens the balance recharge; an amount of 5000 or more paid with a stored card
 * asks for the password first, and the recharge goes on once it is confirmed. The app component
 * (issue 11) is not there yet: this test's Application and activity hand the screens their factory,
 * and the activity's navigation host shows the settings graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BalanceRechargeScreenTest.App.class)
public class BalanceRechargeScreenTest {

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

    @Test
    public void fiveThousandOrMoreFromAStoredCardAsksForThePasswordFirst() {
        backend.preferences.getSessionId();
        backend.signIn();
        CustomerRepositoryFacade customers = new CustomerRepositoryFacade(backend.preferences, backend.api);
        AuthTokenStore accounts = new AuthTokenStore(backend.preferences, backend.api);
        WalletRepository wallet = new WalletRepository(backend.preferences, backend.api);
        backend.preferences.setAccount(data(accounts.getAccount()));
        String shopId = data(wallet.getRegisteredCards()).getRegisteredCardDetails().get(0).getShopId();
        backend.preferences.setDefaultPaymentMethod(new PaymentMethod2(PaymentType.BANKCARD, shopId));
        factory = new SessionProvider(backend.preferences, customers, accounts, wallet, new TicketRepository(backend.preferences, backend.api),
                new ProfileRepository(backend.preferences, backend.api, backend.app), null, new StatementRepository(backend.api, backend.preferences), new RetrofitClient());

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NavController nav = NavHostFragment.findNavController(host.getSupportFragmentManager().getPrimaryNavigationFragment());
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
