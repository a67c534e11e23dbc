/*
 * Shows the end of registration and decides where the user goes next, based on a FROM_QUICK_REG
 * argument. For a quick registration the texts are swapped, the activation text is emptied and the
 * button leads to finishAndOpenMain; otherwise the button navigates to the login screen. Both
 * reads of the argument default to false, so missing arguments mean the normal path.
 */
package hu.garvolio.mobiljegy.ui.authentication.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import app.core.PreferencesProvider;
import app.core.BaseFragment;

public class RegistrationFinishedFragment extends BaseFragment {

    @BindView(R.id.login_button_finished) public MaterialButton loginButtonFinished;

    @BindView(R.id.successful_text) public TextView successfulText;
    @BindView(R.id.activation_text) public TextView activationText;

    public PreferencesProvider sessionStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_registration_finished, container, false);
        // The returned Unbinder is not kept, so the bound fields stay set for the fragment's
        // lifetime.
        ButterKnife.bind(this, view);

        if (getArguments() != null && getArguments().getBoolean("FROM_QUICK_REG", false)) {
            successfulText.setText(getString(R.string.quick_reg_finish_text));
            activationText.setText("");
            loginButtonFinished.setText(getString(R.string.lbl_next));
        }

        return view;
    }

    @OnClick(R.id.login_button_finished)
    public void onLoginButtonClicked() {

        if (getArguments() != null && getArguments().getBoolean("FROM_QUICK_REG", false)) {
            finishAndOpenMain();
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_registrationFinished_to_loginFragment);
        }

    }

    // Opens the main screen unless the stored flag is set, in which case the flag is cleared instead
    public final void finishAndOpenMain() {
        // On the normal path a fresh MainActivity is started; with the flag set nothing is started
        // and the flag is reset, so the next call takes the normal path.
        if (!sessionStore.isPendingReturn()) {
            startActivity(new Intent(getContext(), MainActivity.class));
        } else {
            sessionStore.setPendingReturn(false);
        }
        // Runs on both paths, so this activity always closes; with the flag set, the user returns
        // to the activity beneath it in the task, if there is one.
        getActivity().finish();
    }

}
