/*
 * An AndroidInjector for ReceiptsFragment; its nested AndroidInjector.Builder makes one from the
 * fragment to inject.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.settings.receipts.ReceiptsFragment;

/** The app component's injector of ReceiptsFragment. */
public interface ReceiptsFragmentSubcomponent extends AndroidInjector<ReceiptsFragment> {

    abstract class Builder extends AndroidInjector.Builder<ReceiptsFragment> {
    }
}
