package app.core;

import android.content.Context;

/** A context in the app's language for code that has no other way to reach resources; LocaleHelper sets it. */
public class AppContextHolder {
    public static Context context;
}
