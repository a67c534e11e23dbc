/*
 * Connects a RegistrationView to the views under a root. Each field is looked up by id, and a
 * missing id or a wrong view type throws. The five text inputs each get a TextWatcher whose
 * onTextChanged calls the matching handler, and the two consent switches get a check-change
 * listener. The watchers and the views carrying listeners are kept in fields so that unbind can
 * later remove exactly those listeners. unbind clears every view field of the target, detaches the
 * listeners, and can succeed once per binding.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

public class RegistrationView_ViewBinding implements Unbinder {
  public RegistrationView target;

  /**
   * Each edit text is stored together with its watcher, because removeTextChangedListener needs
   * the same watcher instance that was added.
   */
  public View usernameEditTextView;

  public TextWatcher usernameTextWatcher;

  public View emailEditTextView;

  public TextWatcher emailTextWatcher;

  public View phoneEditTextView;

  public TextWatcher phoneTextWatcher;

  public View passwordEditTextView;

  public TextWatcher passwordTextWatcher;

  public View passwordAgainEditTextView;

  public TextWatcher passwordAgainTextWatcher;

  /**
   * Only the switch views are kept, because their listeners are cleared by setting null rather
   * than by removing a specific instance.
   */
  public View privacyStatementSwitchView;

  public View businessRulesSwitchView;

  public RegistrationView_ViewBinding(final RegistrationView target, View source) {
    this.target = target;

    // Reused for each field that also gets a listener: the view is found untyped, cast to the
    // field's type, stored, and then given the listener.
    View view;
    target.usernameInputLayout = Utils.findRequiredViewAsType(source, R.id.username_input_layout, "field 'usernameInputLayout'", TextInputLayout.class);
    // The description string goes into the exception message if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.username_edit_text, "field 'usernameEditText' and method 'usernameTextChanged'");
    target.usernameEditText = Utils.castView(view, R.id.username_edit_text, "field 'usernameEditText'", TextInputEditText.class);
    usernameEditTextView = view;
    // Only onTextChanged forwards to the handler, and the before and after hooks do nothing. So
    // the handler runs once per change, for example once per typed character.
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.usernameTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    // Fields without a listener are found and type-checked in one call, and nothing about them is
    // kept beyond the target's field.
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText' and method 'emailTextChanged'");
    target.emailEditText = Utils.castView(view, R.id.email_edit_text, "field 'emailEditText'", TextInputEditText.class);
    emailEditTextView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.emailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_edit_text, "field 'phoneEditText' and method 'phoneTextChanged'");
    target.phoneEditText = Utils.castView(view, R.id.phone_edit_text, "field 'phoneEditText'", TextInputEditText.class);
    phoneEditTextView = view;
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.phoneTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password_edit_text, "field 'passwordEditText' and method 'passwordTextChanged'");
    target.passwordEditText = Utils.castView(view, R.id.password_edit_text, "field 'passwordEditText'", TextInputEditText.class);
    passwordEditTextView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passwordTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    target.passwordAgainInputLayout = Utils.findRequiredViewAsType(source, R.id.password_again_input_layout, "field 'passwordAgainInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password_again_edit_text, "field 'passwordAgainEditText' and method 'passwordAgainTextChanged'");
    target.passwordAgainEditText = Utils.castView(view, R.id.password_again_edit_text, "field 'passwordAgainEditText'", TextInputEditText.class);
    passwordAgainEditTextView = view;
    passwordAgainTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passwordAgainTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordAgainTextWatcher);
    // Setting this listener replaces any earlier one on the switch. The callback ignores isChecked
    // and calls the handler on every toggle.
    view = Utils.findRequiredView(source, R.id.privacy_statement_switch, "field 'privacyStatementSwitch' and method 'privacyStatementChanged'");
    target.privacyStatementSwitch = Utils.castView(view, R.id.privacy_statement_switch, "field 'privacyStatementSwitch'", SwitchCompat.class);
    privacyStatementSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.privacyStatementChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.business_rules_switch, "field 'businessRulesSwitch' and method 'businessRulesChanged'");
    target.businessRulesSwitch = Utils.castView(view, R.id.business_rules_switch, "field 'businessRulesSwitch'", SwitchCompat.class);
    businessRulesSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.businessRulesChanged();
      }
    });
    // These six views take no listener, so unbind only nulls their fields.
    target.newFeatureSwitch = Utils.findRequiredViewAsType(source, R.id.new_feature_switch, "field 'newFeatureSwitch'", SwitchCompat.class);
    target.privacyStatement = Utils.findRequiredViewAsType(source, R.id.privacy_statement_text, "field 'privacyStatement'", TextView.class);
    target.businessRules = Utils.findRequiredViewAsType(source, R.id.business_rules_text, "field 'businessRules'", TextView.class);
    target.registrationNextButton = Utils.findRequiredViewAsType(source, R.id.registration_next, "field 'registrationNextButton'", MaterialButton.class);
    target.privacyStatementAccept = Utils.findRequiredViewAsType(source, R.id.privacy_statement_accept, "field 'privacyStatementAccept'", TextView.class);
    target.businessRulesAccept = Utils.findRequiredViewAsType(source, R.id.business_rules_accept, "field 'businessRulesAccept'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationView target = this.target;
    // A second call fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any further work, so a repeated call is caught by the check above.
    this.target = null;

    // After this, any handler that runs would find these fields null. That is why the listeners
    // are detached just below.
    target.usernameInputLayout = null;
    target.usernameEditText = null;
    target.emailInputLayout = null;
    target.emailEditText = null;
    target.phoneInputLayout = null;
    target.phoneEditText = null;
    target.passwordInputLayout = null;
    target.passwordEditText = null;
    target.passwordAgainInputLayout = null;
    target.passwordAgainEditText = null;
    target.privacyStatementSwitch = null;
    target.businessRulesSwitch = null;
    target.newFeatureSwitch = null;
    target.privacyStatement = null;
    target.businessRules = null;
    target.registrationNextButton = null;
    target.privacyStatementAccept = null;
    target.businessRulesAccept = null;

    ((TextView) usernameEditTextView).removeTextChangedListener(usernameTextWatcher);
    // Listeners are detached through the views stored in this binding, because the target's fields
    // were already nulled above.
    usernameTextWatcher = null;
    usernameEditTextView = null;
    ((TextView) emailEditTextView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailEditTextView = null;
    ((TextView) phoneEditTextView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneEditTextView = null;
    ((TextView) passwordEditTextView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordEditTextView = null;
    ((TextView) passwordAgainEditTextView).removeTextChangedListener(passwordAgainTextWatcher);
    passwordAgainTextWatcher = null;
    passwordAgainEditTextView = null;
    ((CompoundButton) privacyStatementSwitchView).setOnCheckedChangeListener(null);
    // Setting the listener to null stops the switch from calling into the target after unbinding.
    privacyStatementSwitchView = null;
    ((CompoundButton) businessRulesSwitchView).setOnCheckedChangeListener(null);
    businessRulesSwitchView = null;
  }
}
