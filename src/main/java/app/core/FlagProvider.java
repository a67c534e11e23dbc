/*
 * Binder interface, as it extends IInterface, for reading typed flag values by key. init takes a
 * wrapped context. Each getter takes a key, a default value and an int source, and any of them may
 * throw RemoteException across the process boundary.
 */
package app.core;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface FlagProvider extends IInterface
{
    long getLongFlagValue(final String key, final long defaultValue, final int source) throws RemoteException;

    void init(final IObjectWrapper context) throws RemoteException;

    boolean getBooleanFlagValue(final String key, final boolean defaultValue, final int source) throws RemoteException;

    String getStringFlagValue(final String key, final String defaultValue, final int source) throws RemoteException;

    int getIntFlagValue(final String key, final int defaultValue, final int source) throws RemoteException;
}
