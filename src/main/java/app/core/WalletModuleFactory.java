package app.core;

import javax.inject.Provider;

/** The app component's provider of the push topics (TopicSubscriptionManager). */
public final class WalletModuleFactory {

    public static Provider<AuthTokenProvider> create(Provider<PreferencesProvider> preferences) {
        return () -> new TopicSubscriptionManager(preferences.get());
    }
}
