/*
 * The dagger.android injector contract for CodeReaderFragment. The nested Builder follows the
 * AndroidInjector.Builder form that the library needs.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.ticket.qrcode.CodeReaderFragment;

/** The app component's injector of CodeReaderFragment. */
public interface CodeReaderFragmentSubcomponent extends AndroidInjector<CodeReaderFragment> {

    abstract class Builder extends AndroidInjector.Builder<CodeReaderFragment> {
    }
}
