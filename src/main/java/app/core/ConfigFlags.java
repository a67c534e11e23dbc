/*
 * Exposes three boolean status checks; implementers decide what each means.
 */
package app.core;

public interface ConfigFlags {

  boolean isEnabled();

  boolean isActive();

  boolean isReady();
}
