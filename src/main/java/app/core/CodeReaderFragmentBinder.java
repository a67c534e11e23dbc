/*
 * Puts the SessionProvider into CodeReaderFragment's viewModelFactory field with a single
 * assignment.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.ticket.qrcode.CodeReaderFragment;

public final class CodeReaderFragmentBinder {

    public static void setSessionProvider(CodeReaderFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
