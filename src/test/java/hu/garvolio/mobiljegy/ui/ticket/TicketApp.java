package hu.garvolio.mobiljegy.ui.ticket;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.core.AppContextHolder;
import app.core.AuthTokenProvider;
import app.core.CustomerRepositoryFacade;
import app.core.NotificationRepository;
import app.core.SessionProvider;
import app.core.TicketValidationFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLineStationsFragment;
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLinesFragment;
import hu.garvolio.mobiljegy.ui.ticket.history.HistoryFragment;
import hu.garvolio.mobiljegy.ui.ticket.history.HistoryTicketDetails;
import hu.garvolio.mobiljegy.ui.ticket.qrcode.CodeReaderFragment;
import hu.garvolio.mobiljegy.ui.ticket.qrcode.CodeShowingFragment;

/**
 * The app component's part for the main screen and the ticket screens, until the app's own
 * component joins: it gives MainActivity and each ticket screen the services the component would
 * (the push topics, which need Firebase, do nothing here).
 */
public class TicketApp extends Application implements HasActivityInjector {

    static SessionProvider factory;

    @Override
    public void onCreate() {
        super.onCreate();
        // As the app's Application does at start.
        AppContextHolder.context = this;
    }

    static void services(TicketBackend tickets) {
        factory = new SessionProvider(tickets.backend.preferences, new CustomerRepositoryFacade(tickets.backend.preferences, tickets.backend.api),
                null, null, tickets.tickets, null, null, null, tickets.facades, new NotificationRepository(tickets.backend.api), null,
                (AuthTokenProvider) Proxy.newProxyInstance(AuthTokenProvider.class.getClassLoader(),
                        new Class<?>[]{AuthTokenProvider.class}, (proxy, method, args) -> null), null, null);
    }

    private static final AndroidInjector<Object> INJECT = screen -> {
        if (screen instanceof ActivePurchasesFragment) {
            ((ActivePurchasesFragment) screen).sessionProvider = factory;
            ((ActivePurchasesFragment) screen).authTokenProvider = factory.topics;
        } else if (screen instanceof CodeReaderFragment) {
            ((CodeReaderFragment) screen).viewModelFactory = factory;
        } else if (screen instanceof PurchasedTicketDetailFragment) {
            ((PurchasedTicketDetailFragment) screen).viewModelFactory = factory;
        } else if (screen instanceof HistoryFragment) {
            ((HistoryFragment) screen).viewModelFactory = factory;
        } else if (screen instanceof HistoryTicketDetails) {
            ((HistoryTicketDetails) screen).viewModelFactory = factory;
        } else if (screen instanceof TicketValidationFragment) {
            ((TicketValidationFragment) screen).setFactory(factory);
        }
    };

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activity -> {
            ((MainActivity) activity).sessionProvider = factory;
            ((MainActivity) activity).authTokenProvider = factory.topics;
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector((MainActivity) activity, screens());
        };
    }

    private static DispatchingAndroidInjector<Fragment> screens() {
        AndroidInjector.Factory<Object> injectorOf = instance -> INJECT;
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = new HashMap<>();
        for (Class<?> screen : new Class<?>[]{ActivePurchasesFragment.class, PurchasedTicketDetailFragment.class, HistoryFragment.class,
                HistoryTicketDetails.class, CodeReaderFragment.class, CodeShowingFragment.class, FavoriteSubwayLinesFragment.class,
                FavoriteSubwayLineStationsFragment.class}) {
            byClass.put(screen, () -> injectorOf);
        }
        return DispatchingAndroidInjector_Factory.newInstance(byClass, Collections.emptyMap());
    }
}
