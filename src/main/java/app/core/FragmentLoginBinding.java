/*
 * Inflates the login layout, finds the form's views by id in its ScrollView root and exposes them
 * as fields. The private constructor leaves inflate as the only way to create it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import hu.garvolio.mobiljegyapp.R;

/** The view binding of fragment_login: the sign-in form, its buttons and the guest link. */
public final class FragmentLoginBinding implements ViewBinding {

    private final ScrollView rootView;
    public final View loginButton;
    public final View registerButton;
    public final View forgotPasswordButton;
    public final View skipButton;
    public final EditText usernameInput;
    public final EditText passwordInput;

    private FragmentLoginBinding(ScrollView rootView) {
        this.rootView = rootView;
        loginButton = rootView.findViewById(R.id.login_button);
        registerButton = rootView.findViewById(R.id.registration_button);
        forgotPasswordButton = rootView.findViewById(R.id.forget_password_button);
        skipButton = rootView.findViewById(R.id.skip_button);
        usernameInput = rootView.findViewById(R.id.username_edit_text);
        passwordInput = rootView.findViewById(R.id.password_edit_text);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, while the parent still supplies layout parameters. The root is added to
        // the parent by hand when requested, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a ScrollView, or this cast throws ClassCastException.
        return new FragmentLoginBinding((ScrollView) root);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
