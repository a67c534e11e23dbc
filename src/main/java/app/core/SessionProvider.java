package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The one factory of the app's view models (the screens also call it ViewModelFactory). It holds
 * the app's services and builds each view model from them: a view model joins with one line in
 * the constructor, {@code add(XViewModel.class, () -> new XViewModel(preferences, ...));}, and a
 * service it needs joins as a constructor parameter and a field.
 */
public class SessionProvider implements ViewModelFactory {

    public final PreferencesProvider preferences;
    public final WalletRepository wallet;
    public final TicketRepository tickets;
    public final CartRepository cart;
    public final AuthTokenProvider topics;

    private final Map<Class<?>, Provider<? extends ViewModel>> creators = new HashMap<>();

    public SessionProvider(PreferencesProvider preferences, WalletRepository wallet, TicketRepository tickets,
                           CartRepository cart, AuthTokenProvider topics) {
        this.preferences = preferences;
        this.wallet = wallet;
        this.tickets = tickets;
        this.cart = cart;
        this.topics = topics;
        add(SimpleViewModel.class, () -> new SimpleViewModel(wallet, tickets, cart));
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
