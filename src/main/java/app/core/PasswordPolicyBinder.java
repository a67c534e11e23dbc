/*
 * Injects a SessionProvider into a password policy fragment by writing its viewModelFactory field
 * directly.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.passwordpolicy.PasswordPolicyFragment;

public final class PasswordPolicyBinder
{
    public static void setPasswordPolicy(PasswordPolicyFragment passwordPolicyFragment, SessionProvider viewModelFactory) {
        passwordPolicyFragment.viewModelFactory = viewModelFactory;
    }
}
