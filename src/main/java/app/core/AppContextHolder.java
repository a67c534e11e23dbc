package app.core;

import android.content.Context;

/** The application context for code that has no other way to reach resources; the application sets it at start. */
public class AppContextHolder {
    public static Context context;
}
