package app.core;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.test.core.app.ApplicationProvider;

import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.stubs.BackendServer;
import hu.garvolio.mobiljegyapp.R;

import org.junit.rules.ExternalResource;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Test rule: starts the stubs/ back end on a free loopback port, points the app's base-URL
 * setting at it, and stops it afterwards.
 */
public class StubBackend extends ExternalResource {

    public static final String USER = "teszt.elek";
    public static final String PASSWORD = "Jelszo123";

    public BackendServer server;
    public Application app;
    public SessionStore api;
    public PreferencesProvider preferences;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        System.setProperty(Backend.URL_PROPERTY, server.baseUrl());
        app = ApplicationProvider.getApplicationContext();
        preferences = new UserPrefsStore(app);
        api = Backend.create(preferences, app);
    }

    /** Signs the seeded customer in, as the login screen does, and returns the customer id. */
    public String signIn() {
        CustomerItem customer = data(new CustomerRepositoryFacade(preferences, api).login(USER, PASSWORD, "test"));
        preferences.setUserData(new UserData(customer, USER), true);
        return customer.getCustomerNumber();
    }

    @Override
    protected void after() {
        // What the test left on the main looper runs: ButterKnife enables clicks again with a message, and its flag is static.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(Backend.URL_PROPERTY);
        server.stop();
    }

    /** Observes the call and runs the main looper until it has an answer (neither INIT nor LOADING). */
    public static <T> Resource<T> await(LiveData<Resource<T>> call) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        Observer<Resource<T>> observer = last::set;
        call.observeForever(observer);
        waitFor(() -> last.get() != null && last.get().getStatus() != ResourceStatus.LOADING && last.get().getStatus() != ResourceStatus.INIT);
        call.removeObserver(observer);
        return last.get();
    }

    /** Runs the main looper until the condition holds (a screen, the back end's answer), failing after 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("Not there after 30 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits until the activity's navigation host shows the destination's screen (named as its id) with its view, and returns it. */
    public static Fragment waitForScreen(FragmentActivity activity, int destination) {
        FragmentManager screens = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        String name = activity.getResources().getResourceEntryName(destination);
        waitFor(() -> screens.getPrimaryNavigationFragment() != null && screens.getPrimaryNavigationFragment().getView() != null
                && name.equalsIgnoreCase(screens.getPrimaryNavigationFragment().getClass().getSimpleName()));
        return screens.getPrimaryNavigationFragment();
    }

    /** The answer's data, failing the test with the error when the call did not succeed. */
    public static <T> T data(LiveData<Resource<T>> call) {
        Resource<T> answer = await(call);
        if (answer.getStatus() != ResourceStatus.SUCCESS) throw new AssertionError(answer.getStatus() + ": " + answer.getError(), answer.getError());
        return answer.getData();
    }
}
