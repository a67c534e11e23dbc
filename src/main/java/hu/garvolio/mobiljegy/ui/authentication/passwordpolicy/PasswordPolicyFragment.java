/*
 * Screen where the user sets a new password. On creation it loads a password policy through the
 * view model and hands the loaded data back to it. The save button validates both password fields
 * and sends the trimmed password. Each remote call returns an observable resource, and its status
 * drives a progress dialog: INIT and LOADING show it, while SUCCESS, NETWORK and ERROR dismiss it,
 * with the last two showing a red snackbar. A successful save starts MainActivity and finishes the
 * host activity, while the back button offers a logout instead.
 */
package hu.garvolio.mobiljegy.ui.authentication.passwordpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import androidx.appcompat.app.AlertDialog;
import app.core.BaseFragment;
import app.core.InputValidator;
import app.core.PasswordPolicyViewModel;
import app.core.SessionProvider;
import androidx.lifecycle.ViewModelProviders;

public class PasswordPolicyFragment extends BaseFragment {

    /**
     * Assigned by the binding class when ButterKnife.bind runs in onCreateView. The two input
     * layouts carry the error texts that isFormValid sets or clears.
     */
    @BindView(R.id.password_edit_text) public TextInputEditText passwordEditText;
    @BindView(R.id.password_input_layout) public TextInputLayout passwordInputLayout;
    @BindView(R.id.password_again_edit_text) public TextInputEditText passwordAgainEditText;
    @BindView(R.id.password_again_input_layout) public TextInputLayout passwordAgainInputLayout;
    @BindView(R.id.save_button) public MaterialButton saveButton;

    /**
     * Factory handed to ViewModelProviders. It is filled by injection, so it must be set before
     * onCreateView asks for the view model.
     */
    @Inject public SessionProvider viewModelFactory;
    public PasswordPolicyViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_password_policy, container, false);
        // Binding has to happen before saveButton is used below, otherwise that field is still
        // null.
        ButterKnife.bind(this, rootView);
        // The save handler is set in code, while the back button is wired through the @OnClick
        // annotation by the binding class.
        saveButton.setOnClickListener(this::onSaveClicked);

        CustomProgressDialog progressDialog = new CustomProgressDialog(requireContext(),
                R.string.lbl_loading);
        // Scoped to this fragment, so the instance survives configuration changes of this screen
        // but is not shared with other screens.
        viewModel = ViewModelProviders
                .of(this, viewModelFactory).get(PasswordPolicyViewModel.class);

        // The progress dialog created above is captured here, so every status of the policy load
        // shows or dismisses that same instance.
        viewModel.getPolicy().observe(this, policy -> {
            switch (policy.getStatus()) {
                case LOADING:
                case INIT:
                    progressDialog.show();
                    break;
                case SUCCESS:
                    progressDialog.dismiss();
                    // The loaded policy data is passed back to the view model through setPolicy,
                    // and the fragment keeps no copy of it.
                    viewModel.setPolicy(policy.getData());
                    break;
                case NETWORK:
                    progressDialog.dismiss();
                    showErrorSnackbar(getString(R.string.lbl_no_internet_connection));
                    break;
                case ERROR:
                    progressDialog.dismiss();
                    showErrorSnackbar(policy.getError().getMessage());
                    break;
            }
        });

        return rootView;
    }

    @OnClick(R.id.back_button)
    public void onBackClicked() {
        showLogoutDialog();
    }

    /**
     * Invalid input stops here. By then isFormValid has already put the error texts on the fields,
     * and no request is sent.
     */
    public final void onSaveClicked(View view) {
        if (!isFormValid()) {
            return;
        }
        savePassword();
    }

    /**
     * requireView throws if the fragment has no view, so this must only run while the view exists.
     */
    public final void showErrorSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(requireView(), message,
                Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }

    /**
     * A new dialog and a new observed result are created on each click, so each save attempt is
     * tracked on its own. The password is trimmed the same way as during validation, so the
     * checked text and the sent text match.
     */
    public final void savePassword() {
        CustomProgressDialog progressDialog = new CustomProgressDialog(requireContext(),
                R.string.lbl_loading);
        viewModel.savePassword(passwordEditText.getText().toString().trim())
                .observe(this, result -> {
                    switch (result.getStatus()) {
                        case INIT:
                        case LOADING:
                            progressDialog.show();
                            break;
                        case SUCCESS:
                            progressDialog.dismiss();
                            Toast.makeText(requireContext(), R.string.lbl_successful_save,
                                    Toast.LENGTH_LONG).show();
                            // The toast is built on the context before the activity is finished,
                            // so the message still appears after this screen closes.
                            navigateToMain();
                            break;
                        case NETWORK:
                            progressDialog.dismiss();
                            showErrorSnackbar(getString(R.string.lbl_no_internet_connection));
                            break;
                        case ERROR:
                            progressDialog.dismiss();
                            showErrorSnackbar(result.getError().getMessage());
                            break;
                    }
                });
    }

    /**
     * Both checks always run, so each field shows or clears its error in one pass instead of
     * stopping at the first failure. validateField gets null for a valid field and an error text
     * otherwise, and its result is used as the password flag. For example, "abc1" and "abc2" both
     * run the password rule, then the mismatch puts the not-matching error on the second field and
     * the method returns false.
     */
    public final boolean isFormValid() {
        boolean isPasswordValid = InputValidator
                .validateField(passwordInputLayout,
                        InputValidator
                                .isValidPassword(passwordEditText.getText().toString().trim()) ? null
                                : getString(R.string.lbl_password_validation_error));
        boolean isSamePassword = true;
        if (!passwordEditText.getText().toString().trim()
                .equals(passwordAgainEditText.getText().toString().trim())) {
            InputValidator.validateField(passwordAgainInputLayout,
                    getString(R.string.lbl_password_validation_not_matching_error));
            isSamePassword = false;
        } else {
            // Passing null clears a mismatch error left over from an earlier attempt.
            InputValidator.validateField(passwordAgainInputLayout, null);
        }

        return isSamePassword && isPasswordValid;
    }

    /**
     * Only the positive button logs out through the view model and then navigates up from this
     * destination. Cancel just closes the dialog.
     */
    public final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(getString(R.string.lbl_logout_alert_text))
                .setPositiveButton(R.string.lbl_logout, (dialog, which) -> {
                    viewModel.logout();
                    NavHostFragment.findNavController(this).navigateUp();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.lbl_cancel, (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * Finishing the current activity after starting MainActivity means back does not return to
     * this screen.
     */
    public final void navigateToMain() {
        Intent intent = new Intent(requireContext(), MainActivity.class);
        startActivity(intent);
        requireActivity().finish();
    }
}
