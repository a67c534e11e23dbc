/*
 * A fixed time zone with the id "UTC" and zero offset. Every offset query returns 0, and both
 * conversions return the instant unchanged.
 */
package app.core;

public final class UtcZone extends DateTimeZone {
    public static final DateTimeZone INSTANCE = new UtcZone();

    public UtcZone() {
        super("UTC");
    }

    /**
     * Any two UtcZone objects are equal, which matches hashCode, since every instance has the same
     * id.
     */
    public boolean equals(Object obj) {
        return obj instanceof UtcZone;
    }

    public int hashCode() {
        return getId().hashCode();
    }

    public String getNameKey(long instant) {
        return "UTC";
    }

    public boolean isFixed() {
        return true;
    }

    public int getOffset(long instant) {
        return 0;
    }

    public int getStandardOffset(long instant) {
        return 0;
    }

    /**
     * Local and UTC instants are the same, so there are no gaps or overlaps to resolve.
     */
    public int getOffsetFromLocal(long instantLocal) {
        return 0;
    }

    public long convertUtcToLocal(long instantUTC) {
        return instantUTC;
    }

    public long convertLocalToUtc(long instantLocal) {
        return instantLocal;
    }
}
