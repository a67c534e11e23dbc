/*
 * Builds view models by looking up the requested class in a map of creators that the constructor
 * fills. Each creator is a lambda over the services held in the fields, so every create call makes
 * a fresh instance and nothing is cached here. The only state the creators share is the
 * registration draft: one MutableLiveData handed to both the registration and the billing view
 * models.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

import core.PurchasesViewModel;
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLinesViewModel;
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletViewModel;
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWallerRechargeSuccessfulViewModel;
import hu.garvolio.mobiljegy.ui.statement.CustomerStatementsViewModel;

/**
 * The one factory of the app's view models (the screens also call it ViewModelFactory). It holds
 * the app's services and builds each view model from them: a view model joins with one line in
 * the constructor, {@code add(XViewModel.class, () -> new XViewModel(preferences, ...));}, and a
 * service it needs joins as a constructor parameter and a field.
 */
public class SessionProvider implements ViewModelFactory {

    public final PreferencesProvider preferences;
    public final CustomerRepositoryFacade customerRepositoryFacade;
    public final AuthTokenStore authTokenStore;
    public final WalletRepository wallet;
    public final TicketRepository tickets;
    public final ProfileRepository receipts;
    public final ApiClient walletTypes;
    public final SettingsRepository settingsRepository;
    public final FacadeElementCache facadeElementCache;
    public final NotificationRepository notificationRepository;
    public final CartRepository cart;
    public final AuthTokenProvider topics;
    public final StatementRepository statements;
    /**
     * Passed to the account and product purchase view models, which can ask it whether an optional
     * feature such as the green wallet is on.
     */
    public final RetrofitClient features;

    /**
     * One creator per class; a second add for the same class replaces the first.
     */
    private final Map<Class<?>, Provider<? extends ViewModel>> creators = new HashMap<>();

    /**
     * The creators only capture the services, so no view model is built until create asks for one.
     */
    public SessionProvider(PreferencesProvider preferences, CustomerRepositoryFacade customerRepositoryFacade,
                           AuthTokenStore authTokenStore, WalletRepository wallet, TicketRepository tickets,
                           ProfileRepository receipts, ApiClient walletTypes, SettingsRepository settingsRepository,
                           FacadeElementCache facadeElementCache, NotificationRepository notificationRepository,
                           CartRepository cart, AuthTokenProvider topics, StatementRepository statements,
                           RetrofitClient features) {
        this.preferences = preferences;
        this.customerRepositoryFacade = customerRepositoryFacade;
        this.authTokenStore = authTokenStore;
        this.wallet = wallet;
        this.tickets = tickets;
        this.receipts = receipts;
        this.walletTypes = walletTypes;
        this.settingsRepository = settingsRepository;
        this.facadeElementCache = facadeElementCache;
        this.notificationRepository = notificationRepository;
        this.cart = cart;
        this.topics = topics;
        this.statements = statements;
        this.features = features;
        // Made once for this factory's lifetime and captured by the two creators below, so what
        // the registration form step stores, the billing steps read; it keeps its last value until
        // a step sets a new one.
        MutableLiveData<RegistrationItem> registration = new MutableLiveData<>();
        add(LoginViewModel.class, () -> new LoginViewModel(preferences, customerRepositoryFacade, authTokenStore));
        add(RegistrationViewModel.class, () -> new RegistrationViewModel(customerRepositoryFacade, registration));
        add(BillingViewModel.class, () -> new BillingViewModel(preferences, customerRepositoryFacade, registration));
        add(PasswordViewModel.class, () -> new PasswordViewModel(preferences, customerRepositoryFacade));
        add(PasswordPolicyViewModel.class, () -> new PasswordPolicyViewModel(preferences, customerRepositoryFacade));
        // Gets only the login call, as a method reference bound to this customerRepositoryFacade,
        // instead of the whole facade.
        add(PasswordConfirmViewModel.class, () -> new PasswordConfirmViewModel(preferences, customerRepositoryFacade::login));
        add(PurchasesViewModel.class, () -> new PurchasesViewModel(preferences, customerRepositoryFacade, tickets, facadeElementCache));
        add(PurchasedTicketViewModel.class, () -> new PurchasedTicketViewModel(preferences, tickets, facadeElementCache));
        add(FavoriteSubwayLinesViewModel.class, () -> new FavoriteSubwayLinesViewModel(preferences, tickets, notificationRepository));
        add(AccountViewModel.class, () -> new AccountViewModel(preferences, authTokenStore, tickets, features));
        add(ProfileViewModel.class, () -> new ProfileViewModel(preferences, customerRepositoryFacade));
        add(AddressViewModel.class, () -> new AddressViewModel(customerRepositoryFacade));
        add(ReceiptsViewModel.class, () -> new ReceiptsViewModel(receipts));
        add(RechargeViewModel.class, () -> new RechargeViewModel(preferences, authTokenStore, wallet));
        add(CustomerStatementsViewModel.class, () -> new CustomerStatementsViewModel(preferences, statements));
        add(NotificationViewModel.class, () -> new NotificationViewModel(preferences, customerRepositoryFacade));
        add(TicketViewModel.class, () -> new TicketViewModel(preferences, tickets, facadeElementCache));
        add(GreenWalletViewModel.class, () -> new GreenWalletViewModel(preferences, authTokenStore, settingsRepository));
        add(GreenWalletCodeReaderViewModel.class, () -> new GreenWalletCodeReaderViewModel(preferences, settingsRepository));
        add(GreenWallerRechargeSuccessfulViewModel.class, () -> new GreenWallerRechargeSuccessfulViewModel(preferences, authTokenStore));
        add(SimpleViewModel.class, () -> new SimpleViewModel(wallet, tickets, cart));
        add(ProductPurchaseViewModel.class, () -> new ProductPurchaseViewModel(preferences, tickets, authTokenStore, wallet,
                walletTypes, customerRepositoryFacade, facadeElementCache, notificationRepository, cart, features));
        add(PaymentMethodViewModel.class, () -> new PaymentMethodViewModel(preferences, authTokenStore, wallet, walletTypes));
    }

    /**
     * Final, so the calls in the constructor never reach an override in a subclass.
     */
    public final <T extends ViewModel> void add(Class<T> type, Provider<? extends T> creator) {
        creators.put(type, creator);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The lookup is by the exact class object, e.g. a subclass of ReceiptsViewModel finds no
        // creator even though ReceiptsViewModel has one.
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // An unregistered class fails at once here instead of falling back to reflection.
            throw new IllegalArgumentException("No view model " + modelClass.getName() + " in SessionProvider");
        }
        // The unchecked cast holds because add only pairs a class with a creator of that class or
        // a subtype.
        return (T) creator.get();
    }
}
