/*
 * Declares one no-argument void method, release, for implementers to provide.
 */
package app.core;

public interface Releasable {
    void release();
}
