package app.core;

/**
 * Stub operations that always throw a NullPointerException.
 */
public final class UnimplementedOps {

    /**
     * Throwing a null reference raises NullPointerException.
     */
    public final void failFast() {
        throw null;
    }

    public final void failFastOther() {
        throw null;
    }
}
