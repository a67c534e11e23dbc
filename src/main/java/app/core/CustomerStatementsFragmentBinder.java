/*
 * Hands the SessionProvider to CustomerStatementsFragment through its setFactory method, where the
 * other binders assign a field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.statement.CustomerStatementsFragment;

public final class CustomerStatementsFragmentBinder {

    public static void setSessionProvider(CustomerStatementsFragment fragment, SessionProvider sessionProvider) {
        fragment.setFactory(sessionProvider);
    }
}
