/*
 * Holds the registration form's views and clears old feedback as the user edits it. Typing in one
 * of the five text fields turns off that field's error state, and toggling a consent switch hides
 * its acceptance warning. ButterKnife.bind fills the fields from a layout. They are null before
 * binding and again after unbind.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

public class RegistrationView {

    @BindView(R.id.username_input_layout)
    public TextInputLayout usernameInputLayout;

    @BindView(R.id.username_edit_text)
    public TextInputEditText usernameEditText;

    @BindView(R.id.email_input_layout)
    public TextInputLayout emailInputLayout;

    @BindView(R.id.email_edit_text)
    public TextInputEditText emailEditText;

    @BindView(R.id.phone_input_layout)
    public TextInputLayout phoneInputLayout;

    @BindView(R.id.phone_edit_text)
    public TextInputEditText phoneEditText;

    @BindView(R.id.password_input_layout)
    public TextInputLayout passwordInputLayout;

    @BindView(R.id.password_edit_text)
    public TextInputEditText passwordEditText;

    @BindView(R.id.password_again_input_layout)
    public TextInputLayout passwordAgainInputLayout;

    @BindView(R.id.password_again_edit_text)
    public TextInputEditText passwordAgainEditText;

    /**
     * The fragment reads this switch and the business rules switch to decide whether the form is
     * valid and to build the request.
     */
    @BindView(R.id.privacy_statement_switch)
    public SwitchCompat privacyStatementSwitch;

    @BindView(R.id.business_rules_switch)
    public SwitchCompat businessRulesSwitch;

    @SuppressWarnings("unused")
    @BindView(R.id.new_feature_switch)
    public SwitchCompat newFeatureSwitch;

    @BindView(R.id.privacy_statement_text)
    public TextView privacyStatement;

    @BindView(R.id.business_rules_text)
    public TextView businessRules;

    @BindView(R.id.registration_next)
    public MaterialButton registrationNextButton;

    /**
     * Warnings made visible by RegistrationFragment when a consent switch is left off. The
     * check-change handlers below hide them again.
     */
    @BindView(R.id.privacy_statement_accept)
    public TextView privacyStatementAccept;

    @BindView(R.id.business_rules_accept)
    public TextView businessRulesAccept;

    /**
     * Runs on every text change, including setText when the fragment refills the form, so a
     * restored value also clears the field's error.
     */
    @SuppressWarnings("unused")
    @OnTextChanged(R.id.username_edit_text)
    public void usernameTextChanged() { usernameInputLayout.setErrorEnabled(false); }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.email_edit_text)
    public void emailTextChanged() { emailInputLayout.setErrorEnabled(false); }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.password_edit_text)
    public void passwordTextChanged() { passwordInputLayout.setErrorEnabled(false); }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.password_again_edit_text)
    public void passwordAgainTextChanged() { passwordAgainInputLayout.setErrorEnabled(false); }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.phone_edit_text)
    public void phoneTextChanged() { phoneInputLayout.setErrorEnabled(false); }

    /**
     * Hides the warning on any change, even when the switch is turned back off. The warning
     * returns only on the next validation.
     */
    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.privacy_statement_switch)
    public void privacyStatementChanged() {
        privacyStatementAccept.setVisibility(View.GONE);
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.business_rules_switch)
    public void businessRulesChanged() {
        businessRulesAccept.setVisibility(View.GONE);
    }
}
