package hu.garvolio.mobiljegy.ui.purchase;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Collections;

import javax.inject.Provider;

import app.core.ApiClient;
import app.core.AuthTokenProvider;
import app.core.AuthTokenStore;
import app.core.CartRepository;
import app.core.CustomerRepositoryFacade;
import app.core.FacadeElementCache;
import app.core.NotificationRepository;
import app.core.PasswordConfirmViewModel;
import app.core.PaymentMethodViewModel;
import app.core.ProductPurchaseViewModel;
import app.core.RetrofitClient;
import app.core.SessionProvider;
import app.core.StubBackend;
import app.core.TicketRepository;
import app.core.WalletProvider;
import app.core.WalletRepository;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import hu.garvolio.mobiljegy.ui.PurchaseConfirm.PurchaseConfirmFragment;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.passwordconfirm.PurchasePasswordConfirmFragment;
import hu.garvolio.mobiljegy.ui.purchase.cart.CartFragment;
import hu.garvolio.mobiljegy.ui.purchase.city.CityFragment;
import hu.garvolio.mobiljegy.ui.purchase.city.CityListFragment;
import hu.garvolio.mobiljegy.ui.purchase.transport.TransportLineStationsListFragment;
import hu.garvolio.mobiljegy.ui.purchase.transport.TransportLinesListFragment;
import hu.garvolio.mobiljegy.ui.purchase.transport.TransportRouteSettingsFragment;
import hu.garvolio.mobiljegy.ui.purchase.id.IdSetupFragment;
import hu.garvolio.mobiljegy.ui.purchase.payment.PaymentMethodFragment;
import hu.garvolio.mobiljegy.ui.purchase.productvalidity.ProductValidityPeriodFragment;
import hu.garvolio.mobiljegy.ui.purchase.product.ProductListFragment;
import hu.garvolio.mobiljegy.ui.purchase.successfulpurchase.SuccessfulPurchaseFragment;
import hu.garvolio.mobiljegy.ui.ticket.ActivePurchasesFragment;

/**
 * The app component's part for the main screen and the purchase screens, until the app's own
 * component joins: it builds the services against the stubs/ back end and hands each screen the
 * view-model factory the component would.
 */
public class PurchaseApp extends Application implements HasActivityInjector {

    static SessionProvider factory;
    static WalletProvider walletProvider;
    static TicketRepository tickets;
    static CartRepository cart;

    static SessionProvider services(StubBackend backend) {
        CustomerRepositoryFacade customers = new CustomerRepositoryFacade(backend.preferences, backend.api);
        AuthTokenStore accounts = new AuthTokenStore(backend.preferences, backend.api);
        tickets = new TicketRepository(backend.preferences, backend.api);
        cart = new CartRepository();
        FacadeElementCache facade = new FacadeElementCache(backend.api);
        NotificationRepository transport = new NotificationRepository(backend.api);
        WalletRepository cards = new WalletRepository(backend.preferences, backend.api);
        ApiClient wallet = new ApiClient(backend.preferences);
        factory = new SessionProvider(backend.preferences, customers, accounts, cards, tickets, null, wallet, null, facade, transport, cart,
                (AuthTokenProvider) Proxy.newProxyInstance(AuthTokenProvider.class.getClassLoader(),
                        new Class<?>[]{AuthTokenProvider.class}, (proxy, method, args) -> null), null, new RetrofitClient());
        factory.add(ProductPurchaseViewModel.class, () -> new ProductPurchaseViewModel(backend.preferences, tickets, accounts, cards,
                wallet, customers, facade, transport, cart, new RetrofitClient()));
        factory.add(PasswordConfirmViewModel.class, () -> new PasswordConfirmViewModel(backend.preferences, customers::login));
        factory.add(PaymentMethodViewModel.class, () -> new PaymentMethodViewModel(backend.preferences, accounts, cards, wallet));
        walletProvider = new WalletProvider(backend.app);
        return factory;
    }

    private static final AndroidInjector<Object> INJECT = screen -> {
        if (screen instanceof ActivePurchasesFragment) {
            ((ActivePurchasesFragment) screen).sessionProvider = factory;
            ((ActivePurchasesFragment) screen).authTokenProvider = factory.topics;
        }
        if (screen instanceof CityFragment) ((CityFragment) screen).viewModelFactory = factory;
        if (screen instanceof ProductListFragment) ((ProductListFragment) screen).viewModelFactory = factory;
        if (screen instanceof CartFragment) {
            ((CartFragment) screen).sessionProvider = factory;
            ((CartFragment) screen).walletProvider = walletProvider;
        }
        if (screen instanceof CityListFragment) ((CityListFragment) screen).viewModelFactory = factory;
        if (screen instanceof TransportRouteSettingsFragment) ((TransportRouteSettingsFragment) screen).factory = factory;
        if (screen instanceof TransportLinesListFragment) ((TransportLinesListFragment) screen).factory = factory;
        if (screen instanceof TransportLineStationsListFragment) ((TransportLineStationsListFragment) screen).factory = factory;
        if (screen instanceof PaymentMethodFragment) ((PaymentMethodFragment) screen).viewModelFactory = factory;
        if (screen instanceof IdSetupFragment) ((IdSetupFragment) screen).viewModelFactory = factory;
        if (screen instanceof ProductValidityPeriodFragment) ((ProductValidityPeriodFragment) screen).sessionProvider = factory;
        if (screen instanceof PurchaseConfirmFragment) ((PurchaseConfirmFragment) screen).viewModelFactory = factory;
        if (screen instanceof PurchasePasswordConfirmFragment) ((PurchasePasswordConfirmFragment) screen).viewModelFactory = factory;
    };

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activity -> DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector((MainActivity) activity, screens());
    }

    private static DispatchingAndroidInjector<Fragment> screens() {
        AndroidInjector.Factory<Object> factoryOfInjector = instance -> INJECT;
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = new HashMap<>();
        for (Class<?> screen : new Class<?>[]{ActivePurchasesFragment.class, CityFragment.class, CityListFragment.class, TransportRouteSettingsFragment.class, TransportLinesListFragment.class,
                TransportLineStationsListFragment.class, ProductListFragment.class,
                CartFragment.class, PaymentMethodFragment.class, IdSetupFragment.class, ProductValidityPeriodFragment.class, PurchaseConfirmFragment.class, PurchasePasswordConfirmFragment.class, SuccessfulPurchaseFragment.class}) {
            byClass.put(screen, () -> factoryOfInjector);
        }
        return DispatchingAndroidInjector_Factory.newInstance(byClass, Collections.emptyMap());
    }
}
