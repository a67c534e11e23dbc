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

import app.core.bx3;
import app.core.c63;
import app.core.e63;
import app.core.f63;
import app.core.g63;
import app.core.n53;
import app.core.p53;
import app.core.q53;
import app.core.r53;
import app.core.v53;
import app.core.x53;
import app.core.z53;

/**
 * One instance of this component serves the whole Application and is built through builder().
 * Every injectable screen appears in four places: a provider field, its assignment in initialize,
 * an entry in injectorMap, and a Builder/Impl pair below. Adding or removing a screen means
 * touching all four and also changing the capacity passed in injectorMap.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field from here through greenWallerRechargeSuccessfulFragmentInjectorProvider holds the
   * builder source for one screen class. Each is assigned exactly once, in initialize. In this
   * class the only reader is injectorMap.
   */
  public bx3<AuthenticationActivitySubcomponent.Builder>
      authenticationActivityInjectorProvider;

  public bx3<MainActivitySubcomponent.Builder>
      mainActivityInjectorProvider;

  public bx3<DeeplinkActivitySubcomponent.Builder>
      deeplinkActivityInjectorProvider;

  public bx3<LoginFragmentSubcomponent.Builder>
      loginFragmentInjectorProvider;

  public bx3<WelcomeFragmentSubcomponent.Builder>
      welcomeFragmentInjectorProvider;

  public bx3<TutorialViewPagerFragmentSubcomponent.Builder>
      tutorialViewPagerFragmentInjectorProvider;

  public bx3<OnboardingPageSubcomponent.Builder>
      onboardingPageInjectorProvider;

  public bx3<SettingsPageSubcomponent.Builder>
      settingsPageInjectorProvider;

  public bx3<HelpPageSubcomponent.Builder>
      helpPageInjectorProvider;

  public bx3<TutorialPageSubcomponent.Builder> tutorialPageInjectorProvider;

  public bx3<RegistrationFragmentSubcomponent.Builder>
      registrationFragmentInjectorProvider;

  public bx3<RegistrationFinishedFragmentSubcomponent.Builder>
      registrationFinishedFragmentInjectorProvider;

  public bx3<BillingTypeFragmentSubcomponent.Builder>
      billingTypeFragmentInjectorProvider;

  public bx3<BillingInformationFragmentSubcomponent.Builder>
      billingInformationFragmentInjectorProvider;

  public bx3<PaymentMethodFragmentSubcomponent.Builder>
      paymentMethodFragmentInjectorProvider;

  public bx3<ProfileFragmentSubcomponent.Builder>
      profileFragmentInjectorProvider;

  public bx3<AddressFragmentSubcomponent.Builder>
      addressFragmentInjectorProvider;

  public bx3<HistoryFragmentSubcomponent.Builder>
      historyFragmentInjectorProvider;

  public bx3<HistoryTicketDetailsSubcomponent.Builder>
      historyTicketDetailsInjectorProvider;

  public bx3<CodeReaderFragmentSubcomponent.Builder>
      codeReaderFragmentInjectorProvider;

  public bx3<CodeShowingFragmentSubcomponent.Builder>
      codeShowingFragmentInjectorProvider;

  public bx3<ActivePurchasesFragmentSubcomponent.Builder>
      activePurchasesFragmentInjectorProvider;

  public bx3<SettingsFragmentSubcomponent.Builder>
      settingsFragmentInjectorProvider;

  public bx3<PurchasedTicketDetailFragmentSubcomponent.Builder>
      purchasedTicketDetailFragmentInjectorProvider;

  public bx3<ReceiptsFragmentSubcomponent.Builder>
      receiptsFragmentInjectorProvider;

  public bx3<ForgotPasswordFragmentSubcomponent.Builder>
      forgotPasswordFragmentInjectorProvider;

  public bx3<InformationsFragmentSubcomponent.Builder>
      informationsFragmentInjectorProvider;

  public bx3<BalanceRechargeFragmentSubcomponent.Builder>
      balanceRechargeFragmentInjectorProvider;

  public bx3<PasswordPolicyFragmentSubcomponent.Builder>
      passwordPolicyFragmentInjectorProvider;

  public bx3<CustomerStatementsFragmentSubcomponent.Builder>
      customerStatementsFragmentInjectorProvider;

  public bx3<NotificationFragmentSubcomponent.Builder>
      notificationFragmentInjectorProvider;

  public bx3<CartFragmentSubcomponent.Builder>
      cartFragmentInjectorProvider;

  public bx3<IdSetupFragmentSubcomponent.Builder>
      idSetupFragmentInjectorProvider;

  public bx3<CityFragmentSubcomponent.Builder>
      cityFragmentInjectorProvider;

  public bx3<ProductListFragmentSubcomponent.Builder>
      productListFragmentInjectorProvider;

  public bx3<CityListFragmentSubcomponent.Builder>
      cityListFragmentInjectorProvider;

  public bx3<SuccessfulPurchaseFragmentSubcomponent.Builder>
      successfulPurchaseFragmentInjectorProvider;

  public bx3<ConfirmationPageSubcomponent.Builder>
      confirmationPageInjectorProvider;

  public bx3<ReceiptPageSubcomponent.Builder>
      receiptPageInjectorProvider;

  public bx3<NotificationPageSubcomponent.Builder>
      notificationPageInjectorProvider;

  public bx3<LegalPageSubcomponent.Builder>
      legalPageInjectorProvider;

  public bx3<TicketTutorialViewPagerFragmentSubcomponent.Builder>
      ticketTutorialViewPagerFragmentInjectorProvider;

  public bx3<PinCodeFragmentSubcomponent.Builder>
      pinCodeFragmentInjectorProvider;

  public bx3<ChangePasswordFragmentSubcomponent.Builder>
      changePasswordFragmentInjectorProvider;

  public bx3<TransportLinesListFragmentSubcomponent.Builder>
      transportLinesListFragmentInjectorProvider;

  public bx3<TransportRouteSettingsFragmentSubcomponent.Builder>
      transportRouteSettingsFragmentInjectorProvider;

  public bx3<TransportLineStationsListFragmentSubcomponent.Builder>
      transportLineStationsListFragmentInjectorProvider;

  public bx3<FavoriteSubwayLinesFragmentSubcomponent.Builder>
      favoriteSubwayLinesFragmentInjectorProvider;

  public bx3<FavoriteSubwayLineStationsFragmentSubcomponent.Builder>
      favoriteSubwayLineStationsFragmentInjectorProvider;

  public bx3<PurchasePasswordConfirmFragmentSubcomponent.Builder>
      purchasePasswordConfirmFragmentInjectorProvider;

  public bx3<BalanceRechargePasswordConfirmFragmentSubcomponent.Builder>
      balanceRechargePasswordConfirmFragmentInjectorProvider;

  public bx3<PurchaseConfirmFragmentSubcomponent.Builder>
      purchaseConfirmFragmentInjectorProvider;

  public bx3<ProductValidityPeriodFragmentSubcomponent.Builder>
      productValidityPeriodFragmentInjectorProvider;

  public bx3<GreenWalletFragmentSubcomponent.Builder>
      greenWalletFragmentInjectorProvider;

  public bx3<GreenWalletCodeReaderFragmentSubcomponent.Builder>
      greenWalletCodeReaderFragmentInjectorProvider;

  public bx3<GreenWallerRechargeSuccessfulFragmentSubcomponent.Builder>
      greenWallerRechargeSuccessfulFragmentInjectorProvider;

  /**
   * Shared services. The field's type parameter, not its name, says what the provider yields. For
   * example, receiptRepositoryProvider yields a SettingsRepository and settingsRepositoryProvider
   * yields a FacadeElementCache. initialize assigns these in dependency order.
   */
  public bx3<RetrofitClient> retrofitClientProvider;

  public bx3<Application> applicationProvider;

  public bx3<PreferencesProvider> preferencesProvider;

  public bx3<SessionStore> sessionStoreProvider;

  public bx3<CustomerRepositoryFacade> accountRepositoryProvider;

  public bx3<AuthTokenStore> authTokenStoreProvider;

  public bx3<WalletRepository> walletRepositoryProvider;

  public bx3<TicketRepository> ticketRepositoryProvider;

  public bx3<ProfileRepository> profileRepositoryProvider;

  public bx3<ApiClient> apiClientProvider;

  public bx3<ErrorReporter> errorReporterProvider;

  public bx3<SettingsRepository> receiptRepositoryProvider;

  public bx3<NetworkMonitor> networkMonitorProvider;

  public bx3<FacadeElementCache> settingsRepositoryProvider;

  public bx3<NotificationRepository> notificationRepositoryProvider;

  public bx3<ClockProvider> clockProvider;

  public bx3<PurchaseRepository> purchaseRepositoryProvider;

  public bx3<CartRepository> cartRepositoryProvider;

  public bx3<AuthTokenProvider> authTokenProvider;

  public bx3<StatementRepository> statementRepositoryProvider;

  public bx3<SessionProvider> sessionProvider;

  public bx3<WalletProvider> walletProvider;

  /**
   * All provider fields are assigned before the constructor returns, so the injection methods
   * below never read an unassigned field. The constructor is normally reached only through
   * AppComponentBuilderImpl.build().
   */
  public DaggerAppComponent(Application applicationParam) {

    initialize(applicationParam);
  }

  /**
   * Entry point for building the component. The returned builder must receive the Application
   * before build() is called.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * None of the six injector methods caches anything. Each call builds a fresh 56-entry map
   * through injectorMap. Activities, fragments and every other kind share that same map, and each
   * passes an empty map as the second argument. For example, one activity injection below calls
   * two of these methods, so it builds the map twice.
   */
  public final q53<Activity> activityInjector() {
    return r53.a(injectorMap(), Collections.emptyMap());
  }

  public final q53<BroadcastReceiver> broadcastReceiverInjector() {
    return r53.a(injectorMap(), Collections.emptyMap());
  }

  public final q53<ContentProvider> contentProviderInjector() {
    return r53.a(injectorMap(), Collections.emptyMap());
  }

  public final q53<Fragment> fragmentInjector() {
    return r53.a(injectorMap(), Collections.emptyMap());
  }

  public final q53<Service> serviceInjector() {
    return r53.a(injectorMap(), Collections.emptyMap());
  }

  public final q53<androidx.fragment.app.Fragment> androidxFragmentInjector() {
    return r53.a(injectorMap(), Collections.emptyMap());
  }

  /**
   * Maps each screen class to the provider of that screen's subcomponent builder. The raw casts
   * let builders of different types share one map type, which is why unchecked warnings are
   * suppressed. The compiler therefore does not check that a class is paired with its own
   * provider, so each key must be matched to its provider by hand.
   */
  @SuppressWarnings("unchecked")
  public final Map<Class<?>, bx3<n53.b<?>>> injectorMap() {
    // The capacity 56 equals the number of entries added below. Keep the two in step when a screen
    // is added or removed.
    f63<Class<?>, bx3<n53.b<?>>> result =
        f63.<Class<?>, bx3<n53.b<?>>>a(56);
    result.a((Class) AuthenticationActivity.class, (bx3) authenticationActivityInjectorProvider);
    result.a((Class) MainActivity.class, (bx3) mainActivityInjectorProvider);
    result.a((Class) DeeplinkActivity.class, (bx3) deeplinkActivityInjectorProvider);
    result.a((Class) LoginFragment.class, (bx3) loginFragmentInjectorProvider);
    result.a((Class) WelcomeFragment.class, (bx3) welcomeFragmentInjectorProvider);
    result.a((Class) TutorialViewPagerFragment.class, (bx3) tutorialViewPagerFragmentInjectorProvider);
    result.a((Class) OnboardingPage.class, (bx3) onboardingPageInjectorProvider);
    result.a((Class) SettingsPage.class, (bx3) settingsPageInjectorProvider);
    result.a((Class) HelpPage.class, (bx3) helpPageInjectorProvider);
    result.a((Class) TutorialPage.class, (bx3) tutorialPageInjectorProvider);
    result.a((Class) RegistrationFragment.class, (bx3) registrationFragmentInjectorProvider);
    result.a((Class) RegistrationFinishedFragment.class, (bx3) registrationFinishedFragmentInjectorProvider);
    result.a((Class) BillingTypeFragment.class, (bx3) billingTypeFragmentInjectorProvider);
    result.a((Class) BillingInformationFragment.class, (bx3) billingInformationFragmentInjectorProvider);
    result.a((Class) PaymentMethodFragment.class, (bx3) paymentMethodFragmentInjectorProvider);
    result.a((Class) ProfileFragment.class, (bx3) profileFragmentInjectorProvider);
    result.a((Class) AddressFragment.class, (bx3) addressFragmentInjectorProvider);
    result.a((Class) HistoryFragment.class, (bx3) historyFragmentInjectorProvider);
    result.a((Class) HistoryTicketDetails.class, (bx3) historyTicketDetailsInjectorProvider);
    result.a((Class) CodeReaderFragment.class, (bx3) codeReaderFragmentInjectorProvider);
    result.a((Class) CodeShowingFragment.class, (bx3) codeShowingFragmentInjectorProvider);
    result.a((Class) ActivePurchasesFragment.class, (bx3) activePurchasesFragmentInjectorProvider);
    result.a((Class) SettingsFragment.class, (bx3) settingsFragmentInjectorProvider);
    result.a((Class) PurchasedTicketDetailFragment.class, (bx3) purchasedTicketDetailFragmentInjectorProvider);
    result.a((Class) ReceiptsFragment.class, (bx3) receiptsFragmentInjectorProvider);
    result.a((Class) ForgotPasswordFragment.class, (bx3) forgotPasswordFragmentInjectorProvider);
    result.a((Class) InformationsFragment.class, (bx3) informationsFragmentInjectorProvider);
    result.a((Class) BalanceRechargeFragment.class, (bx3) balanceRechargeFragmentInjectorProvider);
    result.a((Class) PasswordPolicyFragment.class, (bx3) passwordPolicyFragmentInjectorProvider);
    result.a((Class) CustomerStatementsFragment.class, (bx3) customerStatementsFragmentInjectorProvider);
    result.a((Class) NotificationFragment.class, (bx3) notificationFragmentInjectorProvider);
    result.a((Class) CartFragment.class, (bx3) cartFragmentInjectorProvider);
    result.a((Class) IdSetupFragment.class, (bx3) idSetupFragmentInjectorProvider);
    result.a((Class) CityFragment.class, (bx3) cityFragmentInjectorProvider);
    result.a((Class) ProductListFragment.class, (bx3) productListFragmentInjectorProvider);
    result.a((Class) CityListFragment.class, (bx3) cityListFragmentInjectorProvider);
    result.a((Class) SuccessfulPurchaseFragment.class, (bx3) successfulPurchaseFragmentInjectorProvider);
    result.a((Class) ConfirmationPage.class, (bx3) confirmationPageInjectorProvider);
    result.a((Class) ReceiptPage.class, (bx3) receiptPageInjectorProvider);
    result.a((Class) NotificationPage.class, (bx3) notificationPageInjectorProvider);
    result.a((Class) LegalPage.class, (bx3) legalPageInjectorProvider);
    result.a((Class) TicketTutorialViewPagerFragment.class, (bx3) ticketTutorialViewPagerFragmentInjectorProvider);
    result.a((Class) PinCodeFragment.class, (bx3) pinCodeFragmentInjectorProvider);
    result.a((Class) ChangePasswordFragment.class, (bx3) changePasswordFragmentInjectorProvider);
    result.a((Class) TransportLinesListFragment.class, (bx3) transportLinesListFragmentInjectorProvider);
    result.a((Class) TransportRouteSettingsFragment.class, (bx3) transportRouteSettingsFragmentInjectorProvider);
    result.a((Class) TransportLineStationsListFragment.class, (bx3) transportLineStationsListFragmentInjectorProvider);
    result.a((Class) FavoriteSubwayLinesFragment.class, (bx3) favoriteSubwayLinesFragmentInjectorProvider);
    result.a((Class) FavoriteSubwayLineStationsFragment.class, (bx3) favoriteSubwayLineStationsFragmentInjectorProvider);
    result.a((Class) PurchasePasswordConfirmFragment.class, (bx3) purchasePasswordConfirmFragmentInjectorProvider);
    result.a((Class) BalanceRechargePasswordConfirmFragment.class, (bx3) balanceRechargePasswordConfirmFragmentInjectorProvider);
    result.a((Class) PurchaseConfirmFragment.class, (bx3) purchaseConfirmFragmentInjectorProvider);
    result.a((Class) ProductValidityPeriodFragment.class, (bx3) productValidityPeriodFragmentInjectorProvider);
    result.a((Class) GreenWalletFragment.class, (bx3) greenWalletFragmentInjectorProvider);
    result.a((Class) GreenWalletCodeReaderFragment.class, (bx3) greenWalletCodeReaderFragmentInjectorProvider);
    result.a((Class) GreenWallerRechargeSuccessfulFragment.class, (bx3) greenWallerRechargeSuccessfulFragmentInjectorProvider);
    return result.a();
  }

  /**
   * Factory arguments are read from the fields at the moment each call runs. Any provider passed
   * to a factory must therefore be assigned on an earlier line. Moving an assignment below its
   * first use would hand that factory a null field. The screen-builder providers come first
   * because they take no arguments.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Application applicationParam) {
    // Every get() returns a new builder. Each injection starts with an empty seed, and no builder
    // is ever shared between two screen instances.
    this.authenticationActivityInjectorProvider =
        new bx3<AuthenticationActivitySubcomponent.Builder>() {
          @Override
          public AuthenticationActivitySubcomponent.Builder
              get() {
            return new AuthenticationActivitySubcomponentBuilder();
          }
        };
    this.mainActivityInjectorProvider =
        new bx3<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.deeplinkActivityInjectorProvider =
        new bx3<DeeplinkActivitySubcomponent.Builder>() {
          @Override
          public DeeplinkActivitySubcomponent.Builder get() {
            return new DeeplinkActivitySubcomponentBuilder();
          }
        };
    this.loginFragmentInjectorProvider =
        new bx3<LoginFragmentSubcomponent.Builder>() {
          @Override
          public LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    this.welcomeFragmentInjectorProvider =
        new bx3<WelcomeFragmentSubcomponent.Builder>() {
          @Override
          public WelcomeFragmentSubcomponent.Builder get() {
            return new WelcomeFragmentSubcomponentBuilder();
          }
        };
    this.tutorialViewPagerFragmentInjectorProvider =
        new bx3<TutorialViewPagerFragmentSubcomponent.Builder>() {
          @Override
          public TutorialViewPagerFragmentSubcomponent.Builder get() {
            return new TutorialViewPagerFragmentSubcomponentBuilder();
          }
        };
    this.onboardingPageInjectorProvider =
        new bx3<OnboardingPageSubcomponent.Builder>() {
          @Override
          public OnboardingPageSubcomponent.Builder get() {
            return new OnboardingPageSubcomponentBuilder();
          }
        };
    this.settingsPageInjectorProvider =
        new bx3<SettingsPageSubcomponent.Builder>() {
          @Override
          public SettingsPageSubcomponent.Builder get() {
            return new SettingsPageSubcomponentBuilder();
          }
        };
    this.helpPageInjectorProvider =
        new bx3<HelpPageSubcomponent.Builder>() {
          @Override
          public HelpPageSubcomponent.Builder get() {
            return new HelpPageSubcomponentBuilder();
          }
        };
    this.tutorialPageInjectorProvider =
        new bx3<TutorialPageSubcomponent.Builder>() {
          @Override
          public TutorialPageSubcomponent.Builder get() {
            return new TutorialPageSubcomponentBuilder();
          }
        };
    this.registrationFragmentInjectorProvider =
        new bx3<RegistrationFragmentSubcomponent.Builder>() {
          @Override
          public RegistrationFragmentSubcomponent.Builder get() {
            return new RegistrationFragmentSubcomponentBuilder();
          }
        };
    this.registrationFinishedFragmentInjectorProvider =
        new bx3<RegistrationFinishedFragmentSubcomponent.Builder>() {
          @Override
          public RegistrationFinishedFragmentSubcomponent.Builder get() {
            return new RegistrationFinishedFragmentSubcomponentBuilder();
          }
        };
    this.billingTypeFragmentInjectorProvider =
        new bx3<BillingTypeFragmentSubcomponent.Builder>() {
          @Override
          public BillingTypeFragmentSubcomponent.Builder get() {
            return new BillingTypeFragmentSubcomponentBuilder();
          }
        };
    this.billingInformationFragmentInjectorProvider =
        new bx3<BillingInformationFragmentSubcomponent.Builder>() {
          @Override
          public BillingInformationFragmentSubcomponent.Builder get() {
            return new BillingInformationFragmentSubcomponentBuilder();
          }
        };
    this.paymentMethodFragmentInjectorProvider =
        new bx3<PaymentMethodFragmentSubcomponent.Builder>() {
          @Override
          public PaymentMethodFragmentSubcomponent.Builder get() {
            return new PaymentMethodFragmentSubcomponentBuilder();
          }
        };
    this.profileFragmentInjectorProvider =
        new bx3<ProfileFragmentSubcomponent.Builder>() {
          @Override
          public ProfileFragmentSubcomponent.Builder get() {
            return new ProfileFragmentSubcomponentBuilder();
          }
        };
    this.addressFragmentInjectorProvider =
        new bx3<AddressFragmentSubcomponent.Builder>() {
          @Override
          public AddressFragmentSubcomponent.Builder get() {
            return new AddressFragmentSubcomponentBuilder();
          }
        };
    this.historyFragmentInjectorProvider =
        new bx3<HistoryFragmentSubcomponent.Builder>() {
          @Override
          public HistoryFragmentSubcomponent.Builder get() {
            return new HistoryFragmentSubcomponentBuilder();
          }
        };
    this.historyTicketDetailsInjectorProvider =
        new bx3<HistoryTicketDetailsSubcomponent.Builder>() {
          @Override
          public HistoryTicketDetailsSubcomponent.Builder get() {
            return new HistoryTicketDetailsSubcomponentBuilder();
          }
        };
    this.codeReaderFragmentInjectorProvider =
        new bx3<CodeReaderFragmentSubcomponent.Builder>() {
          @Override
          public CodeReaderFragmentSubcomponent.Builder get() {
            return new CodeReaderFragmentSubcomponentBuilder();
          }
        };
    this.codeShowingFragmentInjectorProvider =
        new bx3<CodeShowingFragmentSubcomponent.Builder>() {
          @Override
          public CodeShowingFragmentSubcomponent.Builder get() {
            return new CodeShowingFragmentSubcomponentBuilder();
          }
        };
    this.activePurchasesFragmentInjectorProvider =
        new bx3<ActivePurchasesFragmentSubcomponent.Builder>() {
          @Override
          public ActivePurchasesFragmentSubcomponent.Builder get() {
            return new ActivePurchasesFragmentSubcomponentBuilder();
          }
        };
    this.settingsFragmentInjectorProvider =
        new bx3<SettingsFragmentSubcomponent.Builder>() {
          @Override
          public SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };
    this.purchasedTicketDetailFragmentInjectorProvider =
        new bx3<PurchasedTicketDetailFragmentSubcomponent.Builder>() {
          @Override
          public PurchasedTicketDetailFragmentSubcomponent.Builder get() {
            return new PurchasedTicketDetailFragmentSubcomponentBuilder();
          }
        };
    this.receiptsFragmentInjectorProvider =
        new bx3<ReceiptsFragmentSubcomponent.Builder>() {
          @Override
          public ReceiptsFragmentSubcomponent.Builder get() {
            return new ReceiptsFragmentSubcomponentBuilder();
          }
        };
    this.forgotPasswordFragmentInjectorProvider =
        new bx3<ForgotPasswordFragmentSubcomponent.Builder>() {
          @Override
          public ForgotPasswordFragmentSubcomponent.Builder get() {
            return new ForgotPasswordFragmentSubcomponentBuilder();
          }
        };
    this.informationsFragmentInjectorProvider =
        new bx3<InformationsFragmentSubcomponent.Builder>() {
          @Override
          public InformationsFragmentSubcomponent.Builder get() {
            return new InformationsFragmentSubcomponentBuilder();
          }
        };
    this.balanceRechargeFragmentInjectorProvider =
        new bx3<BalanceRechargeFragmentSubcomponent.Builder>() {
          @Override
          public BalanceRechargeFragmentSubcomponent.Builder get() {
            return new BalanceRechargeFragmentSubcomponentBuilder();
          }
        };
    this.passwordPolicyFragmentInjectorProvider =
        new bx3<PasswordPolicyFragmentSubcomponent.Builder>() {
          @Override
          public PasswordPolicyFragmentSubcomponent.Builder get() {
            return new PasswordPolicyFragmentSubcomponentBuilder();
          }
        };
    this.customerStatementsFragmentInjectorProvider =
        new bx3<CustomerStatementsFragmentSubcomponent.Builder>() {
          @Override
          public CustomerStatementsFragmentSubcomponent.Builder get() {
            return new CustomerStatementsFragmentSubcomponentBuilder();
          }
        };
    this.notificationFragmentInjectorProvider =
        new bx3<NotificationFragmentSubcomponent.Builder>() {
          @Override
          public NotificationFragmentSubcomponent.Builder get() {
            return new NotificationFragmentSubcomponentBuilder();
          }
        };
    this.cartFragmentInjectorProvider =
        new bx3<CartFragmentSubcomponent.Builder>() {
          @Override
          public CartFragmentSubcomponent.Builder get() {
            return new CartFragmentSubcomponentBuilder();
          }
        };
    this.idSetupFragmentInjectorProvider =
        new bx3<IdSetupFragmentSubcomponent.Builder>() {
          @Override
          public IdSetupFragmentSubcomponent.Builder get() {
            return new IdSetupFragmentSubcomponentBuilder();
          }
        };
    this.cityFragmentInjectorProvider =
        new bx3<CityFragmentSubcomponent.Builder>() {
          @Override
          public CityFragmentSubcomponent.Builder get() {
            return new CityFragmentSubcomponentBuilder();
          }
        };
    this.productListFragmentInjectorProvider =
        new bx3<ProductListFragmentSubcomponent.Builder>() {
          @Override
          public ProductListFragmentSubcomponent.Builder get() {
            return new ProductListFragmentSubcomponentBuilder();
          }
        };
    this.cityListFragmentInjectorProvider =
        new bx3<CityListFragmentSubcomponent.Builder>() {
          @Override
          public CityListFragmentSubcomponent.Builder get() {
            return new CityListFragmentSubcomponentBuilder();
          }
        };
    this.successfulPurchaseFragmentInjectorProvider =
        new bx3<SuccessfulPurchaseFragmentSubcomponent.Builder>() {
          @Override
          public SuccessfulPurchaseFragmentSubcomponent.Builder get() {
            return new SuccessfulPurchaseFragmentSubcomponentBuilder();
          }
        };
    this.confirmationPageInjectorProvider =
        new bx3<ConfirmationPageSubcomponent.Builder>() {
          @Override
          public ConfirmationPageSubcomponent.Builder get() {
            return new ConfirmationPageSubcomponentBuilder();
          }
        };
    this.receiptPageInjectorProvider =
        new bx3<ReceiptPageSubcomponent.Builder>() {
          @Override
          public ReceiptPageSubcomponent.Builder get() {
            return new ReceiptPageSubcomponentBuilder();
          }
        };
    this.notificationPageInjectorProvider =
        new bx3<NotificationPageSubcomponent.Builder>() {
          @Override
          public NotificationPageSubcomponent.Builder get() {
            return new NotificationPageSubcomponentBuilder();
          }
        };
    this.legalPageInjectorProvider =
        new bx3<LegalPageSubcomponent.Builder>() {
          @Override
          public LegalPageSubcomponent.Builder get() {
            return new LegalPageSubcomponentBuilder();
          }
        };
    this.ticketTutorialViewPagerFragmentInjectorProvider =
        new bx3<TicketTutorialViewPagerFragmentSubcomponent.Builder>() {
          @Override
          public TicketTutorialViewPagerFragmentSubcomponent.Builder get() {
            return new TicketTutorialViewPagerFragmentSubcomponentBuilder();
          }
        };
    this.pinCodeFragmentInjectorProvider =
        new bx3<PinCodeFragmentSubcomponent.Builder>() {
          @Override
          public PinCodeFragmentSubcomponent.Builder get() {
            return new PinCodeFragmentSubcomponentBuilder();
          }
        };
    this.changePasswordFragmentInjectorProvider =
        new bx3<ChangePasswordFragmentSubcomponent.Builder>() {
          @Override
          public ChangePasswordFragmentSubcomponent.Builder get() {
            return new ChangePasswordFragmentSubcomponentBuilder();
          }
        };
    this.transportLinesListFragmentInjectorProvider =
        new bx3<TransportLinesListFragmentSubcomponent.Builder>() {
          @Override
          public TransportLinesListFragmentSubcomponent.Builder get() {
            return new TransportLinesListFragmentSubcomponentBuilder();
          }
        };
    this.transportRouteSettingsFragmentInjectorProvider =
        new bx3<TransportRouteSettingsFragmentSubcomponent.Builder>() {
          @Override
          public TransportRouteSettingsFragmentSubcomponent.Builder get() {
            return new TransportRouteSettingsFragmentSubcomponentBuilder();
          }
        };
    this.transportLineStationsListFragmentInjectorProvider =
        new bx3<TransportLineStationsListFragmentSubcomponent.Builder>() {
          @Override
          public TransportLineStationsListFragmentSubcomponent.Builder get() {
            return new TransportLineStationsListFragmentSubcomponentBuilder();
          }
        };
    this.favoriteSubwayLinesFragmentInjectorProvider =
        new bx3<FavoriteSubwayLinesFragmentSubcomponent.Builder>() {
          @Override
          public FavoriteSubwayLinesFragmentSubcomponent.Builder get() {
            return new FavoriteSubwayLinesFragmentSubcomponentBuilder();
          }
        };
    this.favoriteSubwayLineStationsFragmentInjectorProvider =
        new bx3<FavoriteSubwayLineStationsFragmentSubcomponent.Builder>() {
          @Override
          public FavoriteSubwayLineStationsFragmentSubcomponent.Builder get() {
            return new FavoriteSubwayLineStationsFragmentSubcomponentBuilder();
          }
        };
    this.purchasePasswordConfirmFragmentInjectorProvider =
        new bx3<PurchasePasswordConfirmFragmentSubcomponent.Builder>() {
          @Override
          public PurchasePasswordConfirmFragmentSubcomponent.Builder get() {
            return new PurchasePasswordConfirmFragmentSubcomponentBuilder();
          }
        };
    this.balanceRechargePasswordConfirmFragmentInjectorProvider =
        new bx3<BalanceRechargePasswordConfirmFragmentSubcomponent.Builder>() {
          @Override
          public BalanceRechargePasswordConfirmFragmentSubcomponent.Builder get() {
            return new BalanceRechargePasswordConfirmFragmentSubcomponentBuilder();
          }
        };
    this.purchaseConfirmFragmentInjectorProvider =
        new bx3<PurchaseConfirmFragmentSubcomponent.Builder>() {
          @Override
          public PurchaseConfirmFragmentSubcomponent.Builder get() {
            return new PurchaseConfirmFragmentSubcomponentBuilder();
          }
        };
    this.productValidityPeriodFragmentInjectorProvider =
        new bx3<ProductValidityPeriodFragmentSubcomponent.Builder>() {
          @Override
          public ProductValidityPeriodFragmentSubcomponent.Builder get() {
            return new ProductValidityPeriodFragmentSubcomponentBuilder();
          }
        };
    this.greenWalletFragmentInjectorProvider =
        new bx3<GreenWalletFragmentSubcomponent.Builder>() {
          @Override
          public GreenWalletFragmentSubcomponent.Builder get() {
            return new GreenWalletFragmentSubcomponentBuilder();
          }
        };
    this.greenWalletCodeReaderFragmentInjectorProvider =
        new bx3<GreenWalletCodeReaderFragmentSubcomponent.Builder>() {
          @Override
          public GreenWalletCodeReaderFragmentSubcomponent.Builder get() {
            return new GreenWalletCodeReaderFragmentSubcomponentBuilder();
          }
        };
    // This is the last of the 56 screen-builder providers. Each one here needs a matching entry in
    // injectorMap.
    this.greenWallerRechargeSuccessfulFragmentInjectorProvider =
        new bx3<GreenWallerRechargeSuccessfulFragmentSubcomponent.Builder>() {
          @Override
          public GreenWallerRechargeSuccessfulFragmentSubcomponent.Builder get() {
            return new GreenWallerRechargeSuccessfulFragmentSubcomponentBuilder();
          }
        };
    // Takes no other provider, so it can stand first. ComponentWiringFactory reads it below, and
    // injectApplication calls get() on it.
    this.retrofitClientProvider =
        c63.a(NetworkModuleFactory.create());
    // The Application passed to the constructor is the only outside value in the graph. It goes
    // through e63.a, while every other provider below goes through c63.a.
    this.applicationProvider = e63.a(applicationParam);
    // Depends only on applicationProvider. Almost every factory below takes preferencesProvider,
    // so it must stay near the top.
    this.preferencesProvider =
        c63.a(ContextModuleFactory.create(applicationProvider));
    // Needs both preferencesProvider and applicationProvider, so it must follow both. The
    // repository factories below take sessionStoreProvider, so they must follow it.
    this.sessionStoreProvider =
        c63.a(
            PreferencesModuleFactory.create(preferencesProvider, applicationProvider));
    this.accountRepositoryProvider =
        c63.a(
            AccountRepositoryFactory.create(preferencesProvider, sessionStoreProvider));
    this.authTokenStoreProvider =
        c63.a(SessionModuleFactory.create(preferencesProvider, sessionStoreProvider));
    this.walletRepositoryProvider =
        c63.a(
            AccountModuleFactory.create(preferencesProvider, sessionStoreProvider));
    this.ticketRepositoryProvider =
        c63.a(
            TicketModuleFactory.create(preferencesProvider, sessionStoreProvider));
    // The only factory in this group that needs all three of preferencesProvider,
    // sessionStoreProvider and applicationProvider.
    this.profileRepositoryProvider =
        c63.a(
            ProfileModuleFactory.create(
                preferencesProvider, sessionStoreProvider, applicationProvider));
    this.apiClientProvider =
        c63.a(ApiModuleFactory.create(preferencesProvider));
    // Takes no providers, like MonitorModuleFactory and PaymentModuleFactory below. Its position
    // only has to stay above the ComponentWiringFactory call.
    this.errorReporterProvider =
        c63.a(ErrorModuleFactory.create());
    // From here on the factory names do not line up with the field types. For example,
    // ClockModuleFactory yields the NetworkMonitor and AuthModuleFactory yields the ClockProvider.
    // When tracing a dependency, follow the field's type parameter.
    this.receiptRepositoryProvider =
        c63.a(ReceiptModuleFactory.create(sessionStoreProvider));
    this.networkMonitorProvider =
        c63.a(ClockModuleFactory.create(applicationProvider));
    this.settingsRepositoryProvider =
        c63.a(NotificationModuleFactory.create(sessionStoreProvider));
    this.notificationRepositoryProvider =
        c63.a(PurchaseModuleFactory.create(sessionStoreProvider));
    this.clockProvider =
        c63.a(AuthModuleFactory.create(preferencesProvider));
    this.purchaseRepositoryProvider =
        c63.a(MonitorModuleFactory.create());
    this.cartRepositoryProvider =
        c63.a(PaymentModuleFactory.create());
    this.authTokenProvider =
        c63.a(WalletModuleFactory.create(preferencesProvider));
    this.statementRepositoryProvider =
        c63.a(
            CartModuleFactory.create(sessionStoreProvider, preferencesProvider));
    // Takes 18 providers: every service field assigned above except applicationProvider and
    // sessionStoreProvider. It must stay after all of them. The arguments are positional, so
    // reordering them changes which provider each factory parameter receives. Most screens below
    // are given this provider's value.
    this.sessionProvider =
        c63.a(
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
    // Assigned last. It depends only on applicationProvider, so it could move higher without harm.
    // Of the screens, only CartFragment receives it.
    this.walletProvider =
        c63.a(LocaleModuleFactory.create(applicationProvider));
  }

  /**
   * Called with the running Application. All the work happens in injectApplication.
   */
  @Override
  public void a(NTPApplication application) {
    injectApplication(application);
  }

  /**
   * The five framework injectors and the androidx fragment injector are handed to the instance
   * first. AppInitializer runs only after all of them are set. Each injector call here builds its
   * own map, so this method builds the map six times.
   */
  public final NTPApplication injectApplication(NTPApplication instance) {
    p53.a(instance, activityInjector());
    p53.b(instance, broadcastReceiverInjector());
    p53.d(instance, fragmentInjector());
    p53.e(instance, serviceInjector());
    p53.c(instance, contentProviderInjector());
    // Single-argument overload, called after the five injectors have been handed over.
    p53.a(instance);
    x53.a(instance, androidxFragmentInjector());
    // retrofitClientProvider.get() runs at this point, during application injection, rather than
    // in initialize.
    AppInitializer.initialize(instance, retrofitClientProvider.get());
    return instance;
  }

  // Accessors through which the subcomponent implementations reach this component's state.
  public static q53 provideAndroidxFragmentInjectorOf(
      DaggerAppComponent impl) {
    return impl.androidxFragmentInjector();
  }

  public static q53 provideFragmentInjectorOf(DaggerAppComponent impl) {
    return impl.fragmentInjector();
  }

  /**
   * These accessors return the raw provider type, so each caller casts get() to the field's type
   * parameter. That cast is checked only at runtime. If a field's type changes without the cast
   * changing, the build still compiles, and the mismatch surfaces as a ClassCastException when the
   * screen is injected.
   */
  public static bx3 providePreferencesProviderOf(DaggerAppComponent impl) {
    return impl.preferencesProvider;
  }

  public static bx3 provideSessionProviderOf(DaggerAppComponent impl) {
    return impl.sessionProvider;
  }

  public static bx3 provideAuthTokenProviderOf(DaggerAppComponent impl) {
    return impl.authTokenProvider;
  }

  public static bx3 provideWalletProviderOf(DaggerAppComponent impl) {
    return impl.walletProvider;
  }

  /**
   * application(...) must be called before build(), because build() reads the field that
   * application(...) sets. build() passes that field and Application.class to g63.a before it
   * creates the component.
   */
  public static final class AppComponentBuilderImpl implements AppComponent.Builder {
    public Application application;

    @Override
    public AppComponentBuilderImpl application(Application applicationParam) {
      // Returns this, so application(...) and build() can be chained.
      this.application = g63.a(applicationParam);
      return this;
    }

    @Override
    public AppComponent build() {
      g63.a(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Every screen follows the same shape as this pair. b(instance) stores the seed, and a() creates
   * the Impl. b must be called before a, because a builder fresh from its provider holds a null
   * seed until b runs. The builder is an inner class, so the Impl it creates can reach
   * DaggerAppComponent.this.
   */
  public final class AuthenticationActivitySubcomponentBuilder
      extends AuthenticationActivitySubcomponent.Builder {
    public AuthenticationActivity seedInstance;

    @Override
    public void b(AuthenticationActivity instance) {
      this.seedInstance = g63.a(instance);
    }

    /**
     * Passes the seed and its class to g63.a, then creates the Impl. The Impl keeps no reference
     * to the seed.
     */
    @Override
    public AuthenticationActivitySubcomponent a() {
      g63.a(seedInstance, AuthenticationActivity.class);
      return new AuthenticationActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Activity injection: both fragment injectors, then the preferences provider. This is the only
   * activity given preferencesProvider.
   */
  public final class AuthenticationActivitySubcomponentImpl
      implements AuthenticationActivitySubcomponent {
    // The seed instance is only checked by the builder; injection receives the target again.
    public AuthenticationActivitySubcomponentImpl(AuthenticationActivity seedInstance) {}

    @Override
    public void a(AuthenticationActivity instance) {
      injectActivity(instance);
    }

    /**
     * Activities receive both the androidx and the framework fragment injector through v53.
     * Fragments below receive only the androidx one, through z53. Each accessor call builds a new
     * 56-entry map, so one activity injection builds two.
     */
    public final AuthenticationActivity injectActivity(AuthenticationActivity instance) {
      v53.b(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      v53.a(instance, provideFragmentInjectorOf(DaggerAppComponent.this));
      // get() runs at injection time, so the instance receives whatever the provider yields at
      // that moment.
      AuthenticationActivityBinder.setPreferencesProvider(instance, (PreferencesProvider) providePreferencesProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class MainActivitySubcomponentBuilder
      extends MainActivitySubcomponent.Builder {
    public MainActivity seedInstance;

    @Override
    public void b(MainActivity instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public MainActivitySubcomponent a() {
      g63.a(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * MainActivity receives both the session and the auth-token providers. Apart from it, only
   * LoginFragment and ActivePurchasesFragment receive authTokenProvider.
   */
  public final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    public MainActivitySubcomponentImpl(MainActivity seedInstance) {}

    @Override
    public void a(MainActivity instance) {
      injectActivity(instance);
    }

    /**
     * Same fragment-injector steps as AuthenticationActivity, followed by two binders.
     */
    public final MainActivity injectActivity(MainActivity instance) {
      v53.b(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      v53.a(instance, provideFragmentInjectorOf(DaggerAppComponent.this));
      MainActivityBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      MainActivityBinder.setAuthTokenProvider(instance, (AuthTokenProvider) provideAuthTokenProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class DeeplinkActivitySubcomponentBuilder
      extends DeeplinkActivitySubcomponent.Builder {
    public DeeplinkActivity seedInstance;

    @Override
    public void b(DeeplinkActivity instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public DeeplinkActivitySubcomponent a() {
      g63.a(seedInstance, DeeplinkActivity.class);
      return new DeeplinkActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * DeeplinkActivity receives only the session provider beyond the two fragment injectors.
   */
  public final class DeeplinkActivitySubcomponentImpl
      implements DeeplinkActivitySubcomponent {
    public DeeplinkActivitySubcomponentImpl(DeeplinkActivity seedInstance) {}

    @Override
    public void a(DeeplinkActivity instance) {
      injectActivity(instance);
    }

    public final DeeplinkActivity injectActivity(DeeplinkActivity instance) {
      v53.b(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      v53.a(instance, provideFragmentInjectorOf(DaggerAppComponent.this));
      DeeplinkActivityBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class LoginFragmentSubcomponentBuilder
      extends LoginFragmentSubcomponent.Builder {
    public LoginFragment seedInstance;

    @Override
    public void b(LoginFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public LoginFragmentSubcomponent a() {
      g63.a(seedInstance, LoginFragment.class);
      return new LoginFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * LoginFragment is the only screen that receives all three of sessionProvider, authTokenProvider
   * and preferencesProvider.
   */
  public final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    public LoginFragmentSubcomponentImpl(LoginFragment seedInstance) {}

    @Override
    public void a(LoginFragment instance) {
      injectLoginFragment(instance);
    }

    /**
     * Fragments receive the androidx fragment injector through z53 first, then their binders, in
     * the same order for every fragment below.
     */
    public final LoginFragment injectLoginFragment(LoginFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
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
    public void b(WelcomeFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public WelcomeFragmentSubcomponent a() {
      g63.a(seedInstance, WelcomeFragment.class);
      return new WelcomeFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * WelcomeFragment receives only the androidx fragment injector and no service. The same holds
   * for the tutorial view pagers, the onboarding, tutorial, settings, help, confirmation, receipt,
   * notification and legal pages, CodeShowingFragment and InformationsFragment.
   */
  public final class WelcomeFragmentSubcomponentImpl implements WelcomeFragmentSubcomponent {
    public WelcomeFragmentSubcomponentImpl(WelcomeFragment seedInstance) {}

    @Override
    public void a(WelcomeFragment instance) {
      injectWelcomeFragment(instance);
    }

    public final WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class TutorialViewPagerFragmentSubcomponentBuilder
      extends TutorialViewPagerFragmentSubcomponent.Builder {
    public TutorialViewPagerFragment seedInstance;

    @Override
    public void b(TutorialViewPagerFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public TutorialViewPagerFragmentSubcomponent a() {
      g63.a(seedInstance, TutorialViewPagerFragment.class);
      return new TutorialViewPagerFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TutorialViewPagerFragmentSubcomponentImpl
      implements TutorialViewPagerFragmentSubcomponent {
    public TutorialViewPagerFragmentSubcomponentImpl(TutorialViewPagerFragment seedInstance) {}

    @Override
    public void a(TutorialViewPagerFragment instance) {
      injectTutorialViewPagerFragment(instance);
    }

    public final TutorialViewPagerFragment injectTutorialViewPagerFragment(
        TutorialViewPagerFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class OnboardingPageSubcomponentBuilder
      extends OnboardingPageSubcomponent.Builder {
    public OnboardingPage seedInstance;

    @Override
    public void b(OnboardingPage instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public OnboardingPageSubcomponent a() {
      g63.a(seedInstance, OnboardingPage.class);
      return new OnboardingPageSubcomponentImpl(seedInstance);
    }
  }

  public final class OnboardingPageSubcomponentImpl implements OnboardingPageSubcomponent {
    public OnboardingPageSubcomponentImpl(OnboardingPage seedInstance) {}

    @Override
    public void a(OnboardingPage instance) {
      injectOnboardingPage(instance);
    }

    public final OnboardingPage injectOnboardingPage(OnboardingPage instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class TutorialPageSubcomponentBuilder
      extends TutorialPageSubcomponent.Builder {
    public TutorialPage seedInstance;

    @Override
    public void b(TutorialPage instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public TutorialPageSubcomponent a() {
      g63.a(seedInstance, TutorialPage.class);
      return new TutorialPageSubcomponentImpl(seedInstance);
    }
  }

  public final class TutorialPageSubcomponentImpl implements TutorialPageSubcomponent {
    public TutorialPageSubcomponentImpl(TutorialPage seedInstance) {}

    @Override
    public void a(TutorialPage instance) {
      injectTutorialPage(instance);
    }

    public final TutorialPage injectTutorialPage(TutorialPage instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class SettingsPageSubcomponentBuilder
      extends SettingsPageSubcomponent.Builder {
    public SettingsPage seedInstance;

    @Override
    public void b(SettingsPage instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public SettingsPageSubcomponent a() {
      g63.a(seedInstance, SettingsPage.class);
      return new SettingsPageSubcomponentImpl(seedInstance);
    }
  }

  public final class SettingsPageSubcomponentImpl implements SettingsPageSubcomponent {
    public SettingsPageSubcomponentImpl(SettingsPage seedInstance) {}

    @Override
    public void a(SettingsPage instance) {
      injectSettingsPage(instance);
    }

    public final SettingsPage injectSettingsPage(SettingsPage instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class HelpPageSubcomponentBuilder
      extends HelpPageSubcomponent.Builder {
    public HelpPage seedInstance;

    @Override
    public void b(HelpPage instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public HelpPageSubcomponent a() {
      g63.a(seedInstance, HelpPage.class);
      return new HelpPageSubcomponentImpl(seedInstance);
    }
  }

  public final class HelpPageSubcomponentImpl implements HelpPageSubcomponent {
    public HelpPageSubcomponentImpl(HelpPage seedInstance) {}

    @Override
    public void a(HelpPage instance) {
      injectHelpPage(instance);
    }

    public final HelpPage injectHelpPage(HelpPage instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class RegistrationFragmentSubcomponentBuilder
      extends RegistrationFragmentSubcomponent.Builder {
    public RegistrationFragment seedInstance;

    @Override
    public void b(RegistrationFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public RegistrationFragmentSubcomponent a() {
      g63.a(seedInstance, RegistrationFragment.class);
      return new RegistrationFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class RegistrationFragmentSubcomponentImpl
      implements RegistrationFragmentSubcomponent {
    public RegistrationFragmentSubcomponentImpl(RegistrationFragment seedInstance) {}

    @Override
    public void a(RegistrationFragment instance) {
      injectRegistrationFragment(instance);
    }

    public final RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      RegistrationFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class RegistrationFinishedFragmentSubcomponentBuilder
      extends RegistrationFinishedFragmentSubcomponent.Builder {
    public RegistrationFinishedFragment seedInstance;

    @Override
    public void b(RegistrationFinishedFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public RegistrationFinishedFragmentSubcomponent a() {
      g63.a(seedInstance, RegistrationFinishedFragment.class);
      return new RegistrationFinishedFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Receives preferencesProvider, but not sessionProvider.
   */
  public final class RegistrationFinishedFragmentSubcomponentImpl
      implements RegistrationFinishedFragmentSubcomponent {
    public RegistrationFinishedFragmentSubcomponentImpl(RegistrationFinishedFragment seedInstance) {}

    @Override
    public void a(RegistrationFinishedFragment instance) {
      injectRegistrationFinishedFragment(instance);
    }

    public final RegistrationFinishedFragment injectRegistrationFinishedFragment(
        RegistrationFinishedFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      RegistrationFinishedFragmentBinder.setPreferencesProvider(instance, (PreferencesProvider) providePreferencesProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BillingTypeFragmentSubcomponentBuilder
      extends BillingTypeFragmentSubcomponent.Builder {
    public BillingTypeFragment seedInstance;

    @Override
    public void b(BillingTypeFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public BillingTypeFragmentSubcomponent a() {
      g63.a(seedInstance, BillingTypeFragment.class);
      return new BillingTypeFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class BillingTypeFragmentSubcomponentImpl
      implements BillingTypeFragmentSubcomponent {
    public BillingTypeFragmentSubcomponentImpl(BillingTypeFragment seedInstance) {}

    @Override
    public void a(BillingTypeFragment instance) {
      injectBillingTypeFragment(instance);
    }

    public final BillingTypeFragment injectBillingTypeFragment(BillingTypeFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      BillingTypeFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BillingInformationFragmentSubcomponentBuilder
      extends BillingInformationFragmentSubcomponent.Builder {
    public BillingInformationFragment seedInstance;

    @Override
    public void b(BillingInformationFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public BillingInformationFragmentSubcomponent a() {
      g63.a(seedInstance, BillingInformationFragment.class);
      return new BillingInformationFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Receives both sessionProvider and preferencesProvider. It is the only registration screen
   * given both.
   */
  public final class BillingInformationFragmentSubcomponentImpl
      implements BillingInformationFragmentSubcomponent {
    public BillingInformationFragmentSubcomponentImpl(BillingInformationFragment seedInstance) {}

    @Override
    public void a(BillingInformationFragment instance) {
      injectBillingInformationFragment(instance);
    }

    public final BillingInformationFragment injectBillingInformationFragment(
        BillingInformationFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      BillingInformationFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      BillingInformationFragmentBinder.setPreferencesProvider(instance, (PreferencesProvider) providePreferencesProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PaymentMethodFragmentSubcomponentBuilder
      extends PaymentMethodFragmentSubcomponent.Builder {
    public PaymentMethodFragment seedInstance;

    @Override
    public void b(PaymentMethodFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public PaymentMethodFragmentSubcomponent a() {
      g63.a(seedInstance, PaymentMethodFragment.class);
      return new PaymentMethodFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PaymentMethodFragmentSubcomponentImpl
      implements PaymentMethodFragmentSubcomponent {
    public PaymentMethodFragmentSubcomponentImpl(PaymentMethodFragment seedInstance) {}

    @Override
    public void a(PaymentMethodFragment instance) {
      injectPaymentMethodFragment(instance);
    }

    /**
     * setPresenter is handed the same SessionProvider value that other screens receive through
     * setSessionProvider.
     */
    public final PaymentMethodFragment injectPaymentMethodFragment(PaymentMethodFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      PaymentFragmentBinder.setPresenter(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ProfileFragmentSubcomponentBuilder
      extends ProfileFragmentSubcomponent.Builder {
    public ProfileFragment seedInstance;

    @Override
    public void b(ProfileFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public ProfileFragmentSubcomponent a() {
      g63.a(seedInstance, ProfileFragment.class);
      return new ProfileFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
    public ProfileFragmentSubcomponentImpl(ProfileFragment seedInstance) {}

    @Override
    public void a(ProfileFragment instance) {
      injectProfileFragment(instance);
    }

    public final ProfileFragment injectProfileFragment(ProfileFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      ProfileFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class AddressFragmentSubcomponentBuilder
      extends AddressFragmentSubcomponent.Builder {
    public AddressFragment seedInstance;

    @Override
    public void b(AddressFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public AddressFragmentSubcomponent a() {
      g63.a(seedInstance, AddressFragment.class);
      return new AddressFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class AddressFragmentSubcomponentImpl implements AddressFragmentSubcomponent {
    public AddressFragmentSubcomponentImpl(AddressFragment seedInstance) {}

    @Override
    public void a(AddressFragment instance) {
      injectAddressFragment(instance);
    }

    public final AddressFragment injectAddressFragment(AddressFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      AddressFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class HistoryFragmentSubcomponentBuilder
      extends HistoryFragmentSubcomponent.Builder {
    public HistoryFragment seedInstance;

    @Override
    public void b(HistoryFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public HistoryFragmentSubcomponent a() {
      g63.a(seedInstance, HistoryFragment.class);
      return new HistoryFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
    public HistoryFragmentSubcomponentImpl(HistoryFragment seedInstance) {}

    @Override
    public void a(HistoryFragment instance) {
      injectHistoryFragment(instance);
    }

    public final HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      HistoryFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class HistoryTicketDetailsSubcomponentBuilder
      extends HistoryTicketDetailsSubcomponent.Builder {
    public HistoryTicketDetails seedInstance;

    @Override
    public void b(HistoryTicketDetails instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public HistoryTicketDetailsSubcomponent a() {
      g63.a(seedInstance, HistoryTicketDetails.class);
      return new HistoryTicketDetailsSubcomponentImpl(seedInstance);
    }
  }

  public final class HistoryTicketDetailsSubcomponentImpl
      implements HistoryTicketDetailsSubcomponent {
    public HistoryTicketDetailsSubcomponentImpl(HistoryTicketDetails seedInstance) {}

    @Override
    public void a(HistoryTicketDetails instance) {
      injectHistoryTicketDetails(instance);
    }

    public final HistoryTicketDetails injectHistoryTicketDetails(HistoryTicketDetails instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      HistoryTicketDetailsBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CodeReaderFragmentSubcomponentBuilder
      extends CodeReaderFragmentSubcomponent.Builder {
    public CodeReaderFragment seedInstance;

    @Override
    public void b(CodeReaderFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public CodeReaderFragmentSubcomponent a() {
      g63.a(seedInstance, CodeReaderFragment.class);
      return new CodeReaderFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CodeReaderFragmentSubcomponentImpl
      implements CodeReaderFragmentSubcomponent {
    public CodeReaderFragmentSubcomponentImpl(CodeReaderFragment seedInstance) {}

    @Override
    public void a(CodeReaderFragment instance) {
      injectCodeReaderFragment(instance);
    }

    public final CodeReaderFragment injectCodeReaderFragment(CodeReaderFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      CodeReaderFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CodeShowingFragmentSubcomponentBuilder
      extends CodeShowingFragmentSubcomponent.Builder {
    public CodeShowingFragment seedInstance;

    @Override
    public void b(CodeShowingFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public CodeShowingFragmentSubcomponent a() {
      g63.a(seedInstance, CodeShowingFragment.class);
      return new CodeShowingFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CodeShowingFragmentSubcomponentImpl
      implements CodeShowingFragmentSubcomponent {
    public CodeShowingFragmentSubcomponentImpl(CodeShowingFragment seedInstance) {}

    @Override
    public void a(CodeShowingFragment instance) {
      injectCodeShowingFragment(instance);
    }

    public final CodeShowingFragment injectCodeShowingFragment(CodeShowingFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class ActivePurchasesFragmentSubcomponentBuilder
      extends ActivePurchasesFragmentSubcomponent.Builder {
    public ActivePurchasesFragment seedInstance;

    @Override
    public void b(ActivePurchasesFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public ActivePurchasesFragmentSubcomponent a() {
      g63.a(seedInstance, ActivePurchasesFragment.class);
      return new ActivePurchasesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Receives authTokenProvider as well as sessionProvider, like MainActivity and LoginFragment.
   */
  public final class ActivePurchasesFragmentSubcomponentImpl
      implements ActivePurchasesFragmentSubcomponent {
    public ActivePurchasesFragmentSubcomponentImpl(ActivePurchasesFragment seedInstance) {}

    @Override
    public void a(ActivePurchasesFragment instance) {
      injectActivePurchasesFragment(instance);
    }

    public final ActivePurchasesFragment injectActivePurchasesFragment(
        ActivePurchasesFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      ActivePurchasesFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      ActivePurchasesFragmentBinder.setAuthTokenProvider(instance, (AuthTokenProvider) provideAuthTokenProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class SettingsFragmentSubcomponentBuilder
      extends SettingsFragmentSubcomponent.Builder {
    public SettingsFragment seedInstance;

    @Override
    public void b(SettingsFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public SettingsFragmentSubcomponent a() {
      g63.a(seedInstance, SettingsFragment.class);
      return new SettingsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    public SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {}

    @Override
    public void a(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      SettingsFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PurchasedTicketDetailFragmentSubcomponentBuilder
      extends PurchasedTicketDetailFragmentSubcomponent.Builder {
    public PurchasedTicketDetailFragment seedInstance;

    @Override
    public void b(PurchasedTicketDetailFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public PurchasedTicketDetailFragmentSubcomponent a() {
      g63.a(seedInstance, PurchasedTicketDetailFragment.class);
      return new PurchasedTicketDetailFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PurchasedTicketDetailFragmentSubcomponentImpl
      implements PurchasedTicketDetailFragmentSubcomponent {
    public PurchasedTicketDetailFragmentSubcomponentImpl(PurchasedTicketDetailFragment seedInstance) {}

    @Override
    public void a(PurchasedTicketDetailFragment instance) {
      injectPurchasedTicketDetailFragment(instance);
    }

    public final PurchasedTicketDetailFragment injectPurchasedTicketDetailFragment(
        PurchasedTicketDetailFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      PurchasedTicketDetailFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ReceiptsFragmentSubcomponentBuilder
      extends ReceiptsFragmentSubcomponent.Builder {
    public ReceiptsFragment seedInstance;

    @Override
    public void b(ReceiptsFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public ReceiptsFragmentSubcomponent a() {
      g63.a(seedInstance, ReceiptsFragment.class);
      return new ReceiptsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ReceiptsFragmentSubcomponentImpl implements ReceiptsFragmentSubcomponent {
    public ReceiptsFragmentSubcomponentImpl(ReceiptsFragment seedInstance) {}

    @Override
    public void a(ReceiptsFragment instance) {
      injectReceiptsFragment(instance);
    }

    public final ReceiptsFragment injectReceiptsFragment(ReceiptsFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      ReceiptsFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ForgotPasswordFragmentSubcomponentBuilder
      extends ForgotPasswordFragmentSubcomponent.Builder {
    public ForgotPasswordFragment seedInstance;

    @Override
    public void b(ForgotPasswordFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public ForgotPasswordFragmentSubcomponent a() {
      g63.a(seedInstance, ForgotPasswordFragment.class);
      return new ForgotPasswordFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ForgotPasswordFragmentSubcomponentImpl
      implements ForgotPasswordFragmentSubcomponent {
    public ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragment seedInstance) {}

    @Override
    public void a(ForgotPasswordFragment instance) {
      injectForgotPasswordFragment(instance);
    }

    public final ForgotPasswordFragment injectForgotPasswordFragment(
        ForgotPasswordFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      ForgotPasswordFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class InformationsFragmentSubcomponentBuilder
      extends InformationsFragmentSubcomponent.Builder {
    public InformationsFragment seedInstance;

    @Override
    public void b(InformationsFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public InformationsFragmentSubcomponent a() {
      g63.a(seedInstance, InformationsFragment.class);
      return new InformationsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class InformationsFragmentSubcomponentImpl
      implements InformationsFragmentSubcomponent {
    public InformationsFragmentSubcomponentImpl(InformationsFragment seedInstance) {}

    @Override
    public void a(InformationsFragment instance) {
      injectInformationsFragment(instance);
    }

    public final InformationsFragment injectInformationsFragment(InformationsFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class BalanceRechargeFragmentSubcomponentBuilder
      extends BalanceRechargeFragmentSubcomponent.Builder {
    public BalanceRechargeFragment seedInstance;

    @Override
    public void b(BalanceRechargeFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public BalanceRechargeFragmentSubcomponent a() {
      g63.a(seedInstance, BalanceRechargeFragment.class);
      return new BalanceRechargeFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class BalanceRechargeFragmentSubcomponentImpl
      implements BalanceRechargeFragmentSubcomponent {
    public BalanceRechargeFragmentSubcomponentImpl(BalanceRechargeFragment seedInstance) {}

    @Override
    public void a(BalanceRechargeFragment instance) {
      injectBalanceRechargeFragment(instance);
    }

    public final BalanceRechargeFragment injectBalanceRechargeFragment(
        BalanceRechargeFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      BalanceRechargeFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PasswordPolicyFragmentSubcomponentBuilder
      extends PasswordPolicyFragmentSubcomponent.Builder {
    public PasswordPolicyFragment seedInstance;

    @Override
    public void b(PasswordPolicyFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public PasswordPolicyFragmentSubcomponent a() {
      g63.a(seedInstance, PasswordPolicyFragment.class);
      return new PasswordPolicyFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PasswordPolicyFragmentSubcomponentImpl
      implements PasswordPolicyFragmentSubcomponent {
    public PasswordPolicyFragmentSubcomponentImpl(PasswordPolicyFragment seedInstance) {}

    @Override
    public void a(PasswordPolicyFragment instance) {
      injectPasswordPolicyFragment(instance);
    }

    /**
     * setPasswordPolicy is handed the SessionProvider, cast from sessionProvider like every other
     * session binding.
     */
    public final PasswordPolicyFragment injectPasswordPolicyFragment(PasswordPolicyFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      PasswordPolicyBinder.setPasswordPolicy(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CustomerStatementsFragmentSubcomponentBuilder
      extends CustomerStatementsFragmentSubcomponent.Builder {
    public CustomerStatementsFragment seedInstance;

    @Override
    public void b(CustomerStatementsFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public CustomerStatementsFragmentSubcomponent a() {
      g63.a(seedInstance, CustomerStatementsFragment.class);
      return new CustomerStatementsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CustomerStatementsFragmentSubcomponentImpl
      implements CustomerStatementsFragmentSubcomponent {
    public CustomerStatementsFragmentSubcomponentImpl(CustomerStatementsFragment seedInstance) {}

    @Override
    public void a(CustomerStatementsFragment instance) {
      injectCustomerStatementsFragment(instance);
    }

    public final CustomerStatementsFragment injectCustomerStatementsFragment(
        CustomerStatementsFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      CustomerStatementsFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class NotificationFragmentSubcomponentBuilder
      extends NotificationFragmentSubcomponent.Builder {
    public NotificationFragment seedInstance;

    @Override
    public void b(NotificationFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public NotificationFragmentSubcomponent a() {
      g63.a(seedInstance, NotificationFragment.class);
      return new NotificationFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class NotificationFragmentSubcomponentImpl
      implements NotificationFragmentSubcomponent {
    public NotificationFragmentSubcomponentImpl(NotificationFragment seedInstance) {}

    @Override
    public void a(NotificationFragment instance) {
      injectNotificationFragment(instance);
    }

    public final NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      NotificationFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CartFragmentSubcomponentBuilder
      extends CartFragmentSubcomponent.Builder {
    public CartFragment seedInstance;

    @Override
    public void b(CartFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public CartFragmentSubcomponent a() {
      g63.a(seedInstance, CartFragment.class);
      return new CartFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * CartFragment is the only screen that receives walletProvider, whose value comes from
   * LocaleModuleFactory.
   */
  public final class CartFragmentSubcomponentImpl implements CartFragmentSubcomponent {
    public CartFragmentSubcomponentImpl(CartFragment seedInstance) {}

    @Override
    public void a(CartFragment instance) {
      injectCartFragment(instance);
    }

    public final CartFragment injectCartFragment(CartFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      CartFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      // The cast matches walletProvider's type parameter. Changing one without the other fails
      // only at injection time.
      CartFragmentBinder.setWalletProvider(instance, (WalletProvider) provideWalletProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class IdSetupFragmentSubcomponentBuilder
      extends IdSetupFragmentSubcomponent.Builder {
    public IdSetupFragment seedInstance;

    @Override
    public void b(IdSetupFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public IdSetupFragmentSubcomponent a() {
      g63.a(seedInstance, IdSetupFragment.class);
      return new IdSetupFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class IdSetupFragmentSubcomponentImpl implements IdSetupFragmentSubcomponent {
    public IdSetupFragmentSubcomponentImpl(IdSetupFragment seedInstance) {}

    @Override
    public void a(IdSetupFragment instance) {
      injectIdSetupFragment(instance);
    }

    public final IdSetupFragment injectIdSetupFragment(IdSetupFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      IdSetupFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CityFragmentSubcomponentBuilder
      extends CityFragmentSubcomponent.Builder {
    public CityFragment seedInstance;

    @Override
    public void b(CityFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public CityFragmentSubcomponent a() {
      g63.a(seedInstance, CityFragment.class);
      return new CityFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CityFragmentSubcomponentImpl implements CityFragmentSubcomponent {
    public CityFragmentSubcomponentImpl(CityFragment seedInstance) {}

    @Override
    public void a(CityFragment instance) {
      injectCityFragment(instance);
    }

    public final CityFragment injectCityFragment(CityFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      CityFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ProductListFragmentSubcomponentBuilder
      extends ProductListFragmentSubcomponent.Builder {
    public ProductListFragment seedInstance;

    @Override
    public void b(ProductListFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public ProductListFragmentSubcomponent a() {
      g63.a(seedInstance, ProductListFragment.class);
      return new ProductListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ProductListFragmentSubcomponentImpl
      implements ProductListFragmentSubcomponent {
    public ProductListFragmentSubcomponentImpl(ProductListFragment seedInstance) {}

    @Override
    public void a(ProductListFragment instance) {
      injectProductListFragment(instance);
    }

    public final ProductListFragment injectProductListFragment(ProductListFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      ProductListFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CityListFragmentSubcomponentBuilder
      extends CityListFragmentSubcomponent.Builder {
    public CityListFragment seedInstance;

    @Override
    public void b(CityListFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public CityListFragmentSubcomponent a() {
      g63.a(seedInstance, CityListFragment.class);
      return new CityListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class CityListFragmentSubcomponentImpl implements CityListFragmentSubcomponent {
    public CityListFragmentSubcomponentImpl(CityListFragment seedInstance) {}

    @Override
    public void a(CityListFragment instance) {
      injectCityListFragment(instance);
    }

    public final CityListFragment injectCityListFragment(CityListFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      CityListFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class SuccessfulPurchaseFragmentSubcomponentBuilder
      extends SuccessfulPurchaseFragmentSubcomponent.Builder {
    public SuccessfulPurchaseFragment seedInstance;

    @Override
    public void b(SuccessfulPurchaseFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public SuccessfulPurchaseFragmentSubcomponent a() {
      g63.a(seedInstance, SuccessfulPurchaseFragment.class);
      return new SuccessfulPurchaseFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SuccessfulPurchaseFragmentSubcomponentImpl
      implements SuccessfulPurchaseFragmentSubcomponent {
    public SuccessfulPurchaseFragmentSubcomponentImpl(SuccessfulPurchaseFragment seedInstance) {}

    @Override
    public void a(SuccessfulPurchaseFragment instance) {
      injectSuccessfulPurchaseFragment(instance);
    }

    public final SuccessfulPurchaseFragment injectSuccessfulPurchaseFragment(
        SuccessfulPurchaseFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      SuccessfulPurchaseFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ConfirmationPageSubcomponentBuilder
      extends ConfirmationPageSubcomponent.Builder {
    public ConfirmationPage seedInstance;

    @Override
    public void b(ConfirmationPage instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public ConfirmationPageSubcomponent a() {
      g63.a(seedInstance, ConfirmationPage.class);
      return new ConfirmationPageSubcomponentImpl(seedInstance);
    }
  }

  public final class ConfirmationPageSubcomponentImpl implements ConfirmationPageSubcomponent {
    public ConfirmationPageSubcomponentImpl(ConfirmationPage seedInstance) {}

    @Override
    public void a(ConfirmationPage instance) {
      injectConfirmationPage(instance);
    }

    public final ConfirmationPage injectConfirmationPage(ConfirmationPage instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class ReceiptPageSubcomponentBuilder
      extends ReceiptPageSubcomponent.Builder {
    public ReceiptPage seedInstance;

    @Override
    public void b(ReceiptPage instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public ReceiptPageSubcomponent a() {
      g63.a(seedInstance, ReceiptPage.class);
      return new ReceiptPageSubcomponentImpl(seedInstance);
    }
  }

  public final class ReceiptPageSubcomponentImpl implements ReceiptPageSubcomponent {
    public ReceiptPageSubcomponentImpl(ReceiptPage seedInstance) {}

    @Override
    public void a(ReceiptPage instance) {
      injectReceiptPage(instance);
    }

    public final ReceiptPage injectReceiptPage(ReceiptPage instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class NotificationPageSubcomponentBuilder
      extends NotificationPageSubcomponent.Builder {
    public NotificationPage seedInstance;

    @Override
    public void b(NotificationPage instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public NotificationPageSubcomponent a() {
      g63.a(seedInstance, NotificationPage.class);
      return new NotificationPageSubcomponentImpl(seedInstance);
    }
  }

  public final class NotificationPageSubcomponentImpl implements NotificationPageSubcomponent {
    public NotificationPageSubcomponentImpl(NotificationPage seedInstance) {}

    @Override
    public void a(NotificationPage instance) {
      injectNotificationPage(instance);
    }

    public final NotificationPage injectNotificationPage(NotificationPage instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class LegalPageSubcomponentBuilder
      extends LegalPageSubcomponent.Builder {
    public LegalPage seedInstance;

    @Override
    public void b(LegalPage instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public LegalPageSubcomponent a() {
      g63.a(seedInstance, LegalPage.class);
      return new LegalPageSubcomponentImpl(seedInstance);
    }
  }

  public final class LegalPageSubcomponentImpl
      implements LegalPageSubcomponent {
    public LegalPageSubcomponentImpl(LegalPage seedInstance) {}

    @Override
    public void a(LegalPage instance) {
      injectLegalPage(instance);
    }

    public final LegalPage injectLegalPage(LegalPage instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class TicketTutorialViewPagerFragmentSubcomponentBuilder
      extends TicketTutorialViewPagerFragmentSubcomponent.Builder {
    public TicketTutorialViewPagerFragment seedInstance;

    @Override
    public void b(TicketTutorialViewPagerFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public TicketTutorialViewPagerFragmentSubcomponent a() {
      g63.a(seedInstance, TicketTutorialViewPagerFragment.class);
      return new TicketTutorialViewPagerFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TicketTutorialViewPagerFragmentSubcomponentImpl
      implements TicketTutorialViewPagerFragmentSubcomponent {
    public TicketTutorialViewPagerFragmentSubcomponentImpl(TicketTutorialViewPagerFragment seedInstance) {}

    @Override
    public void a(TicketTutorialViewPagerFragment instance) {
      injectTicketTutorialViewPagerFragment(instance);
    }

    public final TicketTutorialViewPagerFragment injectTicketTutorialViewPagerFragment(
        TicketTutorialViewPagerFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class PinCodeFragmentSubcomponentBuilder
      extends PinCodeFragmentSubcomponent.Builder {
    public PinCodeFragment seedInstance;

    @Override
    public void b(PinCodeFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public PinCodeFragmentSubcomponent a() {
      g63.a(seedInstance, PinCodeFragment.class);
      return new PinCodeFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PinCodeFragmentSubcomponentImpl implements PinCodeFragmentSubcomponent {
    public PinCodeFragmentSubcomponentImpl(PinCodeFragment seedInstance) {}

    @Override
    public void a(PinCodeFragment instance) {
      injectPinCodeFragment(instance);
    }

    public final PinCodeFragment injectPinCodeFragment(PinCodeFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      PinCodeFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ChangePasswordFragmentSubcomponentBuilder
      extends ChangePasswordFragmentSubcomponent.Builder {
    public ChangePasswordFragment seedInstance;

    @Override
    public void b(ChangePasswordFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public ChangePasswordFragmentSubcomponent a() {
      g63.a(seedInstance, ChangePasswordFragment.class);
      return new ChangePasswordFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ChangePasswordFragmentSubcomponentImpl
      implements ChangePasswordFragmentSubcomponent {
    public ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment seedInstance) {}

    @Override
    public void a(ChangePasswordFragment instance) {
      injectChangePasswordFragment(instance);
    }

    public final ChangePasswordFragment injectChangePasswordFragment(
        ChangePasswordFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      ChangePasswordFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class TransportLinesListFragmentSubcomponentBuilder
      extends TransportLinesListFragmentSubcomponent.Builder {
    public TransportLinesListFragment seedInstance;

    @Override
    public void b(TransportLinesListFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public TransportLinesListFragmentSubcomponent a() {
      g63.a(seedInstance, TransportLinesListFragment.class);
      return new TransportLinesListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TransportLinesListFragmentSubcomponentImpl
      implements TransportLinesListFragmentSubcomponent {
    public TransportLinesListFragmentSubcomponentImpl(TransportLinesListFragment seedInstance) {}

    @Override
    public void a(TransportLinesListFragment instance) {
      injectTransportLinesListFragment(instance);
    }

    /**
     * bindModel is handed the SessionProvider, the same value other screens receive through
     * setSessionProvider.
     */
    public final TransportLinesListFragment injectTransportLinesListFragment(
        TransportLinesListFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      TransportLinesBinder.bindModel(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class TransportRouteSettingsFragmentSubcomponentBuilder
      extends TransportRouteSettingsFragmentSubcomponent.Builder {
    public TransportRouteSettingsFragment seedInstance;

    @Override
    public void b(TransportRouteSettingsFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public TransportRouteSettingsFragmentSubcomponent a() {
      g63.a(seedInstance, TransportRouteSettingsFragment.class);
      return new TransportRouteSettingsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TransportRouteSettingsFragmentSubcomponentImpl
      implements TransportRouteSettingsFragmentSubcomponent {
    public TransportRouteSettingsFragmentSubcomponentImpl(TransportRouteSettingsFragment seedInstance) {}

    @Override
    public void a(TransportRouteSettingsFragment instance) {
      injectTransportRouteSettingsFragment(instance);
    }

    public final TransportRouteSettingsFragment injectTransportRouteSettingsFragment(
        TransportRouteSettingsFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      TransportRouteSettingsBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class TransportLineStationsListFragmentSubcomponentBuilder
      extends TransportLineStationsListFragmentSubcomponent.Builder {
    public TransportLineStationsListFragment seedInstance;

    @Override
    public void b(TransportLineStationsListFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public TransportLineStationsListFragmentSubcomponent a() {
      g63.a(seedInstance, TransportLineStationsListFragment.class);
      return new TransportLineStationsListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class TransportLineStationsListFragmentSubcomponentImpl
      implements TransportLineStationsListFragmentSubcomponent {
    public TransportLineStationsListFragmentSubcomponentImpl(TransportLineStationsListFragment seedInstance) {}

    @Override
    public void a(TransportLineStationsListFragment instance) {
      injectTransportLineStationsListFragment(instance);
    }

    public final TransportLineStationsListFragment injectTransportLineStationsListFragment(
        TransportLineStationsListFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      TransportLineStationsListBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class FavoriteSubwayLinesFragmentSubcomponentBuilder
      extends FavoriteSubwayLinesFragmentSubcomponent.Builder {
    public FavoriteSubwayLinesFragment seedInstance;

    @Override
    public void b(FavoriteSubwayLinesFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public FavoriteSubwayLinesFragmentSubcomponent a() {
      g63.a(seedInstance, FavoriteSubwayLinesFragment.class);
      return new FavoriteSubwayLinesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * FavoriteSubwayBinder serves both this fragment and FavoriteSubwayLineStationsFragment, so a
   * change to it affects both screens.
   */
  public final class FavoriteSubwayLinesFragmentSubcomponentImpl
      implements FavoriteSubwayLinesFragmentSubcomponent {
    public FavoriteSubwayLinesFragmentSubcomponentImpl(FavoriteSubwayLinesFragment seedInstance) {}

    @Override
    public void a(FavoriteSubwayLinesFragment instance) {
      injectFavoriteSubwayLinesFragment(instance);
    }

    public final FavoriteSubwayLinesFragment injectFavoriteSubwayLinesFragment(
        FavoriteSubwayLinesFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      FavoriteSubwayBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class FavoriteSubwayLineStationsFragmentSubcomponentBuilder
      extends FavoriteSubwayLineStationsFragmentSubcomponent.Builder {
    public FavoriteSubwayLineStationsFragment seedInstance;

    @Override
    public void b(FavoriteSubwayLineStationsFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public FavoriteSubwayLineStationsFragmentSubcomponent a() {
      g63.a(seedInstance, FavoriteSubwayLineStationsFragment.class);
      return new FavoriteSubwayLineStationsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class FavoriteSubwayLineStationsFragmentSubcomponentImpl
      implements FavoriteSubwayLineStationsFragmentSubcomponent {
    public FavoriteSubwayLineStationsFragmentSubcomponentImpl(FavoriteSubwayLineStationsFragment seedInstance) {}

    @Override
    public void a(FavoriteSubwayLineStationsFragment instance) {
      injectFavoriteSubwayLineStationsFragment(instance);
    }

    public final FavoriteSubwayLineStationsFragment injectFavoriteSubwayLineStationsFragment(
        FavoriteSubwayLineStationsFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      FavoriteSubwayBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PurchasePasswordConfirmFragmentSubcomponentBuilder
      extends PurchasePasswordConfirmFragmentSubcomponent.Builder {
    public PurchasePasswordConfirmFragment seedInstance;

    @Override
    public void b(PurchasePasswordConfirmFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public PurchasePasswordConfirmFragmentSubcomponent a() {
      g63.a(seedInstance, PurchasePasswordConfirmFragment.class);
      return new PurchasePasswordConfirmFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * PasswordConfirmBinder serves both this fragment and BalanceRechargePasswordConfirmFragment.
   * Both receive the same SessionProvider.
   */
  public final class PurchasePasswordConfirmFragmentSubcomponentImpl
      implements PurchasePasswordConfirmFragmentSubcomponent {
    public PurchasePasswordConfirmFragmentSubcomponentImpl(PurchasePasswordConfirmFragment seedInstance) {}

    @Override
    public void a(PurchasePasswordConfirmFragment instance) {
      injectPurchasePasswordConfirmFragment(instance);
    }

    public final PurchasePasswordConfirmFragment injectPurchasePasswordConfirmFragment(
        PurchasePasswordConfirmFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      PasswordConfirmBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BalanceRechargePasswordConfirmFragmentSubcomponentBuilder
      extends BalanceRechargePasswordConfirmFragmentSubcomponent.Builder {
    public BalanceRechargePasswordConfirmFragment seedInstance;

    @Override
    public void b(BalanceRechargePasswordConfirmFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public BalanceRechargePasswordConfirmFragmentSubcomponent a() {
      g63.a(seedInstance, BalanceRechargePasswordConfirmFragment.class);
      return new BalanceRechargePasswordConfirmFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class BalanceRechargePasswordConfirmFragmentSubcomponentImpl
      implements BalanceRechargePasswordConfirmFragmentSubcomponent {
    public BalanceRechargePasswordConfirmFragmentSubcomponentImpl(BalanceRechargePasswordConfirmFragment seedInstance) {}

    @Override
    public void a(BalanceRechargePasswordConfirmFragment instance) {
      injectBalanceRechargePasswordConfirmFragment(instance);
    }

    public final BalanceRechargePasswordConfirmFragment injectBalanceRechargePasswordConfirmFragment(
        BalanceRechargePasswordConfirmFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      PasswordConfirmBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PurchaseConfirmFragmentSubcomponentBuilder
      extends PurchaseConfirmFragmentSubcomponent.Builder {
    public PurchaseConfirmFragment seedInstance;

    @Override
    public void b(PurchaseConfirmFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public PurchaseConfirmFragmentSubcomponent a() {
      g63.a(seedInstance, PurchaseConfirmFragment.class);
      return new PurchaseConfirmFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class PurchaseConfirmFragmentSubcomponentImpl
      implements PurchaseConfirmFragmentSubcomponent {
    public PurchaseConfirmFragmentSubcomponentImpl(PurchaseConfirmFragment seedInstance) {}

    @Override
    public void a(PurchaseConfirmFragment instance) {
      injectPurchaseConfirmFragment(instance);
    }

    public final PurchaseConfirmFragment injectPurchaseConfirmFragment(
        PurchaseConfirmFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      PurchaseConfirmFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ProductValidityPeriodFragmentSubcomponentBuilder
      extends ProductValidityPeriodFragmentSubcomponent.Builder {
    public ProductValidityPeriodFragment seedInstance;

    @Override
    public void b(ProductValidityPeriodFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public ProductValidityPeriodFragmentSubcomponent a() {
      g63.a(seedInstance, ProductValidityPeriodFragment.class);
      return new ProductValidityPeriodFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class ProductValidityPeriodFragmentSubcomponentImpl
      implements ProductValidityPeriodFragmentSubcomponent {
    public ProductValidityPeriodFragmentSubcomponentImpl(ProductValidityPeriodFragment seedInstance) {}

    @Override
    public void a(ProductValidityPeriodFragment instance) {
      injectProductValidityPeriodFragment(instance);
    }

    public final ProductValidityPeriodFragment injectProductValidityPeriodFragment(
        ProductValidityPeriodFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      ProductValidityPeriodFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class GreenWalletFragmentSubcomponentBuilder
      extends GreenWalletFragmentSubcomponent.Builder {
    public GreenWalletFragment seedInstance;

    @Override
    public void b(GreenWalletFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public GreenWalletFragmentSubcomponent a() {
      g63.a(seedInstance, GreenWalletFragment.class);
      return new GreenWalletFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class GreenWalletFragmentSubcomponentImpl
      implements GreenWalletFragmentSubcomponent {
    public GreenWalletFragmentSubcomponentImpl(GreenWalletFragment seedInstance) {}

    @Override
    public void a(GreenWalletFragment instance) {
      injectGreenWalletFragment(instance);
    }

    public final GreenWalletFragment injectGreenWalletFragment(GreenWalletFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      GreenWalletFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class GreenWalletCodeReaderFragmentSubcomponentBuilder
      extends GreenWalletCodeReaderFragmentSubcomponent.Builder {
    public GreenWalletCodeReaderFragment seedInstance;

    @Override
    public void b(GreenWalletCodeReaderFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public GreenWalletCodeReaderFragmentSubcomponent a() {
      g63.a(seedInstance, GreenWalletCodeReaderFragment.class);
      return new GreenWalletCodeReaderFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class GreenWalletCodeReaderFragmentSubcomponentImpl
      implements GreenWalletCodeReaderFragmentSubcomponent {
    public GreenWalletCodeReaderFragmentSubcomponentImpl(GreenWalletCodeReaderFragment seedInstance) {}

    @Override
    public void a(GreenWalletCodeReaderFragment instance) {
      injectGreenWalletCodeReaderFragment(instance);
    }

    public final GreenWalletCodeReaderFragment injectGreenWalletCodeReaderFragment(
        GreenWalletCodeReaderFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      GreenWalletCodeReaderFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class GreenWallerRechargeSuccessfulFragmentSubcomponentBuilder
      extends GreenWallerRechargeSuccessfulFragmentSubcomponent.Builder {
    public GreenWallerRechargeSuccessfulFragment seedInstance;

    @Override
    public void b(GreenWallerRechargeSuccessfulFragment instance) {
      this.seedInstance = g63.a(instance);
    }

    @Override
    public GreenWallerRechargeSuccessfulFragmentSubcomponent a() {
      g63.a(seedInstance, GreenWallerRechargeSuccessfulFragment.class);
      return new GreenWallerRechargeSuccessfulFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * This is the last of the 56 screens. Its class, provider field and map entry use the spelling
   * GreenWaller, and all three must keep matching.
   */
  public final class GreenWallerRechargeSuccessfulFragmentSubcomponentImpl
      implements GreenWallerRechargeSuccessfulFragmentSubcomponent {
    public GreenWallerRechargeSuccessfulFragmentSubcomponentImpl(GreenWallerRechargeSuccessfulFragment seedInstance) {}

    @Override
    public void a(GreenWallerRechargeSuccessfulFragment instance) {
      injectGreenWallerRechargeSuccessfulFragment(instance);
    }

    public final GreenWallerRechargeSuccessfulFragment injectGreenWallerRechargeSuccessfulFragment(
        GreenWallerRechargeSuccessfulFragment instance) {
      z53.a(instance, provideAndroidxFragmentInjectorOf(DaggerAppComponent.this));
      GreenWallerRechargeSuccessfulFragmentBinder.setSessionProvider(instance, (SessionProvider) provideSessionProviderOf(DaggerAppComponent.this).get());
      return instance;
    }
  }
}
