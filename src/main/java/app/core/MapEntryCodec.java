/*
 * Encodes a single map entry as two fields, the key as field 1 and the value as field 2, each
 * written with its type from the metadata. computeEntrySize adds up the sizes of the same two
 * elements, so it matches what writeEntry emits.
 */
package app.core;

import java.io.IOException;

public final class MapEntryCodec<K, V> {
  public static <K, V> void writeEntry(CodedOutput output, EntryMetadata<K, V> metadata, K key, V value) throws IOException {
    FieldCodec.writeElement(output, metadata.keyType, 1, key);
    FieldCodec.writeElement(output, metadata.valueType, 2, value);
  }

  public static <K, V> int computeEntrySize(EntryMetadata<K, V> metadata, K key, V value) {
    return FieldCodec.computeElementSize(metadata.keyType, 1, key) + FieldCodec.computeElementSize(metadata.valueType, 2, value);
  }
}
