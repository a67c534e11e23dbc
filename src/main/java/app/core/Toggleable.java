/*
 * Two boolean checks, whether something is on and whether it is locked.
 */
package app.core;

public interface Toggleable {
  boolean isOn();

  boolean isLocked();
}
