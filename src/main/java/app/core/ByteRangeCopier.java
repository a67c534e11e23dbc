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
  public byte[] copyRange(byte[] bytes, int start, int size) {
    // Start 2 and size 3 copy bytes 2 to 4.
    return Arrays.copyOfRange(bytes, start, start + size);
  }
}
