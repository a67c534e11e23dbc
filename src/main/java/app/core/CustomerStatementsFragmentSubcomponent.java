/*
 * Declares the Dagger Android injector for CustomerStatementsFragment. Dagger creates each
 * injector through its nested abstract Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.statement.CustomerStatementsFragment;

/** The app component's injector of CustomerStatementsFragment. */
public interface CustomerStatementsFragmentSubcomponent extends AndroidInjector<CustomerStatementsFragment> {

    abstract class Builder extends AndroidInjector.Builder<CustomerStatementsFragment> {
    }
}
