package app.core;

import android.content.Context;

public class SharedInstanceHolder {

    public static SharedInstanceHolder instance = new SharedInstanceHolder();

    public ContextBoundManager cached = null;

    public static ContextBoundManager getInstance(Context context) {
        return instance.getOrCreate(context);
    }

    /**
     * Synchronized, so one manager is created; it keeps the first caller's application context, or
     * that context itself, and ignores later ones.
     */
    public final synchronized ContextBoundManager getOrCreate(Context context) {
        if (cached == null) {
            final Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            cached = new ContextBoundManager(ctx);
        }
        return cached;
    }
}
