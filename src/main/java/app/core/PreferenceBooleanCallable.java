/*
 * Reads one boolean from shared preferences on each call, falling back to the stored default when
 * the key is absent.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceBooleanCallable implements Callable {
    public final Boolean defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    public PreferenceBooleanCallable(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // The default must not be null, since it is unboxed for getBoolean.
        return this.preferences.getBoolean(this.key, this.defaultValue);
    }
}
