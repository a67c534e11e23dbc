/*
 * Declares a single no-argument, no-result callback method for implementers to supply.
 */
package app.core;

public interface ActionCallback {
    void onComplete();
}
