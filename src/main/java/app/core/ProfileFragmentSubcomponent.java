/*
 * Lets dagger.android build a member injector for each ProfileFragment through the nested abstract
 * Builder, which extends AndroidInjector.Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.settings.profile.ProfileFragment;

/** The app component's injector of ProfileFragment. */
public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }
}
