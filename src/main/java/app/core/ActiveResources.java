/*
 * Tracks resources in use, keyed by ResourceKey, through weak references, so a handle that is no
 * longer strongly held can be noticed and handed back to a listener. activate and deactivate
 * change the map under this object's lock. A background task started by the constructor blocks on
 * the reference queue; for each collected handle it removes the entry and, when retention was
 * allowed, rewraps the retained resource in a new handle and passes it to the listener.
 * setListener has to be called before any cleanup runs, because cleanupReference synchronizes on
 * the listener.
 */
package app.core;

import android.os.Process;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ActiveResources {
  public final Map<ResourceKey, ResourceReference> resources = new HashMap<>();
  public final boolean cacheEnabled;
  public final ReferenceQueue<ResourceHandle<?>> queue = new ReferenceQueue<>();
  public ResourceHandle.Listener listener;
  public volatile boolean shutdown;

  public volatile ReleaseListener releaseListener;

  public interface ReleaseListener {
    void onResourceReleased();
  }

  /**
   * The default executor runs the queue monitor on a single thread named "glide-active-resources"
   * at background priority.
   */
  public ActiveResources(boolean cacheEnabled) {
    this(
        cacheEnabled,
        Executors.newSingleThreadExecutor(
            new ThreadFactory() {
              @Override
              public Thread newThread(final Runnable r) {
                return new Thread(
                    new Runnable() {
                      @Override
                      public void run() {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        r.run();
                      }
                    },
                    "glide-active-resources");
              }
            }));
  }

  public ActiveResources(boolean cacheEnabled, Executor monitorClearedResourcesExecutor) {
    this.cacheEnabled = cacheEnabled;

    // The monitor task stays inside cleanReferenceQueue for as long as shutdown is false, so it
    // keeps the executor's thread busy.
    monitorClearedResourcesExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            cleanReferenceQueue();
          }
        });
  }

  public void setListener(ResourceHandle.Listener listener) {
    // Takes the listener's lock before this object's lock, the same order that cleanupReference
    // uses.
    synchronized (listener) {
      synchronized (this) {
        this.listener = listener;
      }
    }
  }

  public synchronized void activate(ResourceKey key, ResourceHandle<?> resource) {
    // The reference holds the handle only weakly; it keeps a strong pointer to the underlying
    // resource only when the handle is cacheable and cacheEnabled is true.
    ResourceReference toPut = new ResourceReference(key, resource, queue, cacheEnabled);

    ResourceReference removed = resources.put(key, toPut);

    // Clearing the replaced reference drops its retained resource, so the garbage collector will
    // not enqueue it later and it is never handed to the listener.
    if (removed != null) {
      removed.releaseResource();
    }
  }

  public synchronized void deactivate(ResourceKey key) {
    ResourceReference removed = resources.remove(key);
    if (removed != null) {
      removed.releaseResource();
    }
  }

  public synchronized ResourceHandle<?> getActiveResource(ResourceKey key) {
    ResourceReference activeRef = resources.get(key);
    if (activeRef == null) {
      return null;
    }

    ResourceHandle<?> active = activeRef.get();
    // The handle has already been collected but its queued reference has not been processed yet;
    // cleaning up here passes the retained resource to the listener straight away.
    if (active == null) {
      cleanupReference(activeRef);
    }
    return active;
  }

  public void cleanupReference(ResourceReference ref) {
    synchronized (listener) {
      synchronized (this) {
        resources.remove(ref.key);

        // Nothing is handed back when the handle was not cacheable or its resource is null, either
        // because releaseResource cleared it or because retention was disabled.
        if (!ref.cacheable || ref.resource == null) {
          return;
        }

        // A fresh handle is built because the original one has been collected; it is given the key
        // and the listener before it is passed to onResourceReleased.
        ResourceHandle<?> newResource =
            new ResourceHandle<>(ref.resource, true, false);
        newResource.setResourceListener(ref.key, listener);
        listener.onResourceReleased(ref.key, newResource);
      }
    }
  }

  public void cleanReferenceQueue() {
    while (!shutdown) {
      try {
        // Blocks until the garbage collector enqueues the reference of a collected handle; only
        // ResourceReference objects are registered with this queue, so the cast holds.
        ResourceReference ref = (ResourceReference) queue.remove();
        cleanupReference(ref);

        // The volatile field is read once into a local, so the null check and the call always use
        // the same value.
        ReleaseListener local = releaseListener;
        if (local != null) {
          local.onResourceReleased();
        }
      } catch (InterruptedException e) {

        // Restores the interrupt status; the loop still runs on while shutdown is false.
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * A weak reference to an active handle that also records its key and, when retention is allowed,
   * a strong reference to the underlying LoadedResource so that resource can outlive the handle.
   */
  public static final class ResourceReference extends WeakReference<ResourceHandle<?>> {
    public final ResourceKey key;
    public final boolean cacheable;

    public LoadedResource<?> resource;

    public ResourceReference(
        ResourceKey key,
        ResourceHandle<?> referent,
        ReferenceQueue<? super ResourceHandle<?>> queue,
        boolean isActiveResourceRetentionAllowed) {
      super(referent, queue);
      this.key = Checks.checkNotNull(key);
      LoadedResource<?> tempResource = null;
      // Example: for a cacheable handle with retention disabled, resource stays null while
      // cacheable is true, so cleanupReference only removes the map entry.
      if (referent.isCacheable() && isActiveResourceRetentionAllowed) {
        tempResource = Checks.checkNotNull(referent.getResource());
      }
      resource = tempResource;
      cacheable = referent.isCacheable();
    }

    public void releaseResource() {
      resource = null;
      clear();
    }
  }
}
