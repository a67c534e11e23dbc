/*
 * Dialog button handler that only dismisses the dialog it was pressed in.
 */
package hu.garvolio.mobiljegy.ui.purchase.transport;

import android.content.DialogInterface;

public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance can serve any dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
