/*
 * Static checks read feature flags through a shared provider instance. The default instance is
 * built from a FeatureFlagsFactory. get returns the wrapped provider's FeatureFlags.
 */
package app.core;

public final class FeatureFlagProvider2 implements Provider {

  /**
   * This field is static and not final, so replacing it changes what every static check reads.
   */
  public static FeatureFlagProvider2 INSTANCE = new FeatureFlagProvider2();
  public final Provider<FeatureFlags> provider;

  public static boolean isFeatureOneEnabled() {
    return ((FeatureFlags) INSTANCE.get()).isFeatureOneEnabled();
  }

  public static boolean isFeatureTwoEnabled() {
    return ((FeatureFlags) INSTANCE.get()).isFeatureTwoEnabled();
  }

  public static boolean isFeatureThreeEnabled() {
    return ((FeatureFlags) INSTANCE.get()).isFeatureThreeEnabled();
  }

  public FeatureFlagProvider2() {
    this(Providers.<FeatureFlags>of(new FeatureFlagsFactory()));
  }

  public FeatureFlagProvider2(Provider<FeatureFlags> provider) {
    this.provider = Providers.<FeatureFlags>of(provider);
  }

  @Override
  public final Object get() {
    return (FeatureFlags) provider.get();
  }
}
