package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletViewModel;
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWallerRechargeSuccessfulViewModel;

/**
 * The one factory of the app's view models (the screens also call it ViewModelFactory). It holds
 * the app's services and builds each view model from them: a view model joins with one line in
 * the constructor, {@code add(XViewModel.class, () -> new XViewModel(preferences, ...));}, and a
 * service it needs joins as a constructor parameter and a field.
 */
public class SessionProvider implements ViewModelFactory {

    public final PreferencesProvider preferences;
    public final AuthTokenStore authTokenStore;
    public final TicketRepository ticketRepository;
    public final SettingsRepository settingsRepository;
    public final FacadeElementCache facadeElementCache;
    public final AuthTokenProvider topics;

    private final Map<Class<?>, Provider<? extends ViewModel>> creators = new HashMap<>();

    public SessionProvider(PreferencesProvider preferences, AuthTokenStore authTokenStore, TicketRepository ticketRepository,
                           SettingsRepository settingsRepository, FacadeElementCache facadeElementCache, AuthTokenProvider topics) {
        this.preferences = preferences;
        this.authTokenStore = authTokenStore;
        this.ticketRepository = ticketRepository;
        this.settingsRepository = settingsRepository;
        this.facadeElementCache = facadeElementCache;
        this.topics = topics;
        add(TicketViewModel.class, () -> new TicketViewModel(preferences, ticketRepository, facadeElementCache));
        add(GreenWalletViewModel.class, () -> new GreenWalletViewModel(preferences, authTokenStore, settingsRepository));
        add(GreenWalletCodeReaderViewModel.class, () -> new GreenWalletCodeReaderViewModel(preferences, settingsRepository));
        add(GreenWallerRechargeSuccessfulViewModel.class, () -> new GreenWallerRechargeSuccessfulViewModel(preferences, authTokenStore));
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
