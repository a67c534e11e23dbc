/*
 * Exposes two feature checks through a shared static instance whose wrapped supplier yields a
 * FeatureFlagValues; by default that supplier wraps DefaultFeatureFlagValues.
 */
package app.core;

public final class FeatureFlags implements ValueSupplier {

    /**
     * Not final, so assigning a new instance changes what both static checks read.
     */
    public static FeatureFlags instance = new FeatureFlags();

    public final ValueSupplier<FeatureFlagValues> provider;

    public static boolean isFeatureOneEnabled() {
        return ((FeatureFlagValues) instance.get()).isFeatureOneEnabled();
    }

    public static boolean isFeatureTwoEnabled() {
        return ((FeatureFlagValues) instance.get()).isFeatureTwoEnabled();
    }

    public FeatureFlags(ValueSupplier<FeatureFlagValues> provider) {
        this.provider = ValueSuppliers.wrap(provider);
    }

    @Override
    public final Object get() {
        return provider.get();
    }

    public FeatureFlags() {
        this(ValueSuppliers.of(new DefaultFeatureFlagValues()));
    }
}
