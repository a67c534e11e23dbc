/*
 * Middle step of password recovery. As soon as exactly four characters are entered, it locks the
 * field and sends the code through PasswordViewModel.verifyPinCode. Success passes the customer
 * number from the response to the change-password screen under "pin_customer_number". Server
 * errors go to ErrorDispatcher with a PinCodeErrorHandler, and network errors show a snackbar;
 * both re-enable the field for another try.
 */
package hu.garvolio.mobiljegy.ui.authentication.forgotpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegyapp.R;

import app.core.BaseFragment;
import app.core.ErrorDispatcher;
import app.core.PasswordViewModel;
import app.core.PinCodeErrorHandler;
import app.core.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class PinCodeFragment extends BaseFragment {

    public ViewModelFactory viewModelFactory;
    public PasswordViewModel viewModel;

    @BindView(R.id.pin_code_edit_text)
    public TextInputEditText pinCodeEditText;
    @BindView(R.id.pin_code_input_layout)
    public TextInputLayout pinCodeInputLayout;

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPinCodeTextChanged(CharSequence pinCode) {
        // Fires only when the length is exactly 4. After an error, adding a fifth character sends
        // nothing, while deleting one and typing another sends the new four characters.
        if (pinCode.length() == 4) {
            // Disabling blocks further edits while the request runs; only the ERROR and NETWORK
            // branches enable the field again.
            pinCodeEditText.setEnabled(false);
            submitPinCode();
        }
    }

    @OnClick
    public void onBackButtonClicked() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final void submitPinCode() {
        CustomProgressDialog progressDialog = new CustomProgressDialog(requireActivity(),
                R.string.lbl_loading);
        // Reads the field instead of the callback argument and trims it, so a four-character "
        // 123" is sent as "123".
        String pinCode = pinCodeEditText.getText().toString().trim();
        viewModel.verifyPinCode(pinCode)
                .observe(this, resource -> {
                    switch (resource.getStatus()) {
                        case INIT:
                        case LOADING:
                            progressDialog.show();
                            break;
                        case SUCCESS:
                            progressDialog.dismiss();
                            Bundle bundle = new Bundle();
                            // The customer number comes from the verification response, not from
                            // the earlier screen.
                            bundle.putString("pin_customer_number", resource.getData().getCustomer().getCustomerNumber());
                            NavHostFragment.findNavController(this)
                                    .navigate(R.id.action_pinCodeFragment_to_changePasswordFragment, bundle);
                            break;
                        case ERROR:
                            progressDialog.dismiss();
                            // The dispatcher and the handler take over the failure; the handler
                            // receives this fragment and the failed resource.
                            ErrorDispatcher.dispatch(resource, new PinCodeErrorHandler(this, resource));
                            pinCodeEditText.setEnabled(true);
                            break;
                        case NETWORK:
                            progressDialog.dismiss();
                            showErrorSnackbar(getString(R.string.lbl_no_internet_connection));
                            pinCodeEditText.setEnabled(true);
                            break;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_code, container, false);
        ButterKnife.bind(this, view);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PasswordViewModel.class);
        return view;
    }

    /**
     * Static entry point that shows the given text in the given fragment's error snackbar.
     */
    public static void showErrorMessage(PinCodeFragment fragment, String errorMessage) {
        fragment.showErrorSnackbar(errorMessage);
    }

    public final void showErrorSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }
}
