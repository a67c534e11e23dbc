/*
 * Declares a lifecycle observer that registers a lifecycle event against a lifecycle owner.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface CallbackRegistry extends LifecycleObserver
{
    void registerCallback(LifecycleOwner owner, Lifecycle.Event callback);
}
