/*
 * Wires the change-password fragment to its layout. It fills the four text input fields from the
 * root view and attaches click listeners that forward the save and back buttons to
 * onSaveNewPasswordClicked and onBackButtonClicked. unbind reverses this by nulling the fields and
 * detaching both listeners, and may be called only once.
 */
package hu.garvolio.mobiljegy.ui.authentication.forgotpassword;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    public ChangePasswordFragment target;

    /**
     * Kept so unbind can remove the listener from the same view instance it was set on.
     */
    public View saveNewPasswordView;
    public View backButtonView;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;

        target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", TextInputEditText.class);
        target.passwordAgainInputLayout = Utils.findRequiredViewAsType(source, R.id.password_again_input_layout, "field 'passwordAgainInputLayout'", TextInputLayout.class);
        target.passwordAgainEditText = Utils.findRequiredViewAsType(source, R.id.password_again_edit_text, "field 'passwordAgainEditText'", TextInputEditText.class);
        // The description names the handler method, so a missing view reports which callback could
        // not be bound.
        saveNewPasswordView = Utils.findRequiredView(source, R.id.save_new_password, "method 'onSaveNewPasswordClicked'");
        // The debouncing listener drops taps that arrive before the previous one has been
        // processed, so a quick double tap does not start two requests.
        saveNewPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveNewPasswordClicked();
            }
        });
        backButtonView = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordInputLayout = null;
        target.passwordEditText = null;
        target.passwordAgainInputLayout = null;
        target.passwordAgainEditText = null;

        // Detaching the listeners stops clicks from reaching a fragment whose view fields were
        // cleared.
        saveNewPasswordView.setOnClickListener(null);
        saveNewPasswordView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
