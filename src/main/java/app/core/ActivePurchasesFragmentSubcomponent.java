/*
 * Declares nothing of its own; the nested abstract Builder only binds AndroidInjector.Builder to
 * ActivePurchasesFragment.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.ticket.ActivePurchasesFragment;

/** The app component's injector of ActivePurchasesFragment. */
public interface ActivePurchasesFragmentSubcomponent extends AndroidInjector<ActivePurchasesFragment> {

    abstract class Builder extends AndroidInjector.Builder<ActivePurchasesFragment> {
    }
}
