/*
 * Abstract UTF-8 encoder, validator and decoder. isValid runs validateBytes from state 0 over the
 * given range and counts the bytes as valid only when the final state is 0 again.
 */
package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

public abstract class Utf8Processor {
  public abstract int encodeChars(CharSequence sequence, byte[] buffer, int offset, int length);

  public abstract int validateBytes(int state, byte[] buffer, int index, int limit);

  public final boolean isValid(byte[] byteBuffer, int index, int limit) {
    return validateBytes(0, byteBuffer, index, limit) == 0;
  }

  public abstract String decode(byte[] bytes, int offset, int size) throws InvalidProtocolBufferException;
}
