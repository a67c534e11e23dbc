/*
 * Writes the two injected dependencies straight into ActivePurchasesFragment's fields; each setter
 * only assigns, so a field stays unset until its setter runs.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.ticket.ActivePurchasesFragment;

public final class ActivePurchasesFragmentBinder {

    public static void setSessionProvider(ActivePurchasesFragment fragment, SessionProvider sessionProvider) {
        fragment.sessionProvider = sessionProvider;
    }

    public static void setAuthTokenProvider(ActivePurchasesFragment fragment, AuthTokenProvider authTokenProvider) {
        fragment.authTokenProvider = authTokenProvider;
    }
}
