/*
 * Adds nothing to AndroidInjector; the empty abstract Builder nested in it fixes
 * AndroidInjector.Builder's type parameter to BalanceRechargePasswordConfirmFragment.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.passwordconfirm.BalanceRechargePasswordConfirmFragment;

/** The app component's injector of BalanceRechargePasswordConfirmFragment. */
public interface BalanceRechargePasswordConfirmFragmentSubcomponent extends AndroidInjector<BalanceRechargePasswordConfirmFragment> {

    abstract class Builder extends AndroidInjector.Builder<BalanceRechargePasswordConfirmFragment> {
    }
}
