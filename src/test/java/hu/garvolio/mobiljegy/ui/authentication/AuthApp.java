package hu.garvolio.mobiljegy.ui.authentication;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.core.AuthTokenProvider;
import app.core.AuthTokenStore;
import app.core.CustomerRepositoryFacade;
import app.core.PasswordPolicyBinder;
import app.core.SessionProvider;
import app.core.StubBackend;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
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

/**
 * The app component's part for the sign-in screens, until the app's own component joins: it gives
 * AuthenticationActivity and each screen the services the component would (the push topics, which
 * need Firebase, do nothing here).
 */
public class AuthApp extends Application implements HasActivityInjector {

    static SessionProvider factory;

    static SessionProvider services(StubBackend backend, CustomerRepositoryFacade customers) {
        factory = new SessionProvider(backend.preferences, customers,
                new AuthTokenStore(backend.preferences, backend.api), null, null, null, null, null, null, null, null,
                (AuthTokenProvider) Proxy.newProxyInstance(AuthTokenProvider.class.getClassLoader(),
                        new Class<?>[]{AuthTokenProvider.class}, (proxy, method, args) -> null), null, null);
        return factory;
    }

    private static final AndroidInjector<Object> INJECT = fragment -> {
        if (fragment instanceof LoginFragment) {
            ((LoginFragment) fragment).viewModelFactory = factory;
            ((LoginFragment) fragment).sessionStore = factory.preferences;
            ((LoginFragment) fragment).loginEvents = factory.topics;
        } else if (fragment instanceof PasswordPolicyFragment) {
            PasswordPolicyBinder.setPasswordPolicy((PasswordPolicyFragment) fragment, factory);
        } else if (fragment instanceof BillingTypeFragment) {
            ((BillingTypeFragment) fragment).viewModelFactory = factory;
        } else if (fragment instanceof BillingInformationFragment) {
            ((BillingInformationFragment) fragment).viewModelFactory = factory;
            ((BillingInformationFragment) fragment).authManager = factory.preferences;
        } else if (fragment instanceof RegistrationFragment) {
            ((RegistrationFragment) fragment).viewModelFactory = factory;
        } else if (fragment instanceof ForgotPasswordFragment) {
            ((ForgotPasswordFragment) fragment).viewModelFactory = factory;
        } else if (fragment instanceof PinCodeFragment) {
            ((PinCodeFragment) fragment).viewModelFactory = factory;
        } else if (fragment instanceof ChangePasswordFragment) {
            ((ChangePasswordFragment) fragment).viewModelFactory = factory;
        } else if (fragment instanceof RegistrationFinishedFragment) {
            ((RegistrationFinishedFragment) fragment).sessionStore = factory.preferences;
        }
    };

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activity -> {
            ((AuthenticationActivity) activity).billingTypeNavigator = factory.preferences;
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector((AuthenticationActivity) activity, screens());
        };
    }

    private static DispatchingAndroidInjector<Fragment> screens() {
        AndroidInjector.Factory<Object> factoryOfInjector = instance -> INJECT;
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = new HashMap<>();
        for (Class<?> screen : new Class<?>[]{LoginFragment.class, WelcomeFragment.class, TutorialViewPagerFragment.class,
                TicketTutorialViewPagerFragment.class, RegistrationFragment.class, BillingTypeFragment.class,
                BillingInformationFragment.class, RegistrationFinishedFragment.class, ForgotPasswordFragment.class,
                PinCodeFragment.class, ChangePasswordFragment.class, PasswordPolicyFragment.class}) {
            byClass.put(screen, () -> factoryOfInjector);
        }
        return DispatchingAndroidInjector_Factory.newInstance(byClass, Collections.emptyMap());
    }

}
