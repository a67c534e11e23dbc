package app.core;

/** The base of the screens' contracts (SettingsContract adds nothing to it). */
public interface BaseContract {
}
