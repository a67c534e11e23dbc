/*
 * The dagger.android injector contract for CodeShowingFragment. The nested Builder follows the
 * AndroidInjector.Builder form that the library needs.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.ticket.qrcode.CodeShowingFragment;

/** The app component's injector of CodeShowingFragment. */
public interface CodeShowingFragmentSubcomponent extends AndroidInjector<CodeShowingFragment> {

    abstract class Builder extends AndroidInjector.Builder<CodeShowingFragment> {
    }
}
