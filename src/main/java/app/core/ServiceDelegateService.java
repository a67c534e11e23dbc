package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service implementation that implements the {@link LifecycleOwner} interface
 * and dispatches the appropriate events through that lifecycle.
 */
public class ServiceDelegateService extends Service implements LifecycleOwner {

    public final ServiceLifecycleDelegate delegate = new ServiceLifecycleDelegate(this);

    @Override
    public Lifecycle getLifecycle() {
        return delegate.getLifecycle();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The event is dispatched before returning. Returning null means clients cannot bind to
        // this service.
        delegate.onBind();
        return null;
    }

    @Override
    public void onCreate() {
        // Events are dispatched before the superclass call.
        delegate.onCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        delegate.onStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default implementation calls onStart, which dispatches the start event; overriding
        // without calling super would skip that event.
        return super.onStartCommand(intent, flags, startId);
    }

}
