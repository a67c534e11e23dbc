/*
 * Declares no members of its own; the nested abstract Builder only binds AndroidInjector.Builder
 * to BillingInformationFragment.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.registration.BillingInformationFragment;

/** The app component's injector of BillingInformationFragment. */
public interface BillingInformationFragmentSubcomponent extends AndroidInjector<BillingInformationFragment> {

    abstract class Builder extends AndroidInjector.Builder<BillingInformationFragment> {
    }
}
