/*
 * Builds and holds the app's dependency graph. AppComponentBuilderImpl takes the Application and
 * constructs the component, and the constructor runs initialize() so every provider field is set
 * before anything reads it. Fifty-six providers each hand out a fresh per-screen builder. The
 * service providers are DoubleCheck-wrapped, so each service is created once and then shared.
 * injectorMap() keys the builder providers by screen class, and all six dispatcher methods wrap a
 * new copy of that map. inject(NTPApplication) stores those dispatchers on the application and
 * starts AppInitializer; after that, each screen injection seeds a new builder, builds an Impl,
 * and the Impl sets injectors and services on the screen.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import hu.garvolio.mobiljegy.NTPApplication;
import hu.garvolio.mobiljegy.ui.PurchaseConfirm.PurchaseConfirmFragment;
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;
import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.ChangePasswordFragment;
import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.ForgotPasswordFragment;
import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.PinCodeFragment;
import hu.garvolio.mobiljegy.ui.authentication.login.LoginFragment;
import hu.garvolio.mobiljegy.ui.authentication.passwordpolicy.PasswordPolicyFragment;
import hu.garvolio.mobiljegy.ui.authentication.registration.BillingInformationFragment;
import hu.garvolio.mobiljegy.ui.authentication.registration.BillingTypeFragment;
import hu.garvolio.mobiljegy.ui.authentication.registration.RegistrationFinishedFragment;
import hu.garvolio.mobiljegy.ui.authentication.registration.RegistrationFragment;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.application.TutorialViewPagerFragment;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket.TicketTutorialViewPagerFragment;
import hu.garvolio.mobiljegy.ui.authentication.welcome.WelcomeFragment;
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWallerRechargeSuccessfulFragment;
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletCodeReaderFragment;
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletFragment;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.passwordconfirm.BalanceRechargePasswordConfirmFragment;
import hu.garvolio.mobiljegy.ui.passwordconfirm.PurchasePasswordConfirmFragment;
import hu.garvolio.mobiljegy.ui.purchase.cart.CartFragment;
import hu.garvolio.mobiljegy.ui.purchase.city.CityFragment;
import hu.garvolio.mobiljegy.ui.purchase.city.CityListFragment;
import hu.garvolio.mobiljegy.ui.purchase.id.IdSetupFragment;
import hu.garvolio.mobiljegy.ui.purchase.payment.PaymentMethodFragment;
import hu.garvolio.mobiljegy.ui.purchase.product.ProductListFragment;
import hu.garvolio.mobiljegy.ui.purchase.productvalidity.ProductValidityPeriodFragment;
import hu.garvolio.mobiljegy.ui.purchase.successfulpurchase.SuccessfulPurchaseFragment;
import hu.garvolio.mobiljegy.ui.purchase.transport.TransportLineStationsListFragment;
import hu.garvolio.mobiljegy.ui.purchase.transport.TransportLinesListFragment;
import hu.garvolio.mobiljegy.ui.purchase.transport.TransportRouteSettingsFragment;
import hu.garvolio.mobiljegy.ui.settings.SettingsFragment;
import hu.garvolio.mobiljegy.ui.settings.address.AddressFragment;
import hu.garvolio.mobiljegy.ui.settings.informations.InformationsFragment;
import hu.garvolio.mobiljegy.ui.settings.notification.NotificationFragment;
import hu.garvolio.mobiljegy.ui.settings.profile.ProfileFragment;
import hu.garvolio.mobiljegy.ui.settings.receipts.ReceiptsFragment;
import hu.garvolio.mobiljegy.ui.settings.recharge.BalanceRechargeFragment;
import hu.garvolio.mobiljegy.ui.simple.DeeplinkActivity;
import hu.garvolio.mobiljegy.ui.statement.CustomerStatementsFragment;
import hu.garvolio.mobiljegy.ui.ticket.ActivePurchasesFragment;
import hu.garvolio.mobiljegy.ui.ticket.PurchasedTicketDetailFragment;
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLineStationsFragment;
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLinesFragment;
import hu.garvolio.mobiljegy.ui.ticket.history.HistoryFragment;
import hu.garvolio.mobiljegy.ui.ticket.history.HistoryTicketDetails;
import hu.garvolio.mobiljegy.ui.ticket.qrcode.CodeReaderFragment;
import hu.garvolio.mobiljegy.ui.ticket.qrcode.CodeShowingFragment;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Every public field is filled by initialize() during construction and nothing else in this class
 * reassigns it, so the graph is fixed once the constructor returns. The non-static builder and
 * Impl classes read component state only through the static provide…Of accessors near the end of
 * the class, always passing DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The fields down to greenWallerRechargeSuccessfulFragmentInjectorProvider form one group of 56,
   * one per screen class in injectorMap(). Each get() returns a new, unseeded builder, so two
   * injections of the same screen never share builder state.
   */
  public Provider<AuthenticationActivitySubcomponent.Builder>
      authenticationActivityInjectorProvider;

  public Provider<MainActivitySubcomponent.Builder>
      mainActivityInjectorProvider;

  public Provider<DeeplinkActivitySubcomponent.Builder>
      deeplinkActivityInjectorProvider;

  public Provider<LoginFragmentSubcomponent.Builder>
      loginFragmentInjectorProvider;

  public Provider<WelcomeFragmentSubcomponent.Builder>
      welcomeFragmentInjectorProvider;

  public Provider<TutorialViewPagerFragmentSubcomponent.Builder>
      tutorialViewPagerFragmentInjectorProvider;

  /**
   * The onboarding, settings, help and tutorial page providers are keyed by page classes rather
   * than fragment classes. Their Impls still inject them through DaggerFragment_MembersInjector,
   * exactly like the fragments.
   */
  public Provider<OnboardingPageSubcomponent.Builder>
      onboardingPageInjectorProvider;

  public Provider<SettingsPageSubcomponent.Builder>
      settingsPageInjectorProvider;

  public Provider<HelpPageSubcomponent.Builder>
      helpPageInjectorProvider;

  public Provider<TutorialPageSubcomponent.Builder> tutorialPageInjectorProvider;

  public Provider<RegistrationFragmentSubcomponent.Builder>
      registrationFragmentInjectorProvider;

  public Provider<RegistrationFinishedFragmentSubcomponent.Builder>
      registrationFinishedFragmentInjectorProvider;

  public Provider<BillingTypeFragmentSubcomponent.Builder>
      billingTypeFragmentInjectorProvider;

  public Provider<BillingInformationFragmentSubcomponent.Builder>
      billingInformationFragmentInjectorProvider;

  public Provider<PaymentMethodFragmentSubcomponent.Builder>
      paymentMethodFragmentInjectorProvider;

  public Provider<ProfileFragmentSubcomponent.Builder>
      profileFragmentInjectorProvider;

  public Provider<AddressFragmentSubcomponent.Builder>
      addressFragmentInjectorProvider;

  public Provider<HistoryFragmentSubcomponent.Builder>
      historyFragmentInjectorProvider;

  public Provider<HistoryTicketDetailsSubcomponent.Builder>
      historyTicketDetailsInjectorProvider;

  public Provider<CodeReaderFragmentSubcomponent.Builder>
      codeReaderFragmentInjectorProvider;

  public Provider<CodeShowingFragmentSubcomponent.Builder>
      codeShowingFragmentInjectorProvider;

  public Provider<ActivePurchasesFragmentSubcomponent.Builder>
      activePurchasesFragmentInjectorProvider;

  public Provider<SettingsFragmentSubcomponent.Builder>
      settingsFragmentInjectorProvider;

  public Provider<PurchasedTicketDetailFragmentSubcomponent.Builder>
      purchasedTicketDetailFragmentInjectorProvider;

  public Provider<ReceiptsFragmentSubcomponent.Builder>
      receiptsFragmentInjectorProvider;

  public Provider<ForgotPasswordFragmentSubcomponent.Builder>
      forgotPasswordFragmentInjectorProvider;

  public Provider<InformationsFragmentSubcomponent.Builder>
      informationsFragmentInjectorProvider;

  public Provider<BalanceRechargeFragmentSubcomponent.Builder>
      balanceRechargeFragmentInjectorProvider;

  public Provider<PasswordPolicyFragmentSubcomponent.Builder>
      passwordPolicyFragmentInjectorProvider;

  public Provider<CustomerStatementsFragmentSubcomponent.Builder>
      customerStatementsFragmentInjectorProvider;

  public Provider<NotificationFragmentSubcomponent.Builder>
      notificationFragmentInjectorProvider;

  public Provider<CartFragmentSubcomponent.Builder>
      cartFragmentInjectorProvider;

  public Provider<IdSetupFragmentSubcomponent.Builder>
      idSetupFragmentInjectorProvider;

  public Provider<CityFragmentSubcomponent.Builder>
      cityFragmentInjectorProvider;

  public Provider<ProductListFragmentSubcomponent.Builder>
      productListFragmentInjectorProvider;

  public Provider<CityListFragmentSubcomponent.Builder>
      cityListFragmentInjectorProvider;

  public Provider<SuccessfulPurchaseFragmentSubcomponent.Builder>
      successfulPurchaseFragmentInjectorProvider;

  /**
   * ConfirmationPage, ReceiptPage, NotificationPage and LegalPage follow the same page pattern.
   * None of their Impls sets any service; each sets only the androidx child fragment injector.
   */
  public Provider<ConfirmationPageSubcomponent.Builder>
      confirmationPageInjectorProvider;

  public Provider<ReceiptPageSubcomponent.Builder>
      receiptPageInjectorProvider;

  public Provider<NotificationPageSubcomponent.Builder>
      notificationPageInjectorProvider;

  public Provider<LegalPageSubcomponent.Builder>
      legalPageInjectorProvider;

  public Provider<TicketTutorialViewPagerFragmentSubcomponent.Builder>
      ticketTutorialViewPagerFragmentInjectorProvider;

  public Provider<PinCodeFragmentSubcomponent.Builder>
      pinCodeFragmentInjectorProvider;

  public Provider<ChangePasswordFragmentSubcomponent.Builder>
      changePasswordFragmentInjectorProvider;

  public Provider<TransportLinesListFragmentSubcomponent.Builder>
      transportLinesListFragmentInjectorProvider;

  public Provider<TransportRouteSettingsFragmentSubcomponent.Builder>
      transportRouteSettingsFragmentInjectorProvider;

  public Provider<TransportLineStationsListFragmentSubcomponent.Builder>
      transportLineStationsListFragmentInjectorProvider;

  public Provider<FavoriteSubwayLinesFragmentSubcomponent.Builder>
      favoriteSubwayLinesFragmentInjectorProvider;

  public Provider<FavoriteSubwayLineStationsFragmentSubcomponent.Builder>
      favoriteSubwayLineStationsFragmentInjectorProvider;

  /**
   * Both password-confirm builders lead to Impls that call
   * PasswordConfirmBinder.setSessionProvider. A change to that binder therefore reaches both the
   * purchase and the balance recharge confirmation screens.
   */
  public Provider<PurchasePasswordConfirmFragmentSubcomponent.Builder>
      purchasePasswordConfirmFragmentInjectorProvider;

  public Provider<BalanceRechargePasswordConfirmFragmentSubcomponent.Builder>
      balanceRechargePasswordConfirmFragmentInjectorProvider;

  public Provider<PurchaseConfirmFragmentSubcomponent.Builder>
      purchaseConfirmFragmentInjectorProvider;

  public Provider<ProductValidityPeriodFragmentSubcomponent.Builder>
      productValidityPeriodFragmentInjectorProvider;

  public Provider<GreenWalletFragmentSubcomponent.Builder>
      greenWalletFragmentInjectorProvider;

  public Provider<GreenWalletCodeReaderFragmentSubcomponent.Builder>
      greenWalletCodeReaderFragmentInjectorProvider;

  public Provider<GreenWallerRechargeSuccessfulFragmentSubcomponent.Builder>
      greenWallerRechargeSuccessfulFragmentInjectorProvider;

  /**
   * The service providers start here. This one is used twice: it is the last dependency passed to
   * the session factory, and injectApplication hands its cached client to AppInitializer. Because
   * of DoubleCheck, both places get the same object.
   */
  public Provider<RetrofitClient> retrofitClientProvider;

  /**
   * Wraps the already existing Application, so there is nothing to create lazily. It is an input
   * to five factories: ContextModuleFactory, PreferencesModuleFactory, ProfileModuleFactory,
   * ClockModuleFactory and LocaleModuleFactory.
   */
  public Provider<Application> applicationProvider;

  /**
   * The most widely used service provider. It is passed to eleven factories in initialize(), and
   * four binders read it through providePreferencesProviderOf: authentication activity, login,
   * registration finished and billing information.
   */
  public Provider<PreferencesProvider> preferencesProvider;

  /**
   * Built from preferences and the Application, and passed to nine later factories. It must
   * therefore be assigned before all of them in initialize().
   */
  public Provider<SessionStore> sessionStoreProvider;

  /**
   * From this field through statementRepositoryProvider, every field except authTokenProvider is
   * used in this class only as an argument to the SessionProvider factory. Screens never receive
   * those services directly.
   */
  public Provider<CustomerRepositoryFacade> accountRepositoryProvider;

  public Provider<AuthTokenStore> authTokenStoreProvider;

  public Provider<WalletRepository> walletRepositoryProvider;

  public Provider<TicketRepository> ticketRepositoryProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<ErrorReporter> errorReporterProvider;

  public Provider<SettingsRepository> receiptRepositoryProvider;

  public Provider<NetworkMonitor> networkMonitorProvider;

  public Provider<FacadeElementCache> settingsRepositoryProvider;

  public Provider<NotificationRepository> notificationRepositoryProvider;

  public Provider<ClockProvider> clockProvider;

  public Provider<PurchaseRepository> purchaseRepositoryProvider;

  public Provider<CartRepository> cartRepositoryProvider;

  /**
   * Besides feeding the SessionProvider factory, this is one of four providers exposed to screens.
   * MainActivity, LoginFragment and ActivePurchasesFragment read it through
   * provideAuthTokenProviderOf.
   */
  public Provider<AuthTokenProvider> authTokenProvider;

  public Provider<StatementRepository> statementRepositoryProvider;

  /**
   * Depends on 18 other providers and is the value most screens receive. Since DoubleCheck caches
   * it, every binder call on every screen gets the same SessionProvider object for the life of
   * this component.
   */
  public Provider<SessionProvider> sessionProvider;

  /**
   * Read by one screen only: CartFragment's injection, through provideWalletProviderOf.
   */
  public Provider<WalletProvider> walletProvider;

  /**
   * Public, though normal creation goes through builder(). A null Application is still rejected:
   * InstanceFactory.create in initialize() throws a NullPointerException for it. By then the 56
   * builder providers and the Retrofit provider are already assigned.
   */
  public DaggerAppComponent(Application applicationParam) {

    initialize(applicationParam);
  }

  /**
   * Returns a new builder on each call. Each builder's build() makes an independent component with
   * its own DoubleCheck caches, so two built components never share a SessionProvider or any other
   * service.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Wraps a freshly built injectorMap() and an empty string-keyed map in a new
   * DispatchingAndroidInjector, so lookups go by class alone. Nothing is cached here, and each
   * call costs one 56-entry map.
   */
  public final DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
  }

  /**
   * Uses the same screen map as the activity dispatcher. Every class in that map is injected in
   * this file as an activity or an androidx fragment, so a BroadcastReceiver dispatched here finds
   * no entry for its class.
   */
  public final DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
  }

  /**
   * Reuses the screen map too, which holds no ContentProvider class for this dispatcher to match.
   */
  public final DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
  }

  /**
   * Framework android.app fragments are looked up in the same screen map. Activities receive this
   * dispatcher through injectFrameworkFragmentInjector, and the application receives it through
   * injectFragmentInjector.
   */
  public final DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
  }

  /**
   * No Service class appears in the screen map, so the service dispatcher stored on the
   * application has no entry to match.
   */
  public final DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
  }

  /**
   * The dispatcher the screens use most. Every activity Impl and fragment Impl below fetches it
   * through provideAndroidxFragmentInjectorOf during its own injection, so each screen injection
   * builds at least one new map here.
   */
  public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> androidxFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
  }

  /**
   * Rebuilt on every call rather than stored. The keys are the 56 screen classes, and each value
   * is the matching builder provider, loosely typed as a provider of AndroidInjector.Factory so
   * that one map can hold them all.
   */
  @SuppressWarnings("unchecked")
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
    // The argument 56 is a sizing hint that matches the number of put calls below. Adding a screen
    // means adding its put, and raising this hint keeps the two in step.
    MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> result =
        MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(56);
    // The raw Class and Provider casts let differently typed builder providers share one map type,
    // and nothing is checked here. A class paired with the wrong provider would only show up when
    // that screen is injected. Putting the same class twice would keep only the later provider.
    result.put((Class) AuthenticationActivity.class, (Provider) authenticationActivityInjectorProvider);
    result.put((Class) MainActivity.class, (Provider) mainActivityInjectorProvider);
    result.put((Class) DeeplinkActivity.class, (Provider) deeplinkActivityInjectorProvider);
    result.put((Class) LoginFragment.class, (Provider) loginFragmentInjectorProvider);
    result.put((Class) WelcomeFragment.class, (Provider) welcomeFragmentInjectorProvider);
    result.put((Class) TutorialViewPagerFragment.class, (Provider) tutorialViewPagerFragmentInjectorProvider);
    // Page classes sit in the same map as fragments. The dispatcher matches the injected object's
    // own class, so each concrete page needs its own entry here.
    result.put((Class) OnboardingPage.class, (Provider) onboardingPageInjectorProvider);
    result.put((Class) SettingsPage.class, (Provider) settingsPageInjectorProvider);
    result.put((Class) HelpPage.class, (Provider) helpPageInjectorProvider);
    result.put((Class) TutorialPage.class, (Provider) tutorialPageInjectorProvider);
    result.put((Class) RegistrationFragment.class, (Provider) registrationFragmentInjectorProvider);
    result.put((Class) RegistrationFinishedFragment.class, (Provider) registrationFinishedFragmentInjectorProvider);
    result.put((Class) BillingTypeFragment.class, (Provider) billingTypeFragmentInjectorProvider);
    result.put((Class) BillingInformationFragment.class, (Provider) billingInformationFragmentInjectorProvider);
    result.put((Class) PaymentMethodFragment.class, (Provider) paymentMethodFragmentInjectorProvider);
    result.put((Class) ProfileFragment.class, (Provider) profileFragmentInjectorProvider);
    result.put((Class) AddressFragment.class, (Provider) addressFragmentInjectorProvider);
    result.put((Class) HistoryFragment.class, (Provider) historyFragmentInjectorProvider);
    result.put((Class) HistoryTicketDetails.class, (Provider) historyTicketDetailsInjectorProvider);
    result.put((Class) CodeReaderFragment.class, (Provider) codeReaderFragmentInjectorProvider);
    result.put((Class) CodeShowingFragment.class, (Provider) codeShowingFragmentInjectorProvider);
    result.put((Class) ActivePurchasesFragment.class, (Provider) activePurchasesFragmentInjectorProvider);
    result.put((Class) SettingsFragment.class, (Provider) settingsFragmentInjectorProvider);
    result.put((Class) PurchasedTicketDetailFragment.class, (Provider) purchasedTicketDetailFragmentInjectorProvider);
    result.put((Class) ReceiptsFragment.class, (Provider) receiptsFragmentInjectorProvider);
    result.put((Class) ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentInjectorProvider);
    result.put((Class) InformationsFragment.class, (Provider) informationsFragmentInjectorProvider);
    result.put((Class) BalanceRechargeFragment.class, (Provider) balanceRechargeFragmentInjectorProvider);
    result.put((Class) PasswordPolicyFragment.class, (Provider) passwordPolicyFragmentInjectorProvider);
    result.put((Class) CustomerStatementsFragment.class, (Provider) customerStatementsFragmentInjectorProvider);
    result.put((Class) NotificationFragment.class, (Provider) notificationFragmentInjectorProvider);
    result.put((Class) CartFragment.class, (Provider) cartFragmentInjectorProvider);
    result.put((Class) IdSetupFragment.class, (Provider) idSetupFragmentInjectorProvider);
    result.put((Class) CityFragment.class, (Provider) cityFragmentInjectorProvider);
    result.put((Class) ProductListFragment.class, (Provider) productListFragmentInjectorProvider);
    result.put((Class) CityListFragment.class, (Provider) cityListFragmentInjectorProvider);
    result.put((Class) SuccessfulPurchaseFragment.class, (Provider) successfulPurchaseFragmentInjectorProvider);
    result.put((Class) ConfirmationPage.class, (Provider) confirmationPageInjectorProvider);
    result.put((Class) ReceiptPage.class, (Provider) receiptPageInjectorProvider);
    result.put((Class) NotificationPage.class, (Provider) notificationPageInjectorProvider);
    result.put((Class) LegalPage.class, (Provider) legalPageInjectorProvider);
    result.put((Class) TicketTutorialViewPagerFragment.class, (Provider) ticketTutorialViewPagerFragmentInjectorProvider);
    result.put((Class) PinCodeFragment.class, (Provider) pinCodeFragmentInjectorProvider);
    result.put((Class) ChangePasswordFragment.class, (Provider) changePasswordFragmentInjectorProvider);
    result.put((Class) TransportLinesListFragment.class, (Provider) transportLinesListFragmentInjectorProvider);
    result.put((Class) TransportRouteSettingsFragment.class, (Provider) transportRouteSettingsFragmentInjectorProvider);
    result.put((Class) TransportLineStationsListFragment.class, (Provider) transportLineStationsListFragmentInjectorProvider);
    result.put((Class) FavoriteSubwayLinesFragment.class, (Provider) favoriteSubwayLinesFragmentInjectorProvider);
    result.put((Class) FavoriteSubwayLineStationsFragment.class, (Provider) favoriteSubwayLineStationsFragmentInjectorProvider);
    result.put((Class) PurchasePasswordConfirmFragment.class, (Provider) purchasePasswordConfirmFragmentInjectorProvider);
    result.put((Class) BalanceRechargePasswordConfirmFragment.class, (Provider) balanceRechargePasswordConfirmFragmentInjectorProvider);
    result.put((Class) PurchaseConfirmFragment.class, (Provider) purchaseConfirmFragmentInjectorProvider);
    result.put((Class) ProductValidityPeriodFragment.class, (Provider) productValidityPeriodFragmentInjectorProvider);
    result.put((Class) GreenWalletFragment.class, (Provider) greenWalletFragmentInjectorProvider);
    result.put((Class) GreenWalletCodeReaderFragment.class, (Provider) greenWalletCodeReaderFragmentInjectorProvider);
    result.put((Class) GreenWallerRechargeSuccessfulFragment.class, (Provider) greenWallerRechargeSuccessfulFragmentInjectorProvider);
    // Returns the collected entries as an unmodifiable map, so no dispatcher can change which
    // screens are registered.
    return result.build();
  }

  /**
   * Order matters for the service providers. Each factory call receives the fields as they are at
   * that moment, so every provider must be assigned above its first use as an argument. The
   * builder providers come first because they depend on no other field.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Application applicationParam) {
    // Each anonymous provider returns a new builder on every get() and never keeps one, because a
    // builder carries one screen's seed. Created inside this component, each builder is bound to
    // this instance, which is how its Impl later reaches DaggerAppComponent.this.
    this.authenticationActivityInjectorProvider =
        new Provider<AuthenticationActivitySubcomponent.Builder>() {
          @Override
          public AuthenticationActivitySubcomponent.Builder
              get() {
            return new AuthenticationActivitySubcomponentBuilder();
          }
        };
    // The three activity providers come first in initialize(). injectorMap() lists them first as
    // well, although the map's insertion order has no effect on lookups.
    this.mainActivityInjectorProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.deeplinkActivityInjectorProvider =
        new Provider<DeeplinkActivitySubcomponent.Builder>() {
          @Override
          public DeeplinkActivitySubcomponent.Builder get() {
            return new DeeplinkActivitySubcomponentBuilder();
          }
        };
    // Trace for a LoginFragment: the androidx dispatcher finds LoginFragment.class, calls get()
    // here and receives a new LoginFragmentSubcomponentBuilder. The builder is seeded with the
    // fragment and built into a LoginFragmentSubcomponentImpl, whose inject sets the child
    // injector plus three services.
    this.loginFragmentInjectorProvider =
        new Provider<LoginFragmentSubcomponent.Builder>() {
          @Override
          public LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    this.welcomeFragmentInjectorProvider =
        new Provider<WelcomeFragmentSubcomponent.Builder>() {
          @Override
          public WelcomeFragmentSubcomponent.Builder get() {
            return new WelcomeFragmentSubcomponentBuilder();
          }
        };
    this.tutorialViewPagerFragmentInjectorProvider =
        new Provider<TutorialViewPagerFragmentSubcomponent.Builder>() {
          @Override
          public TutorialViewPagerFragmentSubcomponent.Builder get() {
            return new TutorialViewPagerFragmentSubcomponentBuilder();
          }
        };
    // The four page providers are assigned in the same order as their map entries, but each stands
    // alone, so their order here has no effect.
    this.onboardingPageInjectorProvider =
        new Provider<OnboardingPageSubcomponent.Builder>() {
          @Override
          public OnboardingPageSubcomponent.Builder get() {
            return new OnboardingPageSubcomponentBuilder();
          }
        };
    this.settingsPageInjectorProvider =
        new Provider<SettingsPageSubcomponent.Builder>() {
          @Override
          public SettingsPageSubcomponent.Builder get() {
            return new SettingsPageSubcomponentBuilder();
          }
        };
    this.helpPageInjectorProvider =
        new Provider<HelpPageSubcomponent.Builder>() {
          @Override
          public HelpPageSubcomponent.Builder get() {
            return new HelpPageSubcomponentBuilder();
          }
        };
    this.tutorialPageInjectorProvider =
        new Provider<TutorialPageSubcomponent.Builder>() {
          @Override
          public TutorialPageSubcomponent.Builder get() {
            return new TutorialPageSubcomponentBuilder();
          }
        };
    this.registrationFragmentInjectorProvider =
        new Provider<RegistrationFragmentSubcomponent.Builder>() {
          @Override
          public RegistrationFragmentSubcomponent.Builder get() {
            return new RegistrationFragmentSubcomponentBuilder();
          }
        };
    this.registrationFinishedFragmentInjectorProvider =
        new Provider<RegistrationFinishedFragmentSubcomponent.Builder>() {
          @Override
          public RegistrationFinishedFragmentSubcomponent.Builder get() {
            return new RegistrationFinishedFragmentSubcomponentBuilder();
          }
        };
    this.billingTypeFragmentInjectorProvider =
        new Provider<BillingTypeFragmentSubcomponent.Builder>() {
          @Override
          public BillingTypeFragmentSubcomponent.Builder get() {
            return new BillingTypeFragmentSubcomponentBuilder();
          }
        };
    this.billingInformationFragmentInjectorProvider =
        new Provider<BillingInformationFragmentSubcomponent.Builder>() {
          @Override
          public BillingInformationFragmentSubcomponent.Builder get() {
            return new BillingInformationFragmentSubcomponentBuilder();
          }
        };
    this.paymentMethodFragmentInjectorProvider =
        new Provider<PaymentMethodFragmentSubcomponent.Builder>() {
          @Override
          public PaymentMethodFragmentSubcomponent.Builder get() {
            return new PaymentMethodFragmentSubcomponentBuilder();
          }
        };
    this.profileFragmentInjectorProvider =
        new Provider<ProfileFragmentSubcomponent.Builder>() {
          @Override
          public ProfileFragmentSubcomponent.Builder get() {
            return new ProfileFragmentSubcomponentBuilder();
          }
        };
    this.addressFragmentInjectorProvider =
        new Provider<AddressFragmentSubcomponent.Builder>() {
          @Override
          public AddressFragmentSubcomponent.Builder get() {
            return new AddressFragmentSubcomponentBuilder();
          }
        };
    this.historyFragmentInjectorProvider =
        new Provider<HistoryFragmentSubcomponent.Builder>() {
          @Override
          public HistoryFragmentSubcomponent.Builder get() {
            return new HistoryFragmentSubcomponentBuilder();
          }
        };
    this.historyTicketDetailsInjectorProvider =
        new Provider<HistoryTicketDetailsSubcomponent.Builder>() {
          @Override
          public HistoryTicketDetailsSubcomponent.Builder get() {
            return new HistoryTicketDetailsSubcomponentBuilder();
          }
        };
    this.codeReaderFragmentInjectorProvider =
        new Provider<CodeReaderFragmentSubcomponent.Builder>() {
          @Override
          public CodeReaderFragmentSubcomponent.Builder get() {
            return new CodeReaderFragmentSubcomponentBuilder();
          }
        };
    this.codeShowingFragmentInjectorProvider =
        new Provider<CodeShowingFragmentSubcomponent.Builder>() {
          @Override
          public CodeShowingFragmentSubcomponent.Builder get() {
            return new CodeShowingFragmentSubcomponentBuilder();
          }
        };
    // Like every builder provider, this one does no work until a dispatcher calls get().
    // Constructing the component therefore creates no screen builders at all.
    this.activePurchasesFragmentInjectorProvider =
        new Provider<ActivePurchasesFragmentSubcomponent.Builder>() {
          @Override
          public ActivePurchasesFragmentSubcomponent.Builder get() {
            return new ActivePurchasesFragmentSubcomponentBuilder();
          }
        };
    this.settingsFragmentInjectorProvider =
        new Provider<SettingsFragmentSubcomponent.Builder>() {
          @Override
          public SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };
    this.purchasedTicketDetailFragmentInjectorProvider =
        new Provider<PurchasedTicketDetailFragmentSubcomponent.Builder>() {
          @Override
          public PurchasedTicketDetailFragmentSubcomponent.Builder get() {
            return new PurchasedTicketDetailFragmentSubcomponentBuilder();
          }
        };
    this.receiptsFragmentInjectorProvider =
        new Provider<ReceiptsFragmentSubcomponent.Builder>() {
          @Override
          public ReceiptsFragmentSubcomponent.Builder get() {
            return new ReceiptsFragmentSubcomponentBuilder();
          }
        };
    this.forgotPasswordFragmentInjectorProvider =
        new Provider<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    this.informationsFragmentInjectorProvider =
        new Provider<InformationsFragmentSubcomponent.Builder>() {
          @Override
          public InformationsFragmentSubcomponent.Builder get() {
            return new InformationsFragmentSubcomponentBuilder();
          }
        };
    this.balanceRechargeFragmentInjectorProvider =
        new Provider<BalanceRechargeFragmentSubcomponent.Builder>() {
          @Override
          public BalanceRechargeFragmentSubcomponent.Builder get() {
            return new BalanceRechargeFragmentSubcomponentBuilder();
          }
        };
    this.passwordPolicyFragmentInjectorProvider =
        new Provider<PasswordPolicyFragmentSubcomponent.Builder>() {
          @Override
          public PasswordPolicyFragmentSubcomponent.Builder get() {
            return new PasswordPolicyFragmentSubcomponentBuilder();
          }
        };
    this.customerStatementsFragmentInjectorProvider =
        new Provider<CustomerStatementsFragmentSubcomponent.Builder>() {
          @Override
          public CustomerStatementsFragmentSubcomponent.Builder get() {
            return new CustomerStatementsFragmentSubcomponentBuilder();
          }
        };
    this.notificationFragmentInjectorProvider =
        new Provider<NotificationFragmentSubcomponent.Builder>() {
          @Override
          public NotificationFragmentSubcomponent.Builder get() {
            return new NotificationFragmentSubcomponentBuilder();
          }
        };
    this.cartFragmentInjectorProvider =
        new Provider<CartFragmentSubcomponent.Builder>() {
          @Override
          public CartFragmentSubcomponent.Builder get() {
            return new CartFragmentSubcomponentBuilder();
          }
        };
    this.idSetupFragmentInjectorProvider =
        new Provider<IdSetupFragmentSubcomponent.Builder>() {
          @Override
          public IdSetupFragmentSubcomponent.Builder get() {
            return new IdSetupFragmentSubcomponentBuilder();
          }
        };
    this.cityFragmentInjectorProvider =
        new Provider<CityFragmentSubcomponent.Builder>() {
          @Override
          public CityFragmentSubcomponent.Builder get() {
            return new CityFragmentSubcomponentBuilder();
          }
        };
    this.productListFragmentInjectorProvider =
        new Provider<ProductListFragmentSubcomponent.Builder>() {
          @Override
          public ProductListFragmentSubcomponent.Builder get() {
            return new ProductListFragmentSubcomponentBuilder();
          }
        };
    this.cityListFragmentInjectorProvider =
        new Provider<CityListFragmentSubcomponent.Builder>() {
          @Override
          public CityListFragmentSubcomponent.Builder get() {
            return new CityListFragmentSubcomponentBuilder();
          }
        };
    this.successfulPurchaseFragmentInjectorProvider =
        new Provider<SuccessfulPurchaseFragmentSubcomponent.Builder>() {
          @Override
          public SuccessfulPurchaseFragmentSubcomponent.Builder get() {
            return new SuccessfulPurchaseFragmentSubcomponentBuilder();
          }
        };
    // The last four page providers come before the tutorial, password and transport screens.
    // Reordering these assignments is harmless because none of them reads another field.
    this.confirmationPageInjectorProvider =
        new Provider<ConfirmationPageSubcomponent.Builder>() {
          @Override
          public ConfirmationPageSubcomponent.Builder get() {
            return new ConfirmationPageSubcomponentBuilder();
          }
        };
    this.receiptPageInjectorProvider =
        new Provider<ReceiptPageSubcomponent.Builder>() {
          @Override
          public ReceiptPageSubcomponent.Builder get() {
            return new ReceiptPageSubcomponentBuilder();
          }
        };
    this.notificationPageInjectorProvider =
        new Provider<NotificationPageSubcomponent.Builder>() {
          @Override
          public NotificationPageSubcomponent.Builder get() {
            return new NotificationPageSubcomponentBuilder();
          }
        };
    this.legalPageInjectorProvider =
        new Provider<LegalPageSubcomponent.Builder>() {
          @Override
          public LegalPageSubcomponent.Builder get() {
            return new LegalPageSubcomponentBuilder();
          }
        };
    this.ticketTutorialViewPagerFragmentInjectorProvider =
        new Provider<TicketTutorialViewPagerFragmentSubcomponent.Builder>() {
          @Override
          public TicketTutorialViewPagerFragmentSubcomponent.Builder get() {
            return new TicketTutorialViewPagerFragmentSubcomponentBuilder();
          }
        };
    this.pinCodeFragmentInjectorProvider =
        new Provider<PinCodeFragmentSubcomponent.Builder>() {
          @Override
          public PinCodeFragmentSubcomponent.Builder get() {
            return new PinCodeFragmentSubcomponentBuilder();
          }
        };
    this.changePasswordFragmentInjectorProvider =
        new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };
    this.transportLinesListFragmentInjectorProvider =
        new Provider<TransportLinesListFragmentSubcomponent.Builder>() {
          @Override
          public TransportLinesListFragmentSubcomponent.Builder get() {
            return new TransportLinesListFragmentSubcomponentBuilder();
          }
        };
    this.transportRouteSettingsFragmentInjectorProvider =
        new Provider<TransportRouteSettingsFragmentSubcomponent.Builder>() {
          @Override
          public TransportRouteSettingsFragmentSubcomponent.Builder get() {
            return new TransportRouteSettingsFragmentSubcomponentBuilder();
          }
        };
    this.transportLineStationsListFragmentInjectorProvider =
        new Provider<TransportLineStationsListFragmentSubcomponent.Builder>() {
          @Override
          public TransportLineStationsListFragmentSubcomponent.Builder get() {
            return new TransportLineStationsListFragmentSubcomponentBuilder();
          }
        };
    this.favoriteSubwayLinesFragmentInjectorProvider =
        new Provider<FavoriteSubwayLinesFragmentSubcomponent.Builder>() {
          @Override
          public FavoriteSubwayLinesFragmentSubcomponent.Builder get() {
            return new FavoriteSubwayLinesFragmentSubcomponentBuilder();
          }
        };
    this.favoriteSubwayLineStationsFragmentInjectorProvider =
        new Provider<FavoriteSubwayLineStationsFragmentSubcomponent.Builder>() {
          @Override
          public FavoriteSubwayLineStationsFragmentSubcomponent.Builder get() {
            return new FavoriteSubwayLineStationsFragmentSubcomponentBuilder();
          }
        };
    // The two password-confirm providers create different builder classes, even though both
    // resulting Impls call the same binder.
    this.purchasePasswordConfirmFragmentInjectorProvider =
        new Provider<PurchasePasswordConfirmFragmentSubcomponent.Builder>() {
          @Override
          public PurchasePasswordConfirmFragmentSubcomponent.Builder get() {
            return new PurchasePasswordConfirmFragmentSubcomponentBuilder();
          }
        };
    this.balanceRechargePasswordConfirmFragmentInjectorProvider =
        new Provider<BalanceRechargePasswordConfirmFragmentSubcomponent.Builder>() {
          @Override
          public BalanceRechargePasswordConfirmFragmentSubcomponent.Builder get() {
            return new BalanceRechargePasswordConfirmFragmentSubcomponentBuilder();
          }
        };
    this.purchaseConfirmFragmentInjectorProvider =
        new Provider<PurchaseConfirmFragmentSubcomponent.Builder>() {
          @Override
          public PurchaseConfirmFragmentSubcomponent.Builder get() {
            return new PurchaseConfirmFragmentSubcomponentBuilder();
          }
        };
    this.productValidityPeriodFragmentInjectorProvider =
        new Provider<ProductValidityPeriodFragmentSubcomponent.Builder>() {
          @Override
          public ProductValidityPeriodFragmentSubcomponent.Builder get() {
            return new ProductValidityPeriodFragmentSubcomponentBuilder();
          }
        };
    this.greenWalletFragmentInjectorProvider =
        new Provider<GreenWalletFragmentSubcomponent.Builder>() {
          @Override
          public GreenWalletFragmentSubcomponent.Builder get() {
            return new GreenWalletFragmentSubcomponentBuilder();
          }
        };
    this.greenWalletCodeReaderFragmentInjectorProvider =
        new Provider<GreenWalletCodeReaderFragmentSubcomponent.Builder>() {
          @Override
          public GreenWalletCodeReaderFragmentSubcomponent.Builder get() {
            return new GreenWalletCodeReaderFragmentSubcomponentBuilder();
          }
        };
    // The last builder provider. All 56 must be assigned before injectorMap() is first called, and
    // that call can only come after the constructor has returned.
    this.greenWallerRechargeSuccessfulFragmentInjectorProvider =
        new Provider<GreenWallerRechargeSuccessfulFragmentSubcomponent.Builder>() {
          @Override
          public GreenWallerRechargeSuccessfulFragmentSubcomponent.Builder get() {
            return new GreenWallerRechargeSuccessfulFragmentSubcomponentBuilder();
          }
        };
    // Built first among the services because its factory takes no arguments. Its cached client
    // later goes to AppInitializer and to the session factory.
    this.retrofitClientProvider =
        DoubleCheck.provider(NetworkModuleFactory.create());
    // The Application passed to the constructor is the only outside value in the graph. It goes
    // through InstanceFactory.create, while every other provider below goes through DoubleCheck.provider.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Needs applicationProvider, so it must stay below that assignment. Eleven later factories
    // receive this provider.
    this.preferencesProvider =
        DoubleCheck.provider(ContextModuleFactory.create(applicationProvider));
    // Takes both providers assigned just above, in the order preferences, then application.
    this.sessionStoreProvider =
        DoubleCheck.provider(
            PreferencesModuleFactory.create(preferencesProvider, applicationProvider));
    // This factory and the next three take the same two inputs, preferences and the session store,
    // so all four must stay below sessionStoreProvider.
    this.accountRepositoryProvider =
        DoubleCheck.provider(
            AccountRepositoryFactory.create(preferencesProvider, sessionStoreProvider));
    this.authTokenStoreProvider =
        DoubleCheck.provider(SessionModuleFactory.create(preferencesProvider, sessionStoreProvider));
    this.walletRepositoryProvider =
        DoubleCheck.provider(
            AccountModuleFactory.create(preferencesProvider, sessionStoreProvider));
    this.ticketRepositoryProvider =
        DoubleCheck.provider(
            TicketModuleFactory.create(preferencesProvider, sessionStoreProvider));
    // Takes a third input, the Application, which the four factories before it do not.
    this.profileRepositoryProvider =
        DoubleCheck.provider(
            ProfileModuleFactory.create(
                preferencesProvider, sessionStoreProvider, applicationProvider));
    // ApiModuleFactory needs only preferences, and the error factory on the next assignment needs
    // nothing.
    this.apiClientProvider =
        DoubleCheck.provider(ApiModuleFactory.create(preferencesProvider));
    this.errorReporterProvider =
        DoubleCheck.provider(ErrorModuleFactory.create());
    // From here through clockProvider, each factory takes exactly one input: the session store,
    // the Application or preferences.
    this.receiptRepositoryProvider =
        DoubleCheck.provider(ReceiptModuleFactory.create(sessionStoreProvider));
    this.networkMonitorProvider =
        DoubleCheck.provider(ClockModuleFactory.create(applicationProvider));
    this.settingsRepositoryProvider =
        DoubleCheck.provider(NotificationModuleFactory.create(sessionStoreProvider));
    this.notificationRepositoryProvider =
        DoubleCheck.provider(PurchaseModuleFactory.create(sessionStoreProvider));
    this.clockProvider =
        DoubleCheck.provider(AuthModuleFactory.create(preferencesProvider));
    // MonitorModuleFactory and PaymentModuleFactory take no inputs. These two assignments could
    // sit anywhere above the session factory.
    this.purchaseRepositoryProvider =
        DoubleCheck.provider(MonitorModuleFactory.create());
    this.cartRepositoryProvider =
        DoubleCheck.provider(PaymentModuleFactory.create());
    // Produces the AuthTokenProvider that three screens receive. It depends only on preferences.
    this.authTokenProvider =
        DoubleCheck.provider(WalletModuleFactory.create(preferencesProvider));
    // Takes the session store first and preferences second, the reverse of the order the
    // repository factories above use. The factory's parameters are positional, so this order has
    // to be kept.
    this.statementRepositoryProvider =
        DoubleCheck.provider(
            CartModuleFactory.create(sessionStoreProvider, preferencesProvider));
    // Assigned after all 18 providers it receives; moving it higher would hand null to the factory
    // for any provider not yet assigned. DoubleCheck means the first get() from any screen creates
    // it, and every later get() reuses that object.
    this.sessionProvider =
        DoubleCheck.provider(
            ComponentWiringFactory.create(
                preferencesProvider,
                accountRepositoryProvider,
                authTokenStoreProvider,
                walletRepositoryProvider,
                ticketRepositoryProvider,
                profileRepositoryProvider,
                apiClientProvider,
                errorReporterProvider,
                receiptRepositoryProvider,
                networkMonitorProvider,
                settingsRepositoryProvider,
                notificationRepositoryProvider,
                clockProvider,
                purchaseRepositoryProvider,
                cartRepositoryProvider,
                authTokenProvider,
                statementRepositoryProvider,
                retrofitClientProvider));
    // Assigned last. Nothing else in initialize() depends on it, so its position is free as long
    // as applicationProvider is already set.
    this.walletProvider =
        DoubleCheck.provider(LocaleModuleFactory.create(applicationProvider));
  }

  /**
   * Discards injectApplication's return value, because the application is changed in place.
   */
  @Override
  public void inject(NTPApplication application) {
    injectApplication(application);
  }

  /**
   * Sets the five framework dispatchers, marks the application injected, sets the androidx
   * dispatcher, then runs AppInitializer. Each dispatcher call builds its own map, so six maps are
   * built before the initializer starts.
   */
  public final NTPApplication injectApplication(NTPApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    // Runs between the framework dispatchers and the androidx one, so the androidx injector is
    // stored after the application is already marked injected.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Uses the support package's DaggerApplication_MembersInjector, written out in full because
    // the short name already refers to the non-support class imported above.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, androidxFragmentInjector());
    // Runs last, so the initializer sees an application with all its injectors set. This get()
    // creates the cached Retrofit client if no screen or factory has asked for it yet; otherwise
    // it returns that same client.
    AppInitializer.initialize(instance, retrofitClientProvider.get());
    return instance;
  }

  // Accessors through which the subcomponent implementations reach this component's state.
  public static DispatchingAndroidInjector provideAndroidxFragmentInjectorOf(
      DaggerAppComponent impl) {
    // Delegates to the instance method, so every call from an Impl still builds a fresh 56-entry
    // map.
    return impl.androidxFragmentInjector();
  }

  /**
   * Only the three activity Impls call this, for their framework fragment injector.
   */
  public static DispatchingAndroidInjector provideFragmentInjectorOf(DaggerAppComponent impl) {
    return impl.fragmentInjector();
  }

  /**
   * Returns the raw DoubleCheck provider rather than its value. Callers must cast what get()
   * returns, so changing this field's type means changing every binder call's cast, or a
   * ClassCastException surfaces at injection.
   */
  public static Provider providePreferencesProviderOf(DaggerAppComponent impl) {
    return impl.preferencesProvider;
  }

  /**
   * The SessionProvider inside is created on the first get() from any screen. Every screen that
   * calls this accessor afterwards receives that same instance.
   */
  public static Provider provideSessionProviderOf(DaggerAppComponent impl) {
    return impl.sessionProvider;
  }

  /**
   * Read by three Impls: MainActivity, LoginFragment and ActivePurchasesFragment.
   */
  public static Provider provideAuthTokenProviderOf(DaggerAppComponent impl) {
    return impl.authTokenProvider;
  }

  /**
   * Its only caller is CartFragment's injection.
   */
  public static Provider provideWalletProviderOf(DaggerAppComponent impl) {
    return impl.walletProvider;
  }

  /**
   * application(...) must be called before build(), because build() reads the field that
   * application(...) sets. build() passes that field and Application.class to Preconditions.checkBuilderRequirement before it
   * creates the component.
   */
  public static final class AppComponentBuilderImpl implements AppComponent.Builder {
    /**
     * Stays null until application(...) runs, and build() relies on that null to detect a missing
     * call.
     */
    public Application application;

    /**
     * Rejects null at once with a NullPointerException, so a null Application fails here rather
     * than at build(). A second call replaces the earlier value.
     */
    @Override
    public AppComponentBuilderImpl application(Application applicationParam) {
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    /**
     * Nothing in this builder caches the result, so each call returns a new component with its own
     * singletons.
     */
    @Override
    public AppComponent build() {
      // When application(...) was never called, this throws an IllegalStateException whose message
      // reads android.app.Application must be set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Every screen follows the same shape as this pair. seedInstance(instance) stores the seed, and
   * build() creates the Impl. seedInstance must be called before build, because a builder fresh
   * from its provider holds a null seed until seedInstance runs. The builder is an inner class, so the Impl it creates can reach
   * DaggerAppComponent.this.
   */
  public final class AuthenticationActivitySubcomponentBuilder
      extends AuthenticationActivitySubcomponent.Builder {
    /**
     * Public, but a direct assignment of null is still caught, because build() checks the field
     * again.
     */
    public AuthenticationActivity seedInstance;

    @Override
    public void seedInstance(AuthenticationActivity instance) {
      // A null activity fails here with a NullPointerException, so a failed seed never reaches
      // build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Passes the seed and its class to Preconditions.checkBuilderRequirement, then creates the Impl. The Impl keeps no reference
     * to the seed.
     */
    @Override
    public AuthenticationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AuthenticationActivity.class);
      return new AuthenticationActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds no state, so one Impl could inject any number of AuthenticationActivity instances. The
   * dispatcher nonetheless builds a new one for each injection, because its provider always
   * returns a new builder.
   */
  public final class AuthenticationActivitySubcomponentImpl
      implements AuthenticationActivitySubcomponent {
    // The seed instance is only checked by the builder; injection receives the target again.
    public AuthenticationActivitySubcomponentImpl(AuthenticationActivity seedInstance) {}

    /**
     * Delegates to injectActivity and drops the returned instance.
     */
    @Override
    public void inject(AuthenticationActivity instance) {
      injectActivity(instance);
    }

    /**
     * Activities receive both the androidx and the framework fragment injector through DaggerAppCompatActivity_MembersInjector.
     * Fragments below receive only the androidx one, through DaggerFragment_MembersInjector. Each accessor call builds a new
     * 56-entry map, so one activity injection builds two.
     */
    public final AuthenticationActivity injectActivity(AuthenticationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, provideFragmentInjectorOf(DaggerAppComponent.this));
      // The only service this activity receives is the PreferencesProvider. The raw get() result
      // is cast, and DoubleCheck makes it the same object that LoginFragment and the other
      // preference readers hold.
      AuthenticationActivityBinder.setPreferencesProvider(instance, (PreferencesProvider) providePreferencesProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  /**
   * Same contract as the authentication builder: seedInstance, then build, on a builder used for
   * one injection.
   */
  public final class MainActivitySubcomponentBuilder
      extends MainActivitySubcomponent.Builder {
    public MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public MainActivitySubcomponent build() {
      // An unseeded build fails with an IllegalStateException that names MainActivity's class.
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * The seed is discarded here as well; MainActivity reaches the Impl again as the inject
     * argument.
     */
    public MainActivitySubcomponentImpl(MainActivity seedInstance) {}

    @Override
    public void inject(MainActivity instance) {
      injectActivity(instance);
    }

    /**
     * Sets both fragment dispatchers, which builds two 56-entry maps, then two services: the
     * session and the auth token provider. Unlike the authentication activity, it receives no
     * PreferencesProvider.
     */
    public final MainActivity injectActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, provideFragmentInjectorOf(DaggerAppComponent.this));
      // Both service reads go through DoubleCheck. If a fragment was injected earlier, these
      // return the objects that fragment already holds.
      MainActivityBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      MainActivityBinder.setAuthTokenProvider(instance, (AuthTokenProvider) provideAuthTokenProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class DeeplinkActivitySubcomponentBuilder
      extends DeeplinkActivitySubcomponent.Builder {
    public DeeplinkActivity seedInstance;

    @Override
    public void seedInstance(DeeplinkActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public DeeplinkActivitySubcomponent build() {
      // Rejects a build without a seed before any Impl exists, so a deep-link injection never
      // proceeds half-configured.
      Preconditions.checkBuilderRequirement(seedInstance, DeeplinkActivity.class);
      return new DeeplinkActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class DeeplinkActivitySubcomponentImpl
      implements DeeplinkActivitySubcomponent {
    public DeeplinkActivitySubcomponentImpl(DeeplinkActivity seedInstance) {}

    @Override
    public void inject(DeeplinkActivity instance) {
      injectActivity(instance);
    }

    /**
     * Receives one service beyond the two fragment dispatchers, the SessionProvider. The
     * authentication activity also receives one, but its one is preferences.
     */
    public final DeeplinkActivity injectActivity(DeeplinkActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, provideFragmentInjectorOf(DaggerAppComponent.this));
      DeeplinkActivityBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class LoginFragmentSubcomponentBuilder
      extends LoginFragmentSubcomponent.Builder {
    public LoginFragment seedInstance;

    @Override
    public void seedInstance(LoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LoginFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LoginFragment.class);
      // The builder hands the seed to the Impl constructor, which ignores it. The fragment that
      // actually gets populated is the one later passed to inject.
      return new LoginFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    public LoginFragmentSubcomponentImpl(LoginFragment seedInstance) {}

    @Override
    public void inject(LoginFragment instance) {
      // Keeps the public inject signature separate from the injection steps, which return the
      // instance for callers that chain them.
      injectLoginFragment(instance);
    }

    /**
     * Fragments receive the androidx fragment injector through DaggerFragment_MembersInjector first, then their binders, in
     * the same order for every fragment below.
     */
    public final LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // LoginFragment alone receives three services: session, auth token and preferences. Each is
      // fetched through its accessor on every injection, but DoubleCheck returns the cached object
      // each time.
      LoginFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      LoginFragmentBinder.setAuthTokenProvider(instance, (AuthTokenProvider) provideAuthTokenProviderOf(DaggerAppComponent.this).get());
      LoginFragmentBinder.setPreferencesProvider(instance, (PreferencesProvider) providePreferencesProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class WelcomeFragmentSubcomponentBuilder
      extends WelcomeFragmentSubcomponent.Builder {
    public WelcomeFragment seedInstance;

    @Override
    public void seedInstance(WelcomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public WelcomeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WelcomeFragment.class);
      // A new Impl is built even though the welcome screen needs nothing from the seed.
      return new WelcomeFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class WelcomeFragmentSubcomponentImpl implements WelcomeFragmentSubcomponent {
    public WelcomeFragmentSubcomponentImpl(WelcomeFragment seedInstance) {}

    @Override
    public void inject(WelcomeFragment instance) {
      injectWelcomeFragment(instance);
    }

    /**
     * Sets only the child fragment injector. It is one of 13 screens whose injection sets no
     * service.
     */
    public final WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class TutorialViewPagerFragmentSubcomponentBuilder
      extends TutorialViewPagerFragmentSubcomponent.Builder {
    public TutorialViewPagerFragment seedInstance;

    @Override
    public void seedInstance(TutorialViewPagerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public TutorialViewPagerFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TutorialViewPagerFragment.class);
      return new TutorialViewPagerFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TutorialViewPagerFragmentSubcomponentImpl
      implements TutorialViewPagerFragmentSubcomponent {
    public TutorialViewPagerFragmentSubcomponentImpl(TutorialViewPagerFragment seedInstance) {}

    @Override
    public void inject(TutorialViewPagerFragment instance) {
      injectTutorialViewPagerFragment(instance);
    }

    public final TutorialViewPagerFragment injectTutorialViewPagerFragment(
        TutorialViewPagerFragment instance) {
      // Only the child injector is set, which is what lets fragments nested inside this one be
      // injected through the androidx dispatcher.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class OnboardingPageSubcomponentBuilder
      extends OnboardingPageSubcomponent.Builder {
    public OnboardingPage seedInstance;

    @Override
    public void seedInstance(OnboardingPage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public OnboardingPageSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OnboardingPage.class);
      // Builds the page's Impl under the same seed-then-build rule as every fragment.
      return new OnboardingPageSubcomponentImpl(seedInstance);
    }
  }

  public final class OnboardingPageSubcomponentImpl implements OnboardingPageSubcomponent {
    public OnboardingPageSubcomponentImpl(OnboardingPage seedInstance) {}

    @Override
    public void inject(OnboardingPage instance) {
      injectOnboardingPage(instance);
    }

    public final OnboardingPage injectOnboardingPage(OnboardingPage instance) {
      // A page injected as a DaggerFragment; it receives the child injector and no services.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class TutorialPageSubcomponentBuilder
      extends TutorialPageSubcomponent.Builder {
    public TutorialPage seedInstance;

    @Override
    public void seedInstance(TutorialPage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public TutorialPageSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TutorialPage.class);
      return new TutorialPageSubcomponentImpl(seedInstance);
    }
  }

  public final class TutorialPageSubcomponentImpl implements TutorialPageSubcomponent {
    public TutorialPageSubcomponentImpl(TutorialPage seedInstance) {}

    @Override
    public void inject(TutorialPage instance) {
      injectTutorialPage(instance);
    }

    public final TutorialPage injectTutorialPage(TutorialPage instance) {
      // Like the other pages, this pays for one new 56-entry map and sets nothing else.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class SettingsPageSubcomponentBuilder
      extends SettingsPageSubcomponent.Builder {
    public SettingsPage seedInstance;

    @Override
    public void seedInstance(SettingsPage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SettingsPageSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SettingsPage.class);
      return new SettingsPageSubcomponentImpl(seedInstance);
    }
  }

  public final class SettingsPageSubcomponentImpl implements SettingsPageSubcomponent {
    public SettingsPageSubcomponentImpl(SettingsPage seedInstance) {}

    @Override
    public void inject(SettingsPage instance) {
      injectSettingsPage(instance);
    }

    public final SettingsPage injectSettingsPage(SettingsPage instance) {
      // The settings page gets no SessionProvider, unlike SettingsFragment further down.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class HelpPageSubcomponentBuilder
      extends HelpPageSubcomponent.Builder {
    public HelpPage seedInstance;

    @Override
    public void seedInstance(HelpPage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public HelpPageSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HelpPage.class);
      return new HelpPageSubcomponentImpl(seedInstance);
    }
  }

  public final class HelpPageSubcomponentImpl implements HelpPageSubcomponent {
    public HelpPageSubcomponentImpl(HelpPage seedInstance) {}

    @Override
    public void inject(HelpPage instance) {
      injectHelpPage(instance);
    }

    public final HelpPage injectHelpPage(HelpPage instance) {
      // Nothing beyond the child injector, so this page depends on no service provider at all.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class RegistrationFragmentSubcomponentBuilder
      extends RegistrationFragmentSubcomponent.Builder {
    public RegistrationFragment seedInstance;

    @Override
    public void seedInstance(RegistrationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public RegistrationFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RegistrationFragment.class);
      return new RegistrationFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class RegistrationFragmentSubcomponentImpl
      implements RegistrationFragmentSubcomponent {
    public RegistrationFragmentSubcomponentImpl(RegistrationFragment seedInstance) {}

    @Override
    public void inject(RegistrationFragment instance) {
      injectRegistrationFragment(instance);
    }

    public final RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      // The child injector is set first and the session second, the same order as every fragment
      // with services.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      RegistrationFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class RegistrationFinishedFragmentSubcomponentBuilder
      extends RegistrationFinishedFragmentSubcomponent.Builder {
    public RegistrationFinishedFragment seedInstance;

    @Override
    public void seedInstance(RegistrationFinishedFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public RegistrationFinishedFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RegistrationFinishedFragment.class);
      return new RegistrationFinishedFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class RegistrationFinishedFragmentSubcomponentImpl
      implements RegistrationFinishedFragmentSubcomponent {
    public RegistrationFinishedFragmentSubcomponentImpl(RegistrationFinishedFragment seedInstance) {}

    @Override
    public void inject(RegistrationFinishedFragment instance) {
      injectRegistrationFinishedFragment(instance);
    }

    public final RegistrationFinishedFragment injectRegistrationFinishedFragment(
        RegistrationFinishedFragment instance) {
      // Takes a fresh map for the child injector even though the screen uses nothing else from the
      // component besides preferences.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Receives preferences rather than the session. This is one of the four screens that read
      // providePreferencesProviderOf.
      RegistrationFinishedFragmentBinder.setPreferencesProvider(instance, (PreferencesProvider) providePreferencesProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BillingTypeFragmentSubcomponentBuilder
      extends BillingTypeFragmentSubcomponent.Builder {
    public BillingTypeFragment seedInstance;

    @Override
    public void seedInstance(BillingTypeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BillingTypeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BillingTypeFragment.class);
      return new BillingTypeFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class BillingTypeFragmentSubcomponentImpl
      implements BillingTypeFragmentSubcomponent {
    public BillingTypeFragmentSubcomponentImpl(BillingTypeFragment seedInstance) {}

    @Override
    public void inject(BillingTypeFragment instance) {
      injectBillingTypeFragment(instance);
    }

    public final BillingTypeFragment injectBillingTypeFragment(BillingTypeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The SessionProvider cast succeeds only because sessionProvider is declared with that type.
      // The raw accessor itself gives no type check.
      BillingTypeFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BillingInformationFragmentSubcomponentBuilder
      extends BillingInformationFragmentSubcomponent.Builder {
    public BillingInformationFragment seedInstance;

    @Override
    public void seedInstance(BillingInformationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BillingInformationFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BillingInformationFragment.class);
      return new BillingInformationFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class BillingInformationFragmentSubcomponentImpl
      implements BillingInformationFragmentSubcomponent {
    public BillingInformationFragmentSubcomponentImpl(BillingInformationFragment seedInstance) {}

    @Override
    public void inject(BillingInformationFragment instance) {
      injectBillingInformationFragment(instance);
    }

    public final BillingInformationFragment injectBillingInformationFragment(
        BillingInformationFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // One of five screens with two services. The session is set before preferences, and both
      // come from DoubleCheck caches shared with the other screens.
      BillingInformationFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      BillingInformationFragmentBinder.setPreferencesProvider(instance, (PreferencesProvider) providePreferencesProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PaymentMethodFragmentSubcomponentBuilder
      extends PaymentMethodFragmentSubcomponent.Builder {
    public PaymentMethodFragment seedInstance;

    @Override
    public void seedInstance(PaymentMethodFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PaymentMethodFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PaymentMethodFragment.class);
      return new PaymentMethodFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PaymentMethodFragmentSubcomponentImpl
      implements PaymentMethodFragmentSubcomponent {
    public PaymentMethodFragmentSubcomponentImpl(PaymentMethodFragment seedInstance) {}

    @Override
    public void inject(PaymentMethodFragment instance) {
      injectPaymentMethodFragment(instance);
    }

    public final PaymentMethodFragment injectPaymentMethodFragment(PaymentMethodFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The binder method is named setPresenter, but it is passed the same cached SessionProvider
      // the other screens receive.
      PaymentFragmentBinder.setPresenter(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ProfileFragmentSubcomponentBuilder
      extends ProfileFragmentSubcomponent.Builder {
    public ProfileFragment seedInstance;

    @Override
    public void seedInstance(ProfileFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProfileFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProfileFragment.class);
      return new ProfileFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
    public ProfileFragmentSubcomponentImpl(ProfileFragment seedInstance) {}

    @Override
    public void inject(ProfileFragment instance) {
      injectProfileFragment(instance);
    }

    public final ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The first get() on sessionProvider from any screen builds the SessionProvider and its 18
      // dependencies' providers are consulted. Later screens, this one included, reuse the cached
      // result.
      ProfileFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class AddressFragmentSubcomponentBuilder
      extends AddressFragmentSubcomponent.Builder {
    public AddressFragment seedInstance;

    @Override
    public void seedInstance(AddressFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AddressFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddressFragment.class);
      // An AddressFragment builder that is never seeded fails with IllegalStateException; the
      // failure happens here, before inject is reached.
      return new AddressFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class AddressFragmentSubcomponentImpl implements AddressFragmentSubcomponent {
    public AddressFragmentSubcomponentImpl(AddressFragment seedInstance) {}

    @Override
    public void inject(AddressFragment instance) {
      injectAddressFragment(instance);
    }

    public final AddressFragment injectAddressFragment(AddressFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only. The address screen shares that object with profile, settings and every other
      // session reader.
      AddressFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class HistoryFragmentSubcomponentBuilder
      extends HistoryFragmentSubcomponent.Builder {
    public HistoryFragment seedInstance;

    @Override
    public void seedInstance(HistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public HistoryFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HistoryFragment.class);
      return new HistoryFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
    public HistoryFragmentSubcomponentImpl(HistoryFragment seedInstance) {}

    @Override
    public void inject(HistoryFragment instance) {
      injectHistoryFragment(instance);
    }

    public final HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The history list and its details screen, next, each get the same SessionProvider through
      // separate binder classes.
      HistoryFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class HistoryTicketDetailsSubcomponentBuilder
      extends HistoryTicketDetailsSubcomponent.Builder {
    public HistoryTicketDetails seedInstance;

    @Override
    public void seedInstance(HistoryTicketDetails instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public HistoryTicketDetailsSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HistoryTicketDetails.class);
      return new HistoryTicketDetailsSubcomponentImpl(seedInstance);
    }
  }

  public final class HistoryTicketDetailsSubcomponentImpl
      implements HistoryTicketDetailsSubcomponent {
    public HistoryTicketDetailsSubcomponentImpl(HistoryTicketDetails seedInstance) {}

    @Override
    public void inject(HistoryTicketDetails instance) {
      injectHistoryTicketDetails(instance);
    }

    public final HistoryTicketDetails injectHistoryTicketDetails(HistoryTicketDetails instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Identical wiring to the history list: child injector first, then the cached session.
      HistoryTicketDetailsBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CodeReaderFragmentSubcomponentBuilder
      extends CodeReaderFragmentSubcomponent.Builder {
    public CodeReaderFragment seedInstance;

    @Override
    public void seedInstance(CodeReaderFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CodeReaderFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CodeReaderFragment.class);
      return new CodeReaderFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CodeReaderFragmentSubcomponentImpl
      implements CodeReaderFragmentSubcomponent {
    public CodeReaderFragmentSubcomponentImpl(CodeReaderFragment seedInstance) {}

    @Override
    public void inject(CodeReaderFragment instance) {
      injectCodeReaderFragment(instance);
    }

    public final CodeReaderFragment injectCodeReaderFragment(CodeReaderFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The code reader receives the session, while CodeShowingFragment next receives no service
      // at all.
      CodeReaderFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CodeShowingFragmentSubcomponentBuilder
      extends CodeShowingFragmentSubcomponent.Builder {
    public CodeShowingFragment seedInstance;

    @Override
    public void seedInstance(CodeShowingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CodeShowingFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CodeShowingFragment.class);
      return new CodeShowingFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CodeShowingFragmentSubcomponentImpl
      implements CodeShowingFragmentSubcomponent {
    public CodeShowingFragmentSubcomponentImpl(CodeShowingFragment seedInstance) {}

    @Override
    public void inject(CodeShowingFragment instance) {
      injectCodeShowingFragment(instance);
    }

    public final CodeShowingFragment injectCodeShowingFragment(CodeShowingFragment instance) {
      // Sets only the child injector, like the other 12 screens without services.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class ActivePurchasesFragmentSubcomponentBuilder
      extends ActivePurchasesFragmentSubcomponent.Builder {
    public ActivePurchasesFragment seedInstance;

    @Override
    public void seedInstance(ActivePurchasesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivePurchasesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ActivePurchasesFragment.class);
      return new ActivePurchasesFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ActivePurchasesFragmentSubcomponentImpl
      implements ActivePurchasesFragmentSubcomponent {
    public ActivePurchasesFragmentSubcomponentImpl(ActivePurchasesFragment seedInstance) {}

    @Override
    public void inject(ActivePurchasesFragment instance) {
      injectActivePurchasesFragment(instance);
    }

    public final ActivePurchasesFragment injectActivePurchasesFragment(
        ActivePurchasesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Two services, session then auth token, the same pair MainActivity receives.
      ActivePurchasesFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      // The auth token provider comes from its own DoubleCheck cache, so it is the same object
      // MainActivity and LoginFragment hold.
      ActivePurchasesFragmentBinder.setAuthTokenProvider(instance, (AuthTokenProvider) provideAuthTokenProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class SettingsFragmentSubcomponentBuilder
      extends SettingsFragmentSubcomponent.Builder {
    public SettingsFragment seedInstance;

    @Override
    public void seedInstance(SettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SettingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
      return new SettingsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    public SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {}

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Unlike SettingsPage, which gets nothing, this fragment receives the SessionProvider.
      SettingsFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PurchasedTicketDetailFragmentSubcomponentBuilder
      extends PurchasedTicketDetailFragmentSubcomponent.Builder {
    public PurchasedTicketDetailFragment seedInstance;

    @Override
    public void seedInstance(PurchasedTicketDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PurchasedTicketDetailFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PurchasedTicketDetailFragment.class);
      return new PurchasedTicketDetailFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PurchasedTicketDetailFragmentSubcomponentImpl
      implements PurchasedTicketDetailFragmentSubcomponent {
    public PurchasedTicketDetailFragmentSubcomponentImpl(PurchasedTicketDetailFragment seedInstance) {}

    @Override
    public void inject(PurchasedTicketDetailFragment instance) {
      injectPurchasedTicketDetailFragment(instance);
    }

    public final PurchasedTicketDetailFragment injectPurchasedTicketDetailFragment(
        PurchasedTicketDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Reads the session through the accessor on each injection; re-opening the screen yields a
      // new Impl but the same SessionProvider.
      PurchasedTicketDetailFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ReceiptsFragmentSubcomponentBuilder
      extends ReceiptsFragmentSubcomponent.Builder {
    public ReceiptsFragment seedInstance;

    @Override
    public void seedInstance(ReceiptsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ReceiptsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ReceiptsFragment.class);
      // Every build yields a new ReceiptsFragmentSubcomponentImpl, so reopening receipts never
      // reuses an earlier Impl.
      return new ReceiptsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ReceiptsFragmentSubcomponentImpl implements ReceiptsFragmentSubcomponent {
    public ReceiptsFragmentSubcomponentImpl(ReceiptsFragment seedInstance) {}

    @Override
    public void inject(ReceiptsFragment instance) {
      injectReceiptsFragment(instance);
    }

    public final ReceiptsFragment injectReceiptsFragment(ReceiptsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only, set after the child injector.
      ReceiptsFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ForgotPasswordFragmentSubcomponentBuilder
      extends ForgotPasswordFragmentSubcomponent.Builder {
    public ForgotPasswordFragment seedInstance;

    @Override
    public void seedInstance(ForgotPasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForgotPasswordFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordFragment.class);
      return new ForgotPasswordFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ForgotPasswordFragmentSubcomponentImpl
      implements ForgotPasswordFragmentSubcomponent {
    public ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragment seedInstance) {}

    @Override
    public void inject(ForgotPasswordFragment instance) {
      injectForgotPasswordFragment(instance);
    }

    public final ForgotPasswordFragment injectForgotPasswordFragment(
        ForgotPasswordFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The forgot-password, pin code and change-password screens each receive the SessionProvider
      // through their own binders.
      ForgotPasswordFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class InformationsFragmentSubcomponentBuilder
      extends InformationsFragmentSubcomponent.Builder {
    public InformationsFragment seedInstance;

    @Override
    public void seedInstance(InformationsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public InformationsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InformationsFragment.class);
      return new InformationsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class InformationsFragmentSubcomponentImpl
      implements InformationsFragmentSubcomponent {
    public InformationsFragmentSubcomponentImpl(InformationsFragment seedInstance) {}

    @Override
    public void inject(InformationsFragment instance) {
      injectInformationsFragment(instance);
    }

    public final InformationsFragment injectInformationsFragment(InformationsFragment instance) {
      // Sets only the child injector; the information screen reads nothing from the component.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class BalanceRechargeFragmentSubcomponentBuilder
      extends BalanceRechargeFragmentSubcomponent.Builder {
    public BalanceRechargeFragment seedInstance;

    @Override
    public void seedInstance(BalanceRechargeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BalanceRechargeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BalanceRechargeFragment.class);
      return new BalanceRechargeFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class BalanceRechargeFragmentSubcomponentImpl
      implements BalanceRechargeFragmentSubcomponent {
    public BalanceRechargeFragmentSubcomponentImpl(BalanceRechargeFragment seedInstance) {}

    @Override
    public void inject(BalanceRechargeFragment instance) {
      injectBalanceRechargeFragment(instance);
    }

    public final BalanceRechargeFragment injectBalanceRechargeFragment(
        BalanceRechargeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The balance recharge screen shares the cached SessionProvider with its password-confirm
      // step further down.
      BalanceRechargeFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PasswordPolicyFragmentSubcomponentBuilder
      extends PasswordPolicyFragmentSubcomponent.Builder {
    public PasswordPolicyFragment seedInstance;

    @Override
    public void seedInstance(PasswordPolicyFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PasswordPolicyFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PasswordPolicyFragment.class);
      return new PasswordPolicyFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PasswordPolicyFragmentSubcomponentImpl
      implements PasswordPolicyFragmentSubcomponent {
    public PasswordPolicyFragmentSubcomponentImpl(PasswordPolicyFragment seedInstance) {}

    @Override
    public void inject(PasswordPolicyFragment instance) {
      injectPasswordPolicyFragment(instance);
    }

    public final PasswordPolicyFragment injectPasswordPolicyFragment(PasswordPolicyFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The binder method is named setPasswordPolicy, yet the value passed is the cached
      // SessionProvider.
      PasswordPolicyBinder.setPasswordPolicy(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CustomerStatementsFragmentSubcomponentBuilder
      extends CustomerStatementsFragmentSubcomponent.Builder {
    public CustomerStatementsFragment seedInstance;

    @Override
    public void seedInstance(CustomerStatementsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CustomerStatementsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CustomerStatementsFragment.class);
      return new CustomerStatementsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CustomerStatementsFragmentSubcomponentImpl
      implements CustomerStatementsFragmentSubcomponent {
    public CustomerStatementsFragmentSubcomponentImpl(CustomerStatementsFragment seedInstance) {}

    @Override
    public void inject(CustomerStatementsFragment instance) {
      injectCustomerStatementsFragment(instance);
    }

    public final CustomerStatementsFragment injectCustomerStatementsFragment(
        CustomerStatementsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only, through the accessor every fragment Impl uses.
      CustomerStatementsFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class NotificationFragmentSubcomponentBuilder
      extends NotificationFragmentSubcomponent.Builder {
    public NotificationFragment seedInstance;

    @Override
    public void seedInstance(NotificationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public NotificationFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationFragment.class);
      return new NotificationFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class NotificationFragmentSubcomponentImpl
      implements NotificationFragmentSubcomponent {
    public NotificationFragmentSubcomponentImpl(NotificationFragment seedInstance) {}

    @Override
    public void inject(NotificationFragment instance) {
      injectNotificationFragment(instance);
    }

    public final NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Sets the session on the fragment, while NotificationPage further down gets nothing.
      NotificationFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CartFragmentSubcomponentBuilder
      extends CartFragmentSubcomponent.Builder {
    public CartFragment seedInstance;

    @Override
    public void seedInstance(CartFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CartFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CartFragment.class);
      return new CartFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CartFragmentSubcomponentImpl implements CartFragmentSubcomponent {
    public CartFragmentSubcomponentImpl(CartFragment seedInstance) {}

    @Override
    public void inject(CartFragment instance) {
      injectCartFragment(instance);
    }

    public final CartFragment injectCartFragment(CartFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The session is set before the wallet provider, matching the order of the binder calls.
      CartFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      // The cart is the only screen that receives the WalletProvider. The first injection here
      // creates it through LocaleModuleFactory, and later ones reuse it.
      CartFragmentBinder.setWalletProvider(instance, (WalletProvider) provideWalletProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class IdSetupFragmentSubcomponentBuilder
      extends IdSetupFragmentSubcomponent.Builder {
    public IdSetupFragment seedInstance;

    @Override
    public void seedInstance(IdSetupFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public IdSetupFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, IdSetupFragment.class);
      return new IdSetupFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class IdSetupFragmentSubcomponentImpl implements IdSetupFragmentSubcomponent {
    public IdSetupFragmentSubcomponentImpl(IdSetupFragment seedInstance) {}

    @Override
    public void inject(IdSetupFragment instance) {
      injectIdSetupFragment(instance);
    }

    public final IdSetupFragment injectIdSetupFragment(IdSetupFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only. An IdSetupFragment that was never seeded would already have failed in
      // build().
      IdSetupFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CityFragmentSubcomponentBuilder
      extends CityFragmentSubcomponent.Builder {
    public CityFragment seedInstance;

    @Override
    public void seedInstance(CityFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CityFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CityFragment.class);
      return new CityFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CityFragmentSubcomponentImpl implements CityFragmentSubcomponent {
    public CityFragmentSubcomponentImpl(CityFragment seedInstance) {}

    @Override
    public void inject(CityFragment instance) {
      injectCityFragment(instance);
    }

    public final CityFragment injectCityFragment(CityFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // City and CityList are separate classes with separate map entries, and both receive the
      // same session.
      CityFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ProductListFragmentSubcomponentBuilder
      extends ProductListFragmentSubcomponent.Builder {
    public ProductListFragment seedInstance;

    @Override
    public void seedInstance(ProductListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProductListFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProductListFragment.class);
      return new ProductListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ProductListFragmentSubcomponentImpl
      implements ProductListFragmentSubcomponent {
    public ProductListFragmentSubcomponentImpl(ProductListFragment seedInstance) {}

    @Override
    public void inject(ProductListFragment instance) {
      injectProductListFragment(instance);
    }

    public final ProductListFragment injectProductListFragment(ProductListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The product list depends on nothing but the cached session.
      ProductListFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CityListFragmentSubcomponentBuilder
      extends CityListFragmentSubcomponent.Builder {
    public CityListFragment seedInstance;

    @Override
    public void seedInstance(CityListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CityListFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CityListFragment.class);
      return new CityListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CityListFragmentSubcomponentImpl implements CityListFragmentSubcomponent {
    public CityListFragmentSubcomponentImpl(CityListFragment seedInstance) {}

    @Override
    public void inject(CityListFragment instance) {
      injectCityListFragment(instance);
    }

    public final CityListFragment injectCityListFragment(CityListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Wired like CityFragment, through its own binder class.
      CityListFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class SuccessfulPurchaseFragmentSubcomponentBuilder
      extends SuccessfulPurchaseFragmentSubcomponent.Builder {
    public SuccessfulPurchaseFragment seedInstance;

    @Override
    public void seedInstance(SuccessfulPurchaseFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SuccessfulPurchaseFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SuccessfulPurchaseFragment.class);
      return new SuccessfulPurchaseFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SuccessfulPurchaseFragmentSubcomponentImpl
      implements SuccessfulPurchaseFragmentSubcomponent {
    public SuccessfulPurchaseFragmentSubcomponentImpl(SuccessfulPurchaseFragment seedInstance) {}

    @Override
    public void inject(SuccessfulPurchaseFragment instance) {
      injectSuccessfulPurchaseFragment(instance);
    }

    public final SuccessfulPurchaseFragment injectSuccessfulPurchaseFragment(
        SuccessfulPurchaseFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only; the successful-purchase screen gets no wallet or auth token.
      SuccessfulPurchaseFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ConfirmationPageSubcomponentBuilder
      extends ConfirmationPageSubcomponent.Builder {
    public ConfirmationPage seedInstance;

    @Override
    public void seedInstance(ConfirmationPage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ConfirmationPageSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConfirmationPage.class);
      return new ConfirmationPageSubcomponentImpl(seedInstance);
    }
  }

  public final class ConfirmationPageSubcomponentImpl implements ConfirmationPageSubcomponent {
    public ConfirmationPageSubcomponentImpl(ConfirmationPage seedInstance) {}

    @Override
    public void inject(ConfirmationPage instance) {
      injectConfirmationPage(instance);
    }

    public final ConfirmationPage injectConfirmationPage(ConfirmationPage instance) {
      // Only the child injector; the confirmation page reads no service.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class ReceiptPageSubcomponentBuilder
      extends ReceiptPageSubcomponent.Builder {
    public ReceiptPage seedInstance;

    @Override
    public void seedInstance(ReceiptPage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ReceiptPageSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ReceiptPage.class);
      return new ReceiptPageSubcomponentImpl(seedInstance);
    }
  }

  public final class ReceiptPageSubcomponentImpl implements ReceiptPageSubcomponent {
    public ReceiptPageSubcomponentImpl(ReceiptPage seedInstance) {}

    @Override
    public void inject(ReceiptPage instance) {
      injectReceiptPage(instance);
    }

    public final ReceiptPage injectReceiptPage(ReceiptPage instance) {
      // No services, unlike ReceiptsFragment, which receives the session.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class NotificationPageSubcomponentBuilder
      extends NotificationPageSubcomponent.Builder {
    public NotificationPage seedInstance;

    @Override
    public void seedInstance(NotificationPage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public NotificationPageSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationPage.class);
      return new NotificationPageSubcomponentImpl(seedInstance);
    }
  }

  public final class NotificationPageSubcomponentImpl implements NotificationPageSubcomponent {
    public NotificationPageSubcomponentImpl(NotificationPage seedInstance) {}

    @Override
    public void inject(NotificationPage instance) {
      injectNotificationPage(instance);
    }

    public final NotificationPage injectNotificationPage(NotificationPage instance) {
      // No services, unlike NotificationFragment, which receives the session.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class LegalPageSubcomponentBuilder
      extends LegalPageSubcomponent.Builder {
    public LegalPage seedInstance;

    @Override
    public void seedInstance(LegalPage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LegalPageSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LegalPage.class);
      return new LegalPageSubcomponentImpl(seedInstance);
    }
  }

  public final class LegalPageSubcomponentImpl
      implements LegalPageSubcomponent {
    public LegalPageSubcomponentImpl(LegalPage seedInstance) {}

    @Override
    public void inject(LegalPage instance) {
      injectLegalPage(instance);
    }

    public final LegalPage injectLegalPage(LegalPage instance) {
      // No services; one new map is the whole cost of this injection.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class TicketTutorialViewPagerFragmentSubcomponentBuilder
      extends TicketTutorialViewPagerFragmentSubcomponent.Builder {
    public TicketTutorialViewPagerFragment seedInstance;

    @Override
    public void seedInstance(TicketTutorialViewPagerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public TicketTutorialViewPagerFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TicketTutorialViewPagerFragment.class);
      return new TicketTutorialViewPagerFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TicketTutorialViewPagerFragmentSubcomponentImpl
      implements TicketTutorialViewPagerFragmentSubcomponent {
    public TicketTutorialViewPagerFragmentSubcomponentImpl(TicketTutorialViewPagerFragment seedInstance) {}

    @Override
    public void inject(TicketTutorialViewPagerFragment instance) {
      injectTicketTutorialViewPagerFragment(instance);
    }

    public final TicketTutorialViewPagerFragment injectTicketTutorialViewPagerFragment(
        TicketTutorialViewPagerFragment instance) {
      // Mirrors the application tutorial pager: child injector only, for nested fragments.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class PinCodeFragmentSubcomponentBuilder
      extends PinCodeFragmentSubcomponent.Builder {
    public PinCodeFragment seedInstance;

    @Override
    public void seedInstance(PinCodeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PinCodeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PinCodeFragment.class);
      return new PinCodeFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PinCodeFragmentSubcomponentImpl implements PinCodeFragmentSubcomponent {
    public PinCodeFragmentSubcomponentImpl(PinCodeFragment seedInstance) {}

    @Override
    public void inject(PinCodeFragment instance) {
      injectPinCodeFragment(instance);
    }

    public final PinCodeFragment injectPinCodeFragment(PinCodeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only, shared with the other password-recovery screens.
      PinCodeFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ChangePasswordFragmentSubcomponentBuilder
      extends ChangePasswordFragmentSubcomponent.Builder {
    public ChangePasswordFragment seedInstance;

    @Override
    public void seedInstance(ChangePasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ChangePasswordFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChangePasswordFragment.class);
      return new ChangePasswordFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ChangePasswordFragmentSubcomponentImpl
      implements ChangePasswordFragmentSubcomponent {
    public ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment seedInstance) {}

    @Override
    public void inject(ChangePasswordFragment instance) {
      injectChangePasswordFragment(instance);
    }

    public final ChangePasswordFragment injectChangePasswordFragment(
        ChangePasswordFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only, set after the child injector.
      ChangePasswordFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class TransportLinesListFragmentSubcomponentBuilder
      extends TransportLinesListFragmentSubcomponent.Builder {
    public TransportLinesListFragment seedInstance;

    @Override
    public void seedInstance(TransportLinesListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public TransportLinesListFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TransportLinesListFragment.class);
      return new TransportLinesListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TransportLinesListFragmentSubcomponentImpl
      implements TransportLinesListFragmentSubcomponent {
    public TransportLinesListFragmentSubcomponentImpl(TransportLinesListFragment seedInstance) {}

    @Override
    public void inject(TransportLinesListFragment instance) {
      injectTransportLinesListFragment(instance);
    }

    public final TransportLinesListFragment injectTransportLinesListFragment(
        TransportLinesListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The binder method is named bindModel, but it receives the cached SessionProvider like the
      // others.
      TransportLinesBinder.bindModel(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class TransportRouteSettingsFragmentSubcomponentBuilder
      extends TransportRouteSettingsFragmentSubcomponent.Builder {
    public TransportRouteSettingsFragment seedInstance;

    @Override
    public void seedInstance(TransportRouteSettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public TransportRouteSettingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TransportRouteSettingsFragment.class);
      return new TransportRouteSettingsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TransportRouteSettingsFragmentSubcomponentImpl
      implements TransportRouteSettingsFragmentSubcomponent {
    public TransportRouteSettingsFragmentSubcomponentImpl(TransportRouteSettingsFragment seedInstance) {}

    @Override
    public void inject(TransportRouteSettingsFragment instance) {
      injectTransportRouteSettingsFragment(instance);
    }

    public final TransportRouteSettingsFragment injectTransportRouteSettingsFragment(
        TransportRouteSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only; the route settings screen shares it with both transport list screens.
      TransportRouteSettingsBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class TransportLineStationsListFragmentSubcomponentBuilder
      extends TransportLineStationsListFragmentSubcomponent.Builder {
    public TransportLineStationsListFragment seedInstance;

    @Override
    public void seedInstance(TransportLineStationsListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public TransportLineStationsListFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TransportLineStationsListFragment.class);
      return new TransportLineStationsListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TransportLineStationsListFragmentSubcomponentImpl
      implements TransportLineStationsListFragmentSubcomponent {
    public TransportLineStationsListFragmentSubcomponentImpl(TransportLineStationsListFragment seedInstance) {}

    @Override
    public void inject(TransportLineStationsListFragment instance) {
      injectTransportLineStationsListFragment(instance);
    }

    public final TransportLineStationsListFragment injectTransportLineStationsListFragment(
        TransportLineStationsListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only, through its own binder class.
      TransportLineStationsListBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class FavoriteSubwayLinesFragmentSubcomponentBuilder
      extends FavoriteSubwayLinesFragmentSubcomponent.Builder {
    public FavoriteSubwayLinesFragment seedInstance;

    @Override
    public void seedInstance(FavoriteSubwayLinesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FavoriteSubwayLinesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FavoriteSubwayLinesFragment.class);
      return new FavoriteSubwayLinesFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class FavoriteSubwayLinesFragmentSubcomponentImpl
      implements FavoriteSubwayLinesFragmentSubcomponent {
    public FavoriteSubwayLinesFragmentSubcomponentImpl(FavoriteSubwayLinesFragment seedInstance) {}

    @Override
    public void inject(FavoriteSubwayLinesFragment instance) {
      injectFavoriteSubwayLinesFragment(instance);
    }

    public final FavoriteSubwayLinesFragment injectFavoriteSubwayLinesFragment(
        FavoriteSubwayLinesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The same binder class serves FavoriteSubwayLineStationsFragment as well, so both
      // favourites screens are set up the same way.
      FavoriteSubwayBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class FavoriteSubwayLineStationsFragmentSubcomponentBuilder
      extends FavoriteSubwayLineStationsFragmentSubcomponent.Builder {
    public FavoriteSubwayLineStationsFragment seedInstance;

    @Override
    public void seedInstance(FavoriteSubwayLineStationsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FavoriteSubwayLineStationsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FavoriteSubwayLineStationsFragment.class);
      return new FavoriteSubwayLineStationsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class FavoriteSubwayLineStationsFragmentSubcomponentImpl
      implements FavoriteSubwayLineStationsFragmentSubcomponent {
    public FavoriteSubwayLineStationsFragmentSubcomponentImpl(FavoriteSubwayLineStationsFragment seedInstance) {}

    @Override
    public void inject(FavoriteSubwayLineStationsFragment instance) {
      injectFavoriteSubwayLineStationsFragment(instance);
    }

    public final FavoriteSubwayLineStationsFragment injectFavoriteSubwayLineStationsFragment(
        FavoriteSubwayLineStationsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Same binder and same cached session as FavoriteSubwayLinesFragment.
      FavoriteSubwayBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PurchasePasswordConfirmFragmentSubcomponentBuilder
      extends PurchasePasswordConfirmFragmentSubcomponent.Builder {
    public PurchasePasswordConfirmFragment seedInstance;

    @Override
    public void seedInstance(PurchasePasswordConfirmFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PurchasePasswordConfirmFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PurchasePasswordConfirmFragment.class);
      return new PurchasePasswordConfirmFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PurchasePasswordConfirmFragmentSubcomponentImpl
      implements PurchasePasswordConfirmFragmentSubcomponent {
    public PurchasePasswordConfirmFragmentSubcomponentImpl(PurchasePasswordConfirmFragment seedInstance) {}

    @Override
    public void inject(PurchasePasswordConfirmFragment instance) {
      injectPurchasePasswordConfirmFragment(instance);
    }

    public final PurchasePasswordConfirmFragment injectPurchasePasswordConfirmFragment(
        PurchasePasswordConfirmFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Shares PasswordConfirmBinder with the balance recharge confirmation screen.
      PasswordConfirmBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BalanceRechargePasswordConfirmFragmentSubcomponentBuilder
      extends BalanceRechargePasswordConfirmFragmentSubcomponent.Builder {
    public BalanceRechargePasswordConfirmFragment seedInstance;

    @Override
    public void seedInstance(BalanceRechargePasswordConfirmFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BalanceRechargePasswordConfirmFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BalanceRechargePasswordConfirmFragment.class);
      return new BalanceRechargePasswordConfirmFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class BalanceRechargePasswordConfirmFragmentSubcomponentImpl
      implements BalanceRechargePasswordConfirmFragmentSubcomponent {
    public BalanceRechargePasswordConfirmFragmentSubcomponentImpl(BalanceRechargePasswordConfirmFragment seedInstance) {}

    @Override
    public void inject(BalanceRechargePasswordConfirmFragment instance) {
      injectBalanceRechargePasswordConfirmFragment(instance);
    }

    public final BalanceRechargePasswordConfirmFragment injectBalanceRechargePasswordConfirmFragment(
        BalanceRechargePasswordConfirmFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Same binder call as the purchase confirmation. Only the map key and builder class differ.
      PasswordConfirmBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PurchaseConfirmFragmentSubcomponentBuilder
      extends PurchaseConfirmFragmentSubcomponent.Builder {
    public PurchaseConfirmFragment seedInstance;

    @Override
    public void seedInstance(PurchaseConfirmFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PurchaseConfirmFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PurchaseConfirmFragment.class);
      return new PurchaseConfirmFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PurchaseConfirmFragmentSubcomponentImpl
      implements PurchaseConfirmFragmentSubcomponent {
    public PurchaseConfirmFragmentSubcomponentImpl(PurchaseConfirmFragment seedInstance) {}

    @Override
    public void inject(PurchaseConfirmFragment instance) {
      injectPurchaseConfirmFragment(instance);
    }

    public final PurchaseConfirmFragment injectPurchaseConfirmFragment(
        PurchaseConfirmFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only. PurchaseConfirmFragment has its own binder, separate from the
      // password-confirm screens.
      PurchaseConfirmFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ProductValidityPeriodFragmentSubcomponentBuilder
      extends ProductValidityPeriodFragmentSubcomponent.Builder {
    public ProductValidityPeriodFragment seedInstance;

    @Override
    public void seedInstance(ProductValidityPeriodFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProductValidityPeriodFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProductValidityPeriodFragment.class);
      return new ProductValidityPeriodFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ProductValidityPeriodFragmentSubcomponentImpl
      implements ProductValidityPeriodFragmentSubcomponent {
    public ProductValidityPeriodFragmentSubcomponentImpl(ProductValidityPeriodFragment seedInstance) {}

    @Override
    public void inject(ProductValidityPeriodFragment instance) {
      injectProductValidityPeriodFragment(instance);
    }

    public final ProductValidityPeriodFragment injectProductValidityPeriodFragment(
        ProductValidityPeriodFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only, through the same accessor every other session reader uses.
      ProductValidityPeriodFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class GreenWalletFragmentSubcomponentBuilder
      extends GreenWalletFragmentSubcomponent.Builder {
    public GreenWalletFragment seedInstance;

    @Override
    public void seedInstance(GreenWalletFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public GreenWalletFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GreenWalletFragment.class);
      return new GreenWalletFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class GreenWalletFragmentSubcomponentImpl
      implements GreenWalletFragmentSubcomponent {
    public GreenWalletFragmentSubcomponentImpl(GreenWalletFragment seedInstance) {}

    @Override
    public void inject(GreenWalletFragment instance) {
      injectGreenWalletFragment(instance);
    }

    public final GreenWalletFragment injectGreenWalletFragment(GreenWalletFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // The wallet screens receive the SessionProvider, not the WalletProvider, which only the
      // cart receives.
      GreenWalletFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class GreenWalletCodeReaderFragmentSubcomponentBuilder
      extends GreenWalletCodeReaderFragmentSubcomponent.Builder {
    public GreenWalletCodeReaderFragment seedInstance;

    @Override
    public void seedInstance(GreenWalletCodeReaderFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public GreenWalletCodeReaderFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GreenWalletCodeReaderFragment.class);
      return new GreenWalletCodeReaderFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class GreenWalletCodeReaderFragmentSubcomponentImpl
      implements GreenWalletCodeReaderFragmentSubcomponent {
    public GreenWalletCodeReaderFragmentSubcomponentImpl(GreenWalletCodeReaderFragment seedInstance) {}

    @Override
    public void inject(GreenWalletCodeReaderFragment instance) {
      injectGreenWalletCodeReaderFragment(instance);
    }

    public final GreenWalletCodeReaderFragment injectGreenWalletCodeReaderFragment(
        GreenWalletCodeReaderFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      // Session only, set after the child injector, like GreenWalletFragment.
      GreenWalletCodeReaderFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class GreenWallerRechargeSuccessfulFragmentSubcomponentBuilder
      extends GreenWallerRechargeSuccessfulFragmentSubcomponent.Builder {
    public GreenWallerRechargeSuccessfulFragment seedInstance;

    @Override
    public void seedInstance(GreenWallerRechargeSuccessfulFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public GreenWallerRechargeSuccessfulFragmentSubcomponent build() {
      // The last of the 56 builders. Without a seed, build() throws an IllegalStateException
      // naming this fragment's class.
      Preconditions.checkBuilderRequirement(seedInstance, GreenWallerRechargeSuccessfulFragment.class);
      return new GreenWallerRechargeSuccessfulFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class GreenWallerRechargeSuccessfulFragmentSubcomponentImpl
      implements GreenWallerRechargeSuccessfulFragmentSubcomponent {
    public GreenWallerRechargeSuccessfulFragmentSubcomponentImpl(GreenWallerRechargeSuccessfulFragment seedInstance) {}

    @Override
    public void inject(GreenWallerRechargeSuccessfulFragment instance) {
      injectGreenWallerRechargeSuccessfulFragment(instance);
    }

    public final GreenWallerRechargeSuccessfulFragment injectGreenWallerRechargeSuccessfulFragment(
        GreenWallerRechargeSuccessfulFragment instance) {
      // The final screen follows the fragment order: child injector, then the cached session.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      GreenWallerRechargeSuccessfulFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }
}
