package app.core;

import java.util.Arrays;

/**
 * A {@link ByteArrayCopier} that copies a range of bytes from an array.
 */
public final class ByteRangeCopier implements ByteArrayCopier {
  public ByteRangeCopier() {}

  public ByteRangeCopier(ConstructorTag tag) {
    this();
  }

  @Override
  public byte[] copyRange(byte[] bytes, int start, int end) {
    // end is used as a length, so start 2 and end 3 copy bytes 2 to 4.
    return Arrays.copyOfRange(bytes, start, start + end);
  }
}
