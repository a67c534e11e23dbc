package app.core;

import javax.inject.Provider;

/**
 * The app component's provider of SessionProvider, the factory of the screens' view models, from
 * the app's services in the component's order; it hands on those that SessionProvider takes.
 */
public final class ComponentWiringFactory {

    public static Provider<SessionProvider> create(Provider<PreferencesProvider> preferences,
            Provider<CustomerRepositoryFacade> customers, Provider<AuthTokenStore> accounts,
            Provider<WalletRepository> wallet, Provider<TicketRepository> tickets, Provider<ProfileRepository> receipts,
            Provider<ApiClient> walletTypes, Provider<ErrorReporter> errors, Provider<SettingsRepository> greenWallet,
            Provider<NetworkMonitor> network, Provider<FacadeElementCache> facadeElements,
            Provider<NotificationRepository> transportLines, Provider<ClockProvider> clock,
            Provider<PurchaseRepository> purchases, Provider<CartRepository> cart, Provider<AuthTokenProvider> topics,
            Provider<StatementRepository> statements, Provider<RetrofitClient> features) {
        return () -> new SessionProvider(preferences.get(), customers.get(), accounts.get(), wallet.get(), tickets.get(),
                receipts.get(), walletTypes.get(), greenWallet.get(), facadeElements.get(), transportLines.get(), cart.get(), topics.get(),
                statements.get(), features.get());
    }
}
