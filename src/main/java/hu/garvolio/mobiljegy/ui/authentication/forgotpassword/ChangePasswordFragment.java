/*
 * Final step of password recovery. It receives a customer number under "pin_customer_number" in
 * its arguments, validates a new password and its repetition, and sends the password through
 * PasswordViewModel.changePassword. The returned LiveData drives a progress dialog. On success it
 * clears the stored customer number, shows a toast and navigates to login; network and server
 * errors appear as error snackbars. onCreateView must run before any click, because it binds the
 * views and obtains viewModel.
 */
package hu.garvolio.mobiljegy.ui.authentication.forgotpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegyapp.R;

import app.core.BaseFragment;
import app.core.PasswordViewModel;
import app.core.InputValidator;
import app.core.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class ChangePasswordFragment extends BaseFragment {

    public ViewModelFactory viewModelFactory;
    public PasswordViewModel viewModel;
    /**
     * Set from the "pin_customer_number" argument in onCreateView; stays null if the fragment was
     * opened without arguments.
     */
    public String pinCustomerNumber;

    @BindView(R.id.password_edit_text)
    public TextInputEditText passwordEditText;
    @BindView(R.id.password_input_layout)
    public TextInputLayout passwordInputLayout;
    @BindView(R.id.password_again_edit_text)
    public TextInputEditText passwordAgainEditText;
    @BindView(R.id.password_again_input_layout)
    public TextInputLayout passwordAgainInputLayout;

    @OnClick
    public void onSaveNewPasswordClicked() {
        // The dialog is created on every tap, even when validation fails, but it is shown only
        // once the request reports INIT or LOADING.
        CustomProgressDialog progressDialog = new CustomProgressDialog(requireActivity(),
                R.string.lbl_loading);
        // Nothing is sent unless both fields pass; validateInputs has already put the error texts
        // on the layouts.
        if (validateInputs()) {
            // The trimmed value is sent, so "  abc123 " goes out as "abc123".
            viewModel.changePassword(pinCustomerNumber, passwordEditText.getText().toString().trim())
                    .observe(this, resource -> {
                        switch (resource.getStatus()) {
                            case INIT:
                            case LOADING:
                                progressDialog.show();
                                break;
                            case NETWORK:
                                progressDialog.dismiss();
                                showErrorSnackbar(getString(R.string.lbl_no_internet_connection));
                                break;
                            case SUCCESS:
                                progressDialog.dismiss();
                                // Both calls run so the customer number kept for the recovery flow
                                // is cleared before the user reaches login.
                                viewModel.setCustomerNumber(null);
                                viewModel.clearCustomerNumber();
                                Toast.makeText(requireActivity(), getString(R.string.lbl_successful_save), Toast.LENGTH_SHORT)
                                        .show();
                                NavHostFragment.findNavController(this)
                                        .navigate(R.id.action_changePasswordFragment_to_loginFragment);
                                break;
                            case ERROR:
                                progressDialog.dismiss();
                                // Shows the error's own message text unchanged.
                                showErrorSnackbar(resource.getError().getMessage());
                                break;
                        }
                    });
        }
    }

    @OnClick
    public void onBackButtonClicked() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final boolean validateInputs() {
        // Both checks always run, so the user sees every problem at once instead of one per tap.
        boolean isValid = true;

        String password = passwordEditText.getText().toString().trim();
        // Passing null clears the layout's error and passing a text shows it; a false result marks
        // the password as invalid.
        if (!InputValidator.validateField(passwordInputLayout,
                InputValidator.isValidPassword(password) ?
                        null : getString(R.string.lbl_password_validation_error)
        )) isValid = false;

        // Compares trimmed strings, so "pass1 " and "pass1" count as matching.
        if (!passwordEditText.getText().toString().trim()
                .equals(passwordAgainEditText.getText().toString().trim())) {
            InputValidator.validateField(passwordAgainInputLayout,
                    getString(R.string.lbl_password_validation_not_matching_error));
            isValid = false;
        } else {
            // Clears an earlier mismatch message once the two fields agree.
            InputValidator.validateField(passwordAgainInputLayout, null);
        }

        return isValid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        // The factory supplies the view model's dependencies, and ViewModelProviders returns the
        // same instance for this fragment across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PasswordViewModel.class);
        if (getArguments() != null) pinCustomerNumber = getArguments().getString("pin_customer_number");
        return view;
    }

    public final void showErrorSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG);
        // Gives the snackbar the error background so it stands apart from ordinary messages.
        snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }
}
