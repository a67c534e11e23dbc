/*
 * Follows the same pattern as FeatureFlags over StateFlags: isFeatureOneEnabled reports isReady
 * and isFeatureTwoEnabled reports isActive. Both read the replaceable static instance, which
 * defaults to DefaultStateFlags.
 */
package app.core;

public final class RemoteFlags implements ValueSupplier {

    public static RemoteFlags instance = new RemoteFlags();

    public final ValueSupplier<StateFlags> provider;

    public static boolean isFeatureOneEnabled() {
        return ((StateFlags) instance.get()).isReady();
    }

    public static boolean isFeatureTwoEnabled() {
        return ((StateFlags) instance.get()).isActive();
    }

    public RemoteFlags(ValueSupplier<StateFlags> provider) {
        this.provider = ValueSuppliers.wrap(provider);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
    public RemoteFlags()
    {
        this(ValueSuppliers.of(new DefaultStateFlags()));
    }
}
