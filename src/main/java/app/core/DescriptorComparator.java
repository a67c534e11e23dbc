package app.core;

import java.util.Comparator;

/**
 * Comparator that compares {@link Report.Descriptor Descriptors}.
 */
public final class DescriptorComparator implements Comparator {
  /**
   * Singleton instance.
   */
  public static final DescriptorComparator INSTANCE = new DescriptorComparator();

  /**
   * Returns an instance of this comparator.
   */
  public static Comparator getInstance() {
    return INSTANCE;
  }

  /**
   * This is a raw comparator, so any argument that is not a Report.Descriptor throws
   * ClassCastException. The ordering itself comes from compareDescriptors.
   */
  @Override public int compare(Object lhs, Object rhs) {
    return DescriptorComparisons.compareDescriptors((Report.Descriptor) lhs, (Report.Descriptor) rhs);
  }
}
