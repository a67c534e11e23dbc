/*
 * Rebuilds a StringPair from a Parcel written in a field-header format, reading field 2 into the
 * first string and field 3 into the second.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.validateObjectHeader(in);
        // A field absent from the parcel leaves its string null.
        String obj0 = null;
        String obj1 = null;
        while(in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch(ParcelReader.getFieldId(header)) {
                case 2: {
                    obj0 = ParcelReader.createString(in, header);
                    break;
                }
                case 3: {
                    obj1 = ParcelReader.createString(in, header);
                    break;
                }
                default: {
                	// Unknown field ids are skipped so the loop can still reach the object's end,
                	// which ensureAtEnd then checks.
                	ParcelReader.skipUnknownField(in, header);
                }
            }
        }

        ParcelReader.ensureAtEnd(in, end);
        return new ParcelModels.StringPair(obj0, obj1);
    }

	@Override
	public final Object[] newArray(int size) {
        return new ParcelModels.StringPair[size];
    }
}
