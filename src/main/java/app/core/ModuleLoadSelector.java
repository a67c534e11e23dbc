/*
 * Fills a SelectionResult. The two-argument lookup's result becomes localVersion, and a nonzero
 * value sets the selection to -1. Only when it is zero does the three-argument lookup, called with
 * true, fill remoteVersion, and a nonzero value there sets the selection to 1. If both are zero,
 * the selection keeps its default.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleLoadSelector implements DynamiteModule.VersionPolicy
{
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(final Context context, final String s, final DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        final DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.a(context, s);
        if (result.localVersion != 0) {
            result.selection = -1;
        }
        else {
            result.remoteVersion = versions.a(context, s, true);
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }
}
