/*
 * Runs the first registration form. It checks the username, email, phone, password, the repeated
 * password and two required consent switches. It then asks the view model whether the username is
 * free, and if it is, passes a RegistrationItem to the view model and navigates to the billing
 * type step. The view model is scoped to the activity, so both the registration item reset in
 * onCreate and the user refilled in onCreateView are shared with the rest of the activity. Views
 * are held in a separate RegistrationView, which is bound in onCreateView and released in
 * onDestroyView.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import hu.garvolio.mobiljegy.network.model.common.Statement;
import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegyapp.R;

import app.core.BaseFragment;
import app.core.InputValidator;
import app.core.AppLanguageStore;
import app.core.RegistrationViewModel;
import app.core.ViewModelFactory;

public class RegistrationFragment extends BaseFragment {
    /**
     * Must be set before onCreate runs, because both onCreate and onCreateView hand it to
     * ViewModelProviders.
     */
    public ViewModelFactory viewModelFactory;

    public RegistrationViewModel viewModel;
    public RegistrationView registrationView = new RegistrationView();
    public Unbinder unbinder;

    /**
     * Returns true only if every check passes. Each InputValidator call receives null when its
     * check holds and the localized message when it fails, so a field fixed since the last attempt
     * has its error replaced.
     */
    public final boolean validateForm() {
        // Non-short-circuit so every field gets its error shown
        boolean isValid = true;

        isValid &= InputValidator.validateField(
                registrationView.usernameInputLayout,
                InputValidator.isUsernameValid(
                        registrationView.usernameEditText.getText().toString())
                        ? null
                        : getString(R.string.lbl_username_validation_error));

        isValid &= InputValidator.validateField(
                registrationView.emailInputLayout,
                InputValidator.isValidEmail(
                        registrationView.emailEditText.getText().toString())
                        ? null
                        : getString(R.string.lbl_email_validation_error));

        isValid &= InputValidator.validateField(
                registrationView.phoneInputLayout,
                InputValidator.validatePhone(
                        registrationView.phoneEditText.getText().toString())
                        ? null
                        : getString(R.string.lbl_phone_validation_error));

        isValid &= InputValidator.validateField(
                registrationView.passwordInputLayout,
                InputValidator.isValidPassword(
                        registrationView.passwordEditText.getText().toString())
                        ? null
                        : getString(R.string.lbl_password_validation_error));

        // Compares the raw texts exactly, so "abc1" and "abc1 " do not match. On a mismatch the
        // result of validateField is ignored and isValid is forced to false. A match passes null
        // for that field.
        if (!registrationView.passwordEditText.getText().toString()
                .equals(registrationView.passwordAgainEditText.getText().toString())) {
            InputValidator.validateField(
                    registrationView.passwordAgainInputLayout,
                    getString(R.string.lbl_password_validation_not_matching_error));
            isValid = false;
        } else {
            InputValidator.validateField(registrationView.passwordAgainInputLayout, null);
        }

        // An unchecked consent switch reveals its warning text and makes the whole form invalid.
        isValid &= requirePrivacyAccepted(registrationView.privacyStatementSwitch.isChecked());

        isValid &= requireBusinessRulesAccepted(registrationView.businessRulesSwitch.isChecked());

        return isValid;
    }

    /**
     * Copies the current text and switch values into a new request. newFeatureSwitch becomes the
     * marketing flag. The language is the stored app language code in upper case, so a code "en"
     * is sent as "EN".
     */
    public final RegistrationItem createRegistrationItem() {
        final RegistrationItem registrationItem = new RegistrationItem();
        final Statement statement = new Statement();
        registrationItem.setEmail(registrationView.emailEditText.getText().toString());
        registrationItem.setPassword(registrationView.passwordEditText.getText().toString());
        registrationItem.setUserName(registrationView.usernameEditText.getText().toString());
        registrationItem.setPhoneNumber(registrationView.phoneEditText.getText().toString());
        statement.setBusinessRegulations(registrationView.businessRulesSwitch.isChecked());
        statement.setPrivacyStatement(registrationView.privacyStatementSwitch.isChecked());
        statement.setMarketing(registrationView.newFeatureSwitch.isChecked());
        registrationItem.setStatement(statement);
        registrationItem.setLanguage(AppLanguageStore.get(requireContext())
                .getCode()
                .toUpperCase());
        return registrationItem;
    }

    /**
     * Refills the form from the view model's user. Both consent switches are turned on without
     * reading the user's statement, but marketing is taken from it. The password fields are not
     * refilled, so validateForm fails until they are typed again.
     */
    public final void fillFieldsFromUser() {
        registrationView.emailEditText.setText(viewModel.getUser().getEmail());
        registrationView.usernameEditText.setText(viewModel.getUser().getUserName());
        registrationView.phoneEditText.setText(viewModel.getUser().getPhoneNumber());
        registrationView.businessRulesSwitch.setChecked(true);
        registrationView.privacyStatementSwitch.setChecked(true);
        registrationView.newFeatureSwitch.setChecked(viewModel.getUser().getStatement()
                .isMarketing());
    }

    /**
     * A new form starts a new registration, so the user of a finished or left one is dropped; a
     * form come back to from the next step (or recreated) keeps it.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a first creation clears the item. After recreation with saved state, the item
        // already held by the activity-scoped view model stays in place.
        if (savedInstanceState == null) {
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(RegistrationViewModel.class)
                    .setRegistrationItem(null);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_registration, container, false);

        unbinder = ButterKnife.bind(registrationView, rootView);

        // The same activity-scoped instance as in onCreate, so it shares state with that call.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(RegistrationViewModel.class);

        // Lets links in the statement texts respond to taps.
        registrationView.privacyStatement.setMovementMethod(LinkMovementMethod.getInstance());
        registrationView.businessRules.setMovementMethod(LinkMovementMethod.getInstance());

        registrationView.registrationNextButton.setOnClickListener(this::onNextClicked);

        // Refills the fields only when the shared view model already holds a user. Otherwise the
        // fields keep what the layout gives them.
        if (viewModel.getUser() != null) {
            fillFieldsFromUser();
        }

        return rootView;
    }

    /**
     * If validation fails, this only marks the failing fields. Otherwise it observes the username
     * check with this fragment as lifecycle owner. INIT and LOADING show the progress dialog, and
     * each later status dismisses it. Only an available username leads to register and navigation;
     * every other outcome shows an error snackbar.
     */
    public final void onNextClicked(View view) {
        final CustomProgressDialog progressDialog = new CustomProgressDialog(requireContext(),
                R.string.lbl_loading);

        if (validateForm()) {
            viewModel.checkUsernameAvailability(registrationView.usernameEditText.getText()
                    .toString())
                    .observe(this, usernameResponse -> {
                        switch (usernameResponse.getStatus()) {
                            case INIT:
                            case LOADING:
                                progressDialog.show();
                                break;
                            case SUCCESS:
                                progressDialog.dismiss();
                                if (usernameResponse.getData()
                                        .isIsAvailable()) {
                                    viewModel.register(createRegistrationItem());
                                    // Navigation follows right after register returns, with no
                                    // wait here for any result of the registration itself.
                                    NavHostFragment.findNavController(this)
                                            .navigate(R.id.action_registrationFragment_to_billingTypeFragment);
                                } else {
                                    showErrorSnackbar(getString(R.string.lbl_registration_username_not_available));
                                }
                                break;
                            case ERROR:
                                progressDialog.dismiss();
                                // Shows the error message carried by the response unchanged.
                                showErrorSnackbar(usernameResponse.getError()
                                        .getMessage());
                                break;
                            case NETWORK:
                                progressDialog.dismiss();
                                showErrorSnackbar(getString(R.string.lbl_no_internet_connection));
                                break;
                        }
                    });

        }
    }

    /**
     * Returns its argument unchanged. Hiding the warning again happens in RegistrationView
     * whenever the switch changes.
     */
    public final boolean requirePrivacyAccepted(final boolean accepted) {
        if (!accepted) {
            registrationView.privacyStatementAccept.setVisibility(View.VISIBLE);
        }

        return accepted;
    }

    public final boolean requireBusinessRulesAccepted(final boolean accepted) {
        if (!accepted) {
            registrationView.businessRulesAccept.setVisibility(View.VISIBLE);
        }

        return accepted;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every view field of registrationView and removes its listeners. The
        // holder object itself is kept and is bound again on the next onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    public final void showErrorSnackbar(final String message) {
        // The snackbar is attached to the fragment's root view, and requireView throws if the
        // fragment has no view at that moment.
        Snackbar snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView()
                .setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }
}
