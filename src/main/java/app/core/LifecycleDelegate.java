package app.core;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Instances come from create, which needs an owner that also supplies the store.
 */
public abstract class LifecycleDelegate {
    // Creates a delegate bound to the owner and the store it provides.
    public static <T extends StateOwner & StoreOwner> LifecycleDelegate create(final T owner) {
        return new LifecycleDelegateImpl(owner, owner.getStore());
    }

    public abstract void dispatchLifecycle();

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
