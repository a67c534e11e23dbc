/*
 * Supplies a FeatureFlag object. The static INSTANCE is built around a DefaultFeatureFlag, and
 * isEnabled reads the flag through INSTANCE.get(), which returns whatever the stored provider
 * gives.
 */
package app.core;

public final class FeatureFlagProvider implements Supplier
{
    /**
     * Not final, so assigning another instance here changes what isEnabled reads.
     */
    public static FeatureFlagProvider INSTANCE;
    public final Supplier<FeatureFlag> provider;
    
    static {
        FeatureFlagProvider.INSTANCE = new FeatureFlagProvider();
    }
    
    public FeatureFlagProvider() {
        this(Suppliers.ofInstance(new DefaultFeatureFlag()));
    }
    
    public FeatureFlagProvider(final Supplier<FeatureFlag> supplier) {
        super();
        this.provider = Suppliers.memoize(supplier);
    }
    
    public static boolean isEnabled() {
        // Casts the supplied object to FeatureFlag; a provider that yields another type fails here
        // with ClassCastException.
        return ((FeatureFlag)FeatureFlagProvider.INSTANCE.get()).isEnabled();
    }
    
    @Override
    public final Object get() {
        return this.provider.get();
    }
}
