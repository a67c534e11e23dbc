/*
 * Shows and edits the current user's profile. It loads the user, then observes the profile, fills
 * the name, email and phone fields from it, and validates the form before anything is sent. Saving
 * is a chain: onSaveClicked hides the form behind the progress bar, updateProfile sends name,
 * email and phone, and only its success triggers updateCredentials, which sends the email and an
 * optional password and then navigates up. A failure in either save step brings the form back.
 * Load failures go to MainActivity's session handling. The host activity is cast to MainActivity
 * for the connectivity, session and bottom-navigation calls.
 */
package hu.garvolio.mobiljegy.ui.settings.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import app.core.BaseFragment;
import app.core.InputValidator;
import app.core.ProfileViewModel;
import app.core.SessionProvider;
import app.core.UserData;

public class ProfileFragment extends BaseFragment {

    /**
     * Widget holder that ButterKnife.bind fills in onCreateView and the unbinder nulls in
     * onDestroyView, so its fields are usable only while the view exists.
     */
    public ProfileFragmentViews views = new ProfileFragmentViews();
    /**
     * Returned by ButterKnife.bind. It must be unbound exactly once, in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Passed as the factory to ViewModelProviders.of. It is not assigned in this class, so it has
     * to be set before onCreateView runs.
     */
    public SessionProvider viewModelFactory;
    public ProfileViewModel viewModel;

    /**
     * Runs every check rather than stopping at the first failure, so each field shows or clears
     * its own error. validateField gets null to clear an error or a message to show one, and its
     * return value counts as pass or fail. The email is lowercased only for the check; the raw
     * trimmed text is what gets sent.
     */
    public final boolean validateInputs() {
        boolean validateResult = InputValidator.validateField(views.usernameInputLayout, InputValidator.validateName(views.usernameEditText.getText().toString().trim()) ? null : getString(R.string.lbl_customer_name_validation_error));
        boolean validateResult2 = InputValidator.validateField(views.emailInputLayout, InputValidator.isValidEmail(views.emailEditText.getText().toString().trim().toLowerCase()) ? null : getString(R.string.lbl_email_validation_error));
        // Folds the email result into the running result without skipping the remaining checks.
        if (!validateResult2) {
            validateResult = false;
        }
        if (!InputValidator.validateField(views.phoneInputLayout, InputValidator.validatePhone(views.phoneEditText.getText().toString().trim()) ? null : getString(R.string.lbl_phone_validation_error))) {
            validateResult = false;
        }
        // An empty password passes, because an empty field means the password stays unchanged;
        // updateCredentials then sends null.
        if (!InputValidator.validateField(views.passwordInputLayout, TextUtils.isEmpty(views.passwordEditText.getText().toString().trim()) || InputValidator.isValidPassword(views.passwordEditText.getText().toString().trim()) ? null : getString(R.string.lbl_password_validation_error))) {
            validateResult = false;
        }

        // A mismatch returns false at once, whatever the earlier checks gave. A match clears the
        // confirmation error. For example, two empty fields match, so a user who leaves both blank
        // can still save.
        if (!views.passwordEditText.getText().toString().trim().equals(views.passwordAgainEditText.getText().toString().trim())) {
            InputValidator.validateField(views.passwordAgainInputLayout, getString(R.string.lbl_password_validation_not_matching_error));
            return false;
        } else {
            InputValidator.validateField(views.passwordAgainInputLayout, null);
        }

        return validateResult;
    }

    /**
     * Called only after the user has loaded. It stores the profile data through setUser, reads it
     * back with getUserData to fill the three fields, then swaps the progress bar for the form.
     * Observing with the view lifecycle owner stops delivery once the view is gone.
     */
    public final void observeProfile() {
        viewModel.getProfileResult().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    viewModel.setUser(resource.getData());
                    UserData user = viewModel.getUserData();
                    views.usernameEditText.setText(user.getUsername());
                    views.emailEditText.setText(user.getEmail());
                    views.phoneEditText.setText(user.getPhone());
                    views.inputContainer.setVisibility(View.VISIBLE);
                    views.progressBar.setVisibility(View.GONE);
                    break;
                // This branch changes no visibility, so the form stays in whatever state it was
                // in.
                case ERROR:
                    ((MainActivity) getActivity()).handleSessionResult(resource);
                    showErrorSnackbar(resource.getError().getMessage());
                    break;
                case NETWORK:
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
            }
        });
    }

    /**
     * Second save step, run only after updateProfile succeeds. The password is sent as null when
     * its trimmed field is empty. This observer is tied to the fragment itself, not its view.
     */
    public final void updateCredentials() {
        viewModel.changeCredentials(views.emailEditText.getText().toString().trim(), TextUtils.isEmpty(views.passwordEditText.getText().toString().trim()) ? null : views.passwordEditText.getText().toString().trim()).observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    Toast.makeText(getContext(), R.string.lbl_successful_save, Toast.LENGTH_LONG).show();
                    NavHostFragment.findNavController(ProfileFragment.this).navigateUp();
                    break;
                case ERROR:
                    // Restoring the form lets the user correct the input and save again.
                    views.progressBar.setVisibility(View.GONE);
                    views.inputContainer.setVisibility(View.VISIBLE);
                    showErrorSnackbar(resource.getError().getMessage());
                    break;
                case NETWORK:
                    views.progressBar.setVisibility(View.GONE);
                    views.inputContainer.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
            }
        });
    }

    /**
     * First save step. It uses the id from getUserData, which is set on the load path, so it
     * relies on the profile having loaded. On success the progress bar stays up while
     * updateCredentials runs.
     */
    public final void updateProfile() {
        viewModel.updateProfile(viewModel.getUserData().getId(), views.usernameEditText.getText().toString().trim(), views.emailEditText.getText().toString().trim(), views.phoneEditText.getText().toString().trim()).observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    updateCredentials();
                    break;
                case ERROR:
                    views.progressBar.setVisibility(View.GONE);
                    views.inputContainer.setVisibility(View.VISIBLE);
                    showErrorSnackbar(resource.getError().getMessage());
                    break;
                case NETWORK:
                    views.progressBar.setVisibility(View.GONE);
                    views.inputContainer.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewGroup = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(views, viewGroup);

        views.saveButton.setOnClickListener(this::onSaveClicked);
        views.backButton.setOnClickListener(this::onBackClicked);
        // Scoped to this fragment, so the same ProfileViewModel is returned on later calls for
        // this fragment, including after the view is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
        // On success the user is stored first, and only then does observeProfile start observing
        // the profile.
        viewModel.getUserResult().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()){
                case SUCCESS:
                    viewModel.setUser(resource.getData());
                    observeProfile();
                    break;
                case ERROR:
                    ((MainActivity) getActivity()).handleSessionResult(resource);
                    showErrorSnackbar(resource.getError().getMessage());
                    break;
                case NETWORK:
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
            }
        });

        return viewGroup;
    }

    /**
     * Runs only when validation passes. Hiding the form removes the save button until a request
     * step reports an error or the screen navigates away.
     */
    public final void onSaveClicked(View view) {
        if (validateInputs()) {
            views.progressBar.setVisibility(View.VISIBLE);
            views.inputContainer.setVisibility(View.GONE);
            updateProfile();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls every widget field in views, so nothing may touch them
        // after this point.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Hides the bottom navigation each time this screen resumes.
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
    }

    /**
     * Needs a non-null getView, so it is only valid while the view exists. The background resource
     * gives error snackbars their own look.
     */
    public final void showErrorSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }

    public final void onBackClicked(View view) {
        NavHostFragment.findNavController(ProfileFragment.this).navigateUp();
    }
}
