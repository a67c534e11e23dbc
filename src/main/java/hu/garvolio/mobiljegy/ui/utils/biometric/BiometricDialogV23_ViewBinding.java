/*
 * Binds the dialog's fields to views in the inflated layout and routes cancel-button clicks to the
 * dialog's handler. ButterKnife.bind locates and constructs this class, and unbind reverses the
 * binding.
 */
package hu.garvolio.mobiljegy.ui.utils.biometric;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.garvolio.mobiljegyapp.R;

public class BiometricDialogV23_ViewBinding implements Unbinder {
    public BiometricDialogV23 target;
    public View viewBtnCancel;

    public BiometricDialogV23_ViewBinding(final BiometricDialogV23 target, View source) {
        this.target = target;
        // Throws if source lacks the id, naming the field and method in the message. The view is
        // kept so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onButtonCancelClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        this.viewBtnCancel = view;
        // The debouncing listener ignores a click that arrives before the previous click's reset
        // has run, so a double tap cancels only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onButtonCancelClicked();
            }
        });
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemSubtitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'itemSubtitle'", TextView.class);
        target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        BiometricDialogV23 biometricDialogV23 = this.target;
        // A second unbind throws because the first one already cleared target. Nulling the fields
        // and the click listener drops the references to the dialog and the button.
        if (biometricDialogV23 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        biometricDialogV23.btnCancel = null;
        biometricDialogV23.itemTitle = null;
        biometricDialogV23.itemSubtitle = null;
        biometricDialogV23.itemStatus = null;
        this.viewBtnCancel.setOnClickListener(null);
        this.viewBtnCancel = null;
    }
}
