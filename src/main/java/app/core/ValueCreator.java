/*
 * Rebuilds a ParcelableValue from a parcel by walking its fields up to the end position given by
 * the object header. Field 1 is read as the int value and every other field is skipped. If field 1
 * is absent the value stays 0; if it appears more than once, the last occurrence wins.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    int value = 0;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      if (ParcelReader.getFieldId(header) != 1) {
        ParcelReader.skipUnknownField(parcel, header);
      } else {
        value = ParcelReader.readInt(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableValue(value);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a typed array of the requested length whose elements are all null.
    return new ParcelableValue[size];
  }
}
