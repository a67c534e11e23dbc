/*
 * Connects an IndexListItem.ViewHolder to its row view. The constructor finds the
 * index_letter_name view and stores it as a TextView, and unbind clears that reference again. A
 * second unbind throws, because the first call has already dropped the target.
 */
package hu.garvolio.mobiljegy.ui.purchase.city;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.garvolio.mobiljegyapp.R;

public class IndexListItem$ViewHolder_ViewBinding implements Unbinder {
    public IndexListItem.ViewHolder target;

    public IndexListItem$ViewHolder_ViewBinding(IndexListItem.ViewHolder target, View source) {
        this.target = target;

        target.indexLetterName = Utils.findRequiredViewAsType(source, R.id.index_letter_name, "field 'indexLetterName'", TextView.class);
    }

    @Override
    public void unbind() {
        IndexListItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexLetterName = null;
    }
}
