/*
 * Supplies SSAID removal settings from flags built once in the static initializer;
 * isServiceEnabled reads a boolean flag that defaults to true.
 */
package app.core;

public final class SsaidRemovalConfig implements SsaidRemovalFlags {
    public static final Flag<Boolean> ssaidRemovalFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"));
        ssaidRemovalFlag = factory.booleanFlag("measurement.service.ssaid_removal", true);
        factory.longFlag("measurement.id.ssaid_removal", 0L);
    }

    @Override
    public final boolean isServiceEnabled() {
        return (boolean) ssaidRemovalFlag.get();
    }

    @Override
    public final boolean isSupported() {
        // Support is reported unconditionally, whatever the flag holds.
        return true;
    }
}
