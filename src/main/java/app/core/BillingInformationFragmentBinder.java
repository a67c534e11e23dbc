/*
 * Injects BillingInformationFragment by plain field assignment: the SessionProvider goes to
 * viewModelFactory and the PreferencesProvider to authManager, in whichever order the setters are
 * called.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.registration.BillingInformationFragment;

public final class BillingInformationFragmentBinder {

    public static void setSessionProvider(BillingInformationFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }

    public static void setPreferencesProvider(BillingInformationFragment fragment, PreferencesProvider preferencesProvider) {
        fragment.authManager = preferencesProvider;
    }
}
