/*
 * Rebuilds a Barcode.DriverLicense from a Parcel written in the SafeParcel format.
 * createFromParcel reads the object header to learn where the object's data ends. It then walks
 * the field headers up to that position and stores string fields 2 through 15 into locals that all
 * start as null. The fourteen values are passed by position to the DriverLicense constructor.
 * Fields that never appear stay null, and unknown field ids are skipped, so extra fields in the
 * parcel do not stop the read.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class ConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of this object's data. That position
        // bounds the loop below and is checked again by ensureAtEnd.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        String appFont = null;
        String boldFont = null;
        String mediumFont = null;
        String regularFont = null;
        String fontPath = null;
        String backgroundColor = null;
        String txtColor = null;
        String containerClr = null;
        String btnClr = null;
        String bkClr = null;
        String errorClr = null;
        String headerClr = null;
        String primaryClr = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Each header packs a field id with its length, and the id picks the local to fill.
            // For example, a header with id 9 fills txtColor, which becomes the eighth constructor
            // argument.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    appFont = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    boldFont = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    mediumFont = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    regularFont = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    fontPath = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    backgroundColor = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 9:
                    txtColor = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 10:
                    containerClr = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    btnClr = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 12:
                    bkClr = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 13:
                    errorClr = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 14:
                    headerClr = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 15:
                    primaryClr = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Skipping uses the length stored in the header, so the read position stays
                    // aligned for the next field.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws when the read position is not exactly at the end computed from the header, so a
        // field that overran its declared length is rejected.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new Barcode.DriverLicense(name, appFont, boldFont, mediumFont, regularFont, fontPath, backgroundColor, txtColor, containerClr, btnClr, bkClr, errorClr, headerClr, primaryClr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested length, as Parcelable.Creator requires for
        // reading typed arrays.
        return new Barcode.DriverLicense[i];
    }
}
