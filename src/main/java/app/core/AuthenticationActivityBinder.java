/*
 * Injects the PreferencesProvider by assigning it to AuthenticationActivity's billingTypeNavigator
 * field, with no other step.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;

public final class AuthenticationActivityBinder {

    public static void setPreferencesProvider(AuthenticationActivity activity, PreferencesProvider preferencesProvider) {
        activity.billingTypeNavigator = preferencesProvider;
    }
}
