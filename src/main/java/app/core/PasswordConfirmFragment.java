/*
 * An abstract password step. Tapping next reads the password field and puts an error on its input
 * layout for a blank entry. Otherwise it disables the button and has PasswordConfirmViewModel,
 * made through the injected factory, check the password. The observer re-enables the button on
 * SUCCESS, ERROR or NETWORK. Errors also go to MainActivity's session handling and to ErrorHandler
 * with a RetryAction, and network failures shake the connectivity text. An id-to-view cache serves
 * the subclasses.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

/**
 * The password step before a payment: the user types their password, the back end checks it, and
 * only a right one reaches {@link #onPasswordConfirmed()} of the screen that extends this one.
 */
public abstract class PasswordConfirmFragment extends BaseFragment {

    /** Set by the app component (PasswordConfirmBinder). */
    public SessionProvider viewModelFactory;

    /**
     * Created on first lookup; its entries belong to the current view, and clearFindViewByIdCache
     * empties them so a recreated view is searched afresh.
     */
    public HashMap<Integer, View> findViewCache;

    /**
     * Used as the ViewModelProviders factory in confirm(); null until PasswordConfirmBinder sets
     * viewModelFactory.
     */
    public SessionProvider getViewModelFactory() {
        return viewModelFactory;
    }

    /** The password was right. */
    public abstract void onPasswordConfirmed();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_password_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back only leaves for the previous navigation destination, with no check made.
        view.findViewById(R.id.backButton).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        view.findViewById(R.id.nextButton).setOnClickListener(v -> confirm());
    }

    public void confirm() {
        View root = requireView();
        TextInputLayout layout = root.findViewById(R.id.passwordInputLayout);
        String password = ((EditText) root.findViewById(R.id.passwordEditText)).getText().toString();
        // trim() only decides whether the entry is blank: "   " is refused, but " abc " is sent as
        // typed, spaces included.
        if (password.trim().isEmpty()) {
            layout.setError(getString(R.string.password_confirm_empty));
            return;
        }
        // Clears an earlier blank-entry error before the request goes out.
        layout.setError(null);
        View button = root.findViewById(R.id.nextButton);
        // Disabled while the check runs so a second tap cannot start another; the SUCCESS, ERROR
        // and NETWORK branches enable it again.
        button.setEnabled(false);
        // The view model is scoped to this fragment, so repeated taps reuse one instance, and each
        // tap observes the LiveData that checkPassword returns for as long as the view lives.
        ViewModelProviders.of(this, getViewModelFactory()).get(PasswordConfirmViewModel.class)
                .checkPassword(password)
                .observe(getViewLifecycleOwner(), resource -> {
                    switch (resource.getStatus()) {
                        case SUCCESS:
                            button.setEnabled(true);
                            onPasswordConfirmed();
                            break;
                        case ERROR:
                            button.setEnabled(true);
                            // Only a MainActivity host gets the session result; with any other
                            // host only ErrorHandler runs.
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).handleSessionResult(resource);
                            }
                            ErrorHandler.handle(resource, new RetryAction(this, resource));
                            break;
                        case NETWORK:
                            button.setEnabled(true);
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).shakeConnectivityText();
                            }
                            break;
                        // Any other status leaves the button disabled.
                        default:
                            break;
                    }
                });
    }

    /**
     * The first call for an id searches the current view and caches the result, and later calls
     * return it from the map. With no view yet, nothing is cached and null comes back.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Empties the map but keeps it, so the next lookup searches the view again.
     */
    public void clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }
}
