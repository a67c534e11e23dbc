/*
 * Lazy process-wide holder for one PackageManagerWrapper, created on the first request and
 * returned on every later call.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public class SharedInstanceHolder {

    public static SharedInstanceHolder instance = new SharedInstanceHolder();

    public PackageManagerWrapper cached = null;

    public static PackageManagerWrapper getInstance(Context context) {
        return instance.getOrCreate(context);
    }

    public final synchronized PackageManagerWrapper getOrCreate(Context context) {
        if (cached == null) {
            // The application context is preferred so the cached wrapper does not keep a
            // shorter-lived context alive. The passed context is used only when it has no
            // application context.
            final Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            cached = new PackageManagerWrapper(ctx);
        }
        return cached;
    }
}
