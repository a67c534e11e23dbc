/*
 * Parcelable creator for Barcode.WiFi. createFromParcel hands all reading to the WiFi constructor,
 * and newArray returns an array of nulls of the requested length.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.barhopper.Barcode;

public final class WifiCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new Barcode.WiFi(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Barcode.WiFi[i];
    }
}
