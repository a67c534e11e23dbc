/*
 * Binds the forgot-password fragment's username field, its layout, the input holder and the PIN
 * code text. It routes clicks from the PIN code text, the reset button and the back button to the
 * matching fragment methods. The PIN code text serves both as a field and as a click target, so it
 * is found once and then cast for the field. unbind clears every field and listener and fails if
 * called again.
 */
package hu.garvolio.mobiljegy.ui.authentication.forgotpassword;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
    public ForgotPasswordFragment target;

    /**
     * Holds the PIN code text as a plain view, so its click listener can be attached and later
     * removed; the typed reference lives on the fragment.
     */
    public View pinCodeTextView;
    public View forgetPasswordButtonView;
    public View backButtonView;

    public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
        this.target = target;

        target.usernameInputLayout = Utils.findRequiredViewAsType(source, R.id.username_input_layout, "field 'usernameInputLayout'", TextInputLayout.class);
        target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.username_edit_text, "field 'usernameEditText'", TextInputEditText.class);
        target.inputHolder = Utils.findRequiredViewAsType(source, R.id.input_holder, "field 'inputHolder'", RelativeLayout.class);
        // Looked up without a type, so the same view can get a listener and also be cast for the
        // field.
        View pinCodeText = Utils.findRequiredView(source, R.id.pin_code_text, "field 'pinCodeTextView' and method 'onPinCodeClicked'");
        // The cast fails with the quoted field name if the view is not a TextView.
        target.pinCodeTextView = Utils.castView(pinCodeText, R.id.pin_code_text, "field 'pinCodeTextView'", TextView.class);

        pinCodeTextView = pinCodeText;
        // Taps go to onPinCodeClicked, which navigates straight to the PIN code screen.
        pinCodeTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPinCodeClicked();
            }
        });

        forgetPasswordButtonView = Utils.findRequiredView(source, R.id.forget_password_button, "method 'onForgetPasswordClicked'");
        // Debounced, so a repeated tap that comes before the first is processed does not send a
        // second reset request.
        forgetPasswordButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onForgetPasswordClicked();
            }
        });

        backButtonView = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordFragment target = this.target;
        // A released binding cannot be unbound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usernameInputLayout = null;
        target.usernameEditText = null;
        target.inputHolder = null;
        target.pinCodeTextView = null;

        // Listeners are removed from the kept views so those views no longer point to the
        // fragment.
        pinCodeTextView.setOnClickListener(null);
        pinCodeTextView = null;
        forgetPasswordButtonView.setOnClickListener(null);
        forgetPasswordButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
