package app.core;

public interface CallbackRegistry extends OwnerObserver
{
    /**
     * Ties a lifecycle event callback to the given owner.
     */
    void registerCallback(StateOwner owner, OwnerLifecycle.Event callback);
}
