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
    public final TicketRepository ticketRepository;
    public final FacadeElementCache facadeElementCache;
    public final NotificationRepository notificationRepository;
    public final AuthTokenProvider topics;

    private final Map<Class<?>, Provider<? extends ViewModel>> creators = new HashMap<>();

    public SessionProvider(PreferencesProvider preferences, CustomerRepositoryFacade customerRepositoryFacade,
                           AuthTokenStore authTokenStore, TicketRepository ticketRepository,
                           FacadeElementCache facadeElementCache, NotificationRepository notificationRepository,
                           AuthTokenProvider topics) {
        this.preferences = preferences;
        this.customerRepositoryFacade = customerRepositoryFacade;
        this.authTokenStore = authTokenStore;
        this.ticketRepository = ticketRepository;
        this.facadeElementCache = facadeElementCache;
        this.notificationRepository = notificationRepository;
        this.topics = topics;
        MutableLiveData<RegistrationItem> registration = new MutableLiveData<>();
        add(LoginViewModel.class, () -> new LoginViewModel(preferences, customerRepositoryFacade, authTokenStore));
        add(RegistrationViewModel.class, () -> new RegistrationViewModel(customerRepositoryFacade, registration));
        add(BillingViewModel.class, () -> new BillingViewModel(preferences, customerRepositoryFacade, registration));
        add(PasswordViewModel.class, () -> new PasswordViewModel(preferences, customerRepositoryFacade));
        add(PasswordPolicyViewModel.class, () -> new PasswordPolicyViewModel(preferences, customerRepositoryFacade));
        add(PurchasesViewModel.class, () -> new PurchasesViewModel(preferences, customerRepositoryFacade, ticketRepository, facadeElementCache));
        add(PurchasedTicketViewModel.class, () -> new PurchasedTicketViewModel(preferences, ticketRepository, facadeElementCache));
        add(FavoriteSubwayLinesViewModel.class, () -> new FavoriteSubwayLinesViewModel(preferences, ticketRepository, notificationRepository));
        add(TicketViewModel.class, () -> new TicketViewModel(preferences, ticketRepository, facadeElementCache));
    }

    public final <T extends ViewModel> void add(Class<T> type, Provider<? extends T> creator) {
        creators.put(type, creator);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("No view model " + modelClass.getName() + " in SessionProvider");
        }
        return (T) creator.get();
    }
}
