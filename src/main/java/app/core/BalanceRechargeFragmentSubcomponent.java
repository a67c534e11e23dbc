/*
 * Declares no members; the nested abstract Builder only binds AndroidInjector.Builder to
 * BalanceRechargeFragment.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.settings.recharge.BalanceRechargeFragment;

/** The app component's injector of BalanceRechargeFragment. */
public interface BalanceRechargeFragmentSubcomponent extends AndroidInjector<BalanceRechargeFragment> {

    abstract class Builder extends AndroidInjector.Builder<BalanceRechargeFragment> {
    }
}
