/*
 * Looks up a NMFRListDialog's header, list and empty-state views by id, checks each against its
 * expected type and stores it on the dialog. unbind clears them again.
 */
package hu.garvolio.mobiljegy.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.garvolio.mobiljegyapp.R;

public class NMFRListDialog_ViewBinding implements Unbinder {
  public NMFRListDialog target;

  @UiThread
  public NMFRListDialog_ViewBinding(NMFRListDialog target, View source) {
    this.target = target;

    // A missing view or a wrong type throws, with the field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.dialog_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    NMFRListDialog target = this.target;
    // A repeated unbind fails, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
