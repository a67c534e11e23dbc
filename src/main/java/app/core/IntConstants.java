/*
 * Holds one integer constant, VALUE, which a static initializer sets to 2.
 */
package app.core;

public final class IntConstants {
  public static final int VALUE;

  static {
    VALUE = 2;
  }
}
