/*
 * Has no members of its own; the empty abstract Builder ties AndroidInjector.Builder to
 * AuthenticationActivity, the type injected.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;

/** The app component's injector of AuthenticationActivity. */
public interface AuthenticationActivitySubcomponent extends AndroidInjector<AuthenticationActivity> {

    abstract class Builder extends AndroidInjector.Builder<AuthenticationActivity> {
    }
}
