/*
 * Fills a CustomProgressDialog's label and spinner fields from its content view and fails fast if
 * either id is missing or has the wrong type. unbind clears both fields again.
 */
package hu.garvolio.mobiljegy.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.garvolio.mobiljegyapp.R;

public class CustomProgressDialog_ViewBinding implements Unbinder {
  public CustomProgressDialog target;

  @UiThread
  public CustomProgressDialog_ViewBinding(CustomProgressDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.dialog_label, "field 'titleView'", TextView.class);
    target.dialogProgressbar = Utils.findRequiredViewAsType(source, R.id.dialog_progressbar, "field 'dialogProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomProgressDialog target = this.target;
    // Unbinding twice throws, since the first call cleared target; the fields are nulled so the
    // dialog no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.dialogProgressbar = null;
  }
}
