/*
 * Injects the SessionProvider by assigning it to BillingTypeFragment's viewModelFactory field;
 * nothing else is set.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.registration.BillingTypeFragment;

public final class BillingTypeFragmentBinder {

    public static void setSessionProvider(BillingTypeFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
