/*
 * An Android service that passes each lifecycle callback to a ServiceLifecycleDispatcher before
 * calling super. This lets observers of getLifecycle see create, start, bind and destroy events.
 * The dispatcher must see each event before the platform handles it.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

/**
 * Service implementation that implements the {@link LifecycleOwner} interface
 * and dispatches the appropriate events through that lifecycle.
 */
public class ServiceDelegateService extends Service implements LifecycleOwner {

    public final ServiceLifecycleDispatcher delegate = new ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle getLifecycle() {
        return delegate.getLifecycle();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gets a null binder, so clients cannot bind to an interface; only the lifecycle
        // event is sent.
        delegate.onServicePreSuperOnBind();
        return null;
    }

    @Override
    public void onCreate() {
        delegate.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        delegate.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        delegate.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing is sent to the dispatcher here because the platform's onStartCommand calls
        // onStart, which does the dispatching.
        return super.onStartCommand(intent, flags, startId);
    }

}
