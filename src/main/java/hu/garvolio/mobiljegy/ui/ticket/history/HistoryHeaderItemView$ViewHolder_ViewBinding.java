/*
 * Finds the header row's TextView by id and stores it in the ViewHolder's headerText field, then
 * nulls it on unbind; a missing view throws when binding, and a second unbind throws
 * IllegalStateException.
 */
package hu.garvolio.mobiljegy.ui.ticket.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.Utils;

public class HistoryHeaderItemView$ViewHolder_ViewBinding implements Unbinder {

    public HistoryHeaderItemView.ViewHolder target;

    public HistoryHeaderItemView$ViewHolder_ViewBinding(HistoryHeaderItemView.ViewHolder target, View source) {
        this.target = target;
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryHeaderItemView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.headerText = null;
    }
}
