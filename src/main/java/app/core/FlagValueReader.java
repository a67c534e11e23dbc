package app.core;

import android.content.SharedPreferences;
import android.util.Log;

/** Extension of {@link FlagReader} which reads string flag values. */
public final class FlagValueReader extends FlagReader<String> {
  /**
   * Reads the flag value.
   *
   * @param current the shared preferences the flag is read from.
   * @param name the key with which the value is saved in the shared preferences.
   * @param defaultValue a default value in case the value could not be loaded.
   * @return the read value, or the default value if it cannot be read.
   */
  public static String readFlagValue(SharedPreferences current, String name, String defaultValue) {
    // Any Exception from the read or the executor is logged and turned into defaultValue; Errors
    // are not caught.
    try {
      return FlagCallExecutor.execute(new SharedPreferencesFlagCallable(current, name, defaultValue));
    } catch (Exception e) {
      // String.valueOf turns a null message into "null", so only an empty message ("") logs the
      // prefix alone.
      String string = String.valueOf(e.getMessage());
      Log.w("FlagDataUtils",
          string.length() != 0 ? "Flag value not available, returning default: ".concat(string)
              : new String("Flag value not available, returning default: "));
      return defaultValue;
    }
  }
}
