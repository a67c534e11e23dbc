package app.core;

/** A page that the app component registers for injection beside the tutorial pagers; no screen opens it. */
public class SettingsPage extends BaseFragment {
}
