/*
 * Holds the profile screen's widgets. ButterKnife.bind(views, root) fills each field from the
 * layout id in its annotation, and the returned Unbinder sets the fields back to null. The fields
 * are public so ProfileFragment reads them directly, and each is valid only between bind and
 * unbind.
 */
package hu.garvolio.mobiljegy.ui.settings.profile;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

public class ProfileFragmentViews {

    /**
     * ProfileFragment shows the progress bar and the input container alternately, each hidden
     * while the other is shown.
     */
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.input_container)
    public LinearLayout inputContainer;

    /**
     * Each edit text is paired with the input layout below it; validateInputs puts that field's
     * error on the layout, not on the edit text.
     */
    @BindView(R.id.username_edit_text)
    public TextInputEditText usernameEditText;

    @BindView(R.id.username_input_layout)
    public TextInputLayout usernameInputLayout;

    @BindView(R.id.email_edit_text)
    public TextInputEditText emailEditText;

    @BindView(R.id.email_input_layout)
    public TextInputLayout emailInputLayout;

    @BindView(R.id.password_edit_text)
    public TextInputEditText passwordEditText;

    @BindView(R.id.password_input_layout)
    public TextInputLayout passwordInputLayout;

    @BindView(R.id.password_again_edit_text)
    public TextInputEditText passwordAgainEditText;

    @BindView(R.id.password_again_input_layout)
    public TextInputLayout passwordAgainInputLayout;

    @BindView(R.id.phone_edit_text)
    public TextInputEditText phoneEditText;

    @BindView(R.id.phone_input_layout)
    public TextInputLayout phoneInputLayout;

    @BindView(R.id.save_button)
    public MaterialButton saveButton;

    @BindView(R.id.back_button)
    public ImageButton backButton;

}
