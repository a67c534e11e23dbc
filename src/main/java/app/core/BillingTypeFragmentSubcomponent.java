/*
 * Adds no members; its empty abstract Builder fixes AndroidInjector.Builder to
 * BillingTypeFragment.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.registration.BillingTypeFragment;

/** The app component's injector of BillingTypeFragment. */
public interface BillingTypeFragmentSubcomponent extends AndroidInjector<BillingTypeFragment> {

    abstract class Builder extends AndroidInjector.Builder<BillingTypeFragment> {
    }
}
