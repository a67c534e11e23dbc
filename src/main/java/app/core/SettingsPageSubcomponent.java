package app.core;

import dagger.android.AndroidInjector;

/** The app component's injector of SettingsPage. */
public interface SettingsPageSubcomponent extends AndroidInjector<SettingsPage> {

    abstract class Builder extends AndroidInjector.Builder<SettingsPage> {
    }
}
