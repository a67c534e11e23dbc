/*
 * Dagger Android injector for SettingsFragment; its abstract Builder is seeded with the fragment
 * instance and builds the subcomponent.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.settings.SettingsFragment;

/** The app component's injector of SettingsFragment. */
public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {
    }
}
