package app.core;

/** A service of the app's component that no screen calls yet (the component builds it from the preferences). */
public class ClockProvider {

    private final PreferencesProvider preferences;

    public ClockProvider(PreferencesProvider preferences) {
        this.preferences = preferences;
    }
}
