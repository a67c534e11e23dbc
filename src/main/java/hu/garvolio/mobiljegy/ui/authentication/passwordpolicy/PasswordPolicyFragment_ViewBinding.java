/*
 * Connects PasswordPolicyFragment to its inflated layout. The constructor looks up each view by id
 * in the source view, casts it to the field's type and assigns it to the fragment. It also puts a
 * debouncing click listener on the back button that calls onBackClicked. Utils reports a missing
 * id or wrong type by throwing, which names the field or method in the message. unbind reverses
 * every assignment and may run only once.
 */
package hu.garvolio.mobiljegy.ui.authentication.passwordpolicy;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordPolicyFragment_ViewBinding implements Unbinder {
  public PasswordPolicyFragment target;

  /**
   * Kept so unbind can remove the listener set on the back button.
   */
  public View backButton;

  public PasswordPolicyFragment_ViewBinding(final PasswordPolicyFragment target, View source) {
    this.target = target;

    View view;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", TextInputEditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.passwordAgainEditText = Utils.findRequiredViewAsType(source, R.id.password_again_edit_text, "field 'passwordAgainEditText'", TextInputEditText.class);
    target.passwordAgainInputLayout = Utils.findRequiredViewAsType(source, R.id.password_again_input_layout, "field 'passwordAgainInputLayout'", TextInputLayout.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open two
    // logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordPolicyFragment target = this.target;
    // A second call throws rather than doing nothing. target is cleared first so the binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.passwordInputLayout = null;
    target.passwordAgainEditText = null;
    target.passwordAgainInputLayout = null;
    target.saveButton = null;

    // Removing the listener releases the anonymous class, which holds a reference to the fragment.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
