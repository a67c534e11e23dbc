/*
 * Holds a file name, a content type and raw bytes. openStream gives the uncompressed bytes, and
 * toProto gzips them into a descriptor entry. Null or empty data makes both methods return null.
 * toProto also returns null when compression fails.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A {@link Payload} backed by a byte array; the data is gzip-compressed when converted to a proto.
 */
public class GzipPayload implements Payload {
  public final String fileName;
  public final String contentType;
  public final byte[] data;

  public GzipPayload(String fileName, String contentType, byte[] data) {
    this.fileName = fileName;
    this.contentType = contentType;
    this.data = data;
  }

  @Override public InputStream openStream() {
    // Each call returns a new stream over the same array, starting at its first byte.
    return isEmpty() ? null : new ByteArrayInputStream(data);
  }

  @Override public String getContentType() {
    return contentType;
  }

  @Override public Report.DescriptorSet.Entry toProto() {
    byte[] compressedData = compressData();
    // The result is null both for empty data and for an IOException during compression, so the two
    // cases look the same to callers.
    if (compressedData == null) {
      return null;
    }

    Report.DescriptorSet.Entry.Builder payload = Report.DescriptorSet.Entry.newBuilder();
    // The entry holds only the compressed data and the file name; the content type is not written
    // to it.
    payload.setData(compressedData);
    payload.setFileName(fileName);
    return payload.build();
  }

  public final byte[] compressData() {
    if (isEmpty()) {
      return null;
    }

    // Try-with-resources closes both streams when the block exits, whether it returns or throws.
    try (ByteArrayOutputStream compressed = new ByteArrayOutputStream();
         GZIPOutputStream gzip = new GZIPOutputStream(compressed)) {
      gzip.write(data);
      // finish writes the remaining compressed data and the gzip trailer before the bytes are
      // read; without it the array would be incomplete.
      gzip.finish();
      return compressed.toByteArray();
    } catch (IOException e) {
      return null;
    }
  }

  public final boolean isEmpty() {
    return data == null || data.length == 0;
  }
}
