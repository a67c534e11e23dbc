/*
 * First step of password recovery. The user enters a username, requestPasswordReset is called
 * through PasswordViewModel, and the statuses of its LiveData drive a progress dialog. On success
 * the input area is hidden, the username is stored in the view model as the customer number, and a
 * non-cancelable dialog leads on to the PIN code screen. The PIN code link offers the same route
 * directly and is shown only when the view model already holds a PIN code. Server errors pass
 * through showResponseError before display.
 */
package hu.garvolio.mobiljegy.ui.authentication.forgotpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegyapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.BaseFragment;
import androidx.appcompat.app.AlertDialog;
import app.core.PasswordViewModel;
import app.core.InputValidator;
import app.core.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class ForgotPasswordFragment extends BaseFragment {

    public ViewModelFactory viewModelFactory;
    public PasswordViewModel viewModel;

    @BindView(R.id.username_edit_text)
    public TextInputEditText usernameEditText;
    @BindView(R.id.username_input_layout)
    public TextInputLayout usernameInputLayout;
    @BindView(R.id.input_holder)
    public RelativeLayout inputHolder;
    @BindView(R.id.pin_code_text)
    public TextView pinCodeTextView;

    @OnClick
    public void onForgetPasswordClicked() {
        // Only emptiness is checked here; "   " trims to "" and gets the empty-field error instead
        // of a request.
        if (!usernameEditText.getText().toString().trim().isEmpty()) {
            // Clears an earlier empty-field error before sending.
            usernameInputLayout.setErrorEnabled(false);
            CustomProgressDialog progressDialog = new CustomProgressDialog(requireActivity(),
                    R.string.lbl_loading);
            viewModel.requestPasswordReset(usernameEditText.getText().toString().trim())
                    .observe(this, instructions -> {
                        switch (instructions.getStatus()) {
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
                                // Hides the username input once the reset request has succeeded.
                                inputHolder.setVisibility(View.GONE);
                                // Keeps the entered username, trimmed, as the customer number in
                                // the view model before the dialog opens.
                                viewModel.setCustomerNumber(usernameEditText.getText().toString().trim());
                                showInstructionDialog();
                                break;
                            case ERROR:
                                progressDialog.dismiss();
                                showResponseError(instructions.getError().getMessage());
                                break;
                        }
                    });
        } else {
            // Shows the empty-field message on the layout and sends nothing.
            InputValidator.validateField(usernameInputLayout, getString(R.string.lbl_field_cannot_be_empty));
        }
    }

    @OnClick
    public void onBackClicked() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @OnClick
    public void onPinCodeClicked() {
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_forgotPasswordFragment_to_pinCodeFragment);
    }

    public final void showInstructionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogBuilder.setMessage(getString(R.string.lbl_forget_password_instruction_dialog_text));
        // Because the dialog is not cancelable, this button is the only way to close it; it
        // dismisses the dialog and then moves to the PIN code screen.
        dialogBuilder.setPositiveButton(R.string.lbl_next, (dialog, which) -> {
            dialog.dismiss();
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_forgotPasswordFragment_to_pinCodeFragment);
        });
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, view);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PasswordViewModel.class);
        // The PIN code link stays visible only when the view model already holds a PIN code.
        if (viewModel.getPinCode() == null) pinCodeTextView.setVisibility(View.GONE);
        return view;
    }

    public final void showErrorSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }

    public final void showResponseError(String message) {
        // A message containing a bracketed part is shown as "user not found"
        Pattern userNotFound = Pattern.compile(".*(\\[.*\\]).*");
        // find() succeeds for any text that contains "[" followed later by "]". For example, "Not
        // found [42]" yields the user-not-found text, while "Invalid input" is shown as is.
        Matcher matchedMessage = userNotFound.matcher(message);
        if (matchedMessage.find()) {
            showErrorSnackbar(getString(R.string.password_reminder_user_not_found));
        } else {
            showErrorSnackbar(message);
        }
    }
}
