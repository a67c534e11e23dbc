package app.core;

/** Told when the stored session is cleared (UserPrefsStore.clearSession). */
public interface Callback {

    void onChanged();

    /** The same event under the name the preferences store fires it by. */
    default void onCleared() {
        onChanged();
    }
}
