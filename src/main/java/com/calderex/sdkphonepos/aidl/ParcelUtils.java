/*
 * Static helpers whose read and write mirror each other over one Parcel.
 */
package com.calderex.sdkphonepos.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IGarnoMex's nullable parcelable arguments: a 1/0 presence int, then the object. The Stub reads
 * with it what the Proxy writes with it.
 */
public class ParcelUtils {
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Reads the flag first and calls the Creator only when it is nonzero, so the read order
        // must match the write order.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
        } else {
            // A null writes only the 0 flag, so readParcelable consumes nothing more for it.
            parcel.writeInt(0);
        }
    }
}
