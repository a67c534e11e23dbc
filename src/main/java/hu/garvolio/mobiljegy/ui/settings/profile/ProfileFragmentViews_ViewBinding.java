/*
 * Fills and clears the widget fields of a ProfileFragmentViews holder. The constructor finds each
 * widget in the given root view by id and casts it to the field's type, failing if one is missing
 * or has another type. unbind nulls the holder's fields and drops its own reference.
 * ProfileFragment keeps this object as its Unbinder and calls it in onDestroyView, so binding must
 * come before any field use, and each binding can be cleared only once.
 */
package hu.garvolio.mobiljegy.ui.settings.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

public class ProfileFragmentViews_ViewBinding implements Unbinder {
    /**
     * The holder being filled. Nulling it in unbind marks this binding as cleared.
     */
    public ProfileFragmentViews target;

    public ProfileFragmentViews_ViewBinding(ProfileFragmentViews target, View source) {
        this.target = target;

        // The quoted text names the field in the failure message. If R.id.progress_bar were absent
        // from the inflated layout, construction would fail here and so would the fragment's
        // onCreateView.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.inputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
        target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.username_edit_text, "field 'usernameEditText'", TextInputEditText.class);
        target.usernameInputLayout = Utils.findRequiredViewAsType(source, R.id.username_input_layout, "field 'usernameInputLayout'", TextInputLayout.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", TextInputEditText.class);
        target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", TextInputEditText.class);
        target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
        target.passwordAgainEditText = Utils.findRequiredViewAsType(source, R.id.password_again_edit_text, "field 'passwordAgainEditText'", TextInputEditText.class);
        target.passwordAgainInputLayout = Utils.findRequiredViewAsType(source, R.id.password_again_input_layout, "field 'passwordAgainInputLayout'", TextInputLayout.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phoneEditText'", TextInputEditText.class);
        target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneInputLayout'", TextInputLayout.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", MaterialButton.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ProfileFragmentViews target = this.target;
        // A second call throws instead of doing nothing, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the old view tree while the holder object itself stays with
        // the fragment.
        target.progressBar = null;
        target.inputContainer = null;
        target.usernameEditText = null;
        target.usernameInputLayout = null;
        target.emailEditText = null;
        target.emailInputLayout = null;
        target.passwordEditText = null;
        target.passwordInputLayout = null;
        target.passwordAgainEditText = null;
        target.passwordAgainInputLayout = null;
        target.phoneEditText = null;
        target.phoneInputLayout = null;
        target.saveButton = null;
        target.backButton = null;
    }
}
