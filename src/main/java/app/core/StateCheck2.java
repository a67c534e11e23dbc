/*
 * Single-method interface that reports whether something is ready.
 */
package app.core;

public interface StateCheck2 {
    boolean isReady();
}
