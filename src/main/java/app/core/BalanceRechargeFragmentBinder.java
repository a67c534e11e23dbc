/*
 * Injects the SessionProvider by assigning it to BalanceRechargeFragment's viewModelFactory field;
 * nothing else is set.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.settings.recharge.BalanceRechargeFragment;

public final class BalanceRechargeFragmentBinder {

    public static void setSessionProvider(BalanceRechargeFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
