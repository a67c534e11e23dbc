/*
 * Finds the ticket row's name text, status text and owner logo by id and stores them in
 * HistoryItemView.ViewHolder, then nulls them on unbind. A missing view throws when the row is
 * bound, and calling unbind twice throws IllegalStateException.
 */
package hu.garvolio.mobiljegy.ui.ticket.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.Utils;

public class HistoryItemView$ViewHolder_ViewBinding implements Unbinder {

    public HistoryItemView.ViewHolder target;

    public HistoryItemView$ViewHolder_ViewBinding(HistoryItemView.ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
        target.sub = Utils.findRequiredViewAsType(source, R.id.product_sub, "field 'sub'", TextView.class);
        target.ownerLogo = Utils.findRequiredViewAsType(source, R.id.owner_logo, "field 'ownerLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        HistoryItemView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.sub = null;

        target.ownerLogo = null;
    }
}
