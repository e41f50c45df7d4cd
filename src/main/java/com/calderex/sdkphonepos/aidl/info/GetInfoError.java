package com.calderex.sdkphonepos.aidl.info;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Failure of getInfo, reported through IGetInfoCallback.
 * Nothing in the Java or Kotlin code reads or writes a field of it, so its body is empty: the
 * size header alone. A newer writer's fields are skipped by that size.
 */
public class GetInfoError implements Parcelable {
    public static final Parcelable.Creator<GetInfoError> CREATOR = new Parcelable.Creator<GetInfoError>() {
        public final GetInfoError createFromParcel(Parcel parcel) {
            GetInfoError result = new GetInfoError();
            result.readFromParcel(parcel);
            return result;
        }

        public final GetInfoError[] newArray(int size) {
            return new GetInfoError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();

        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }
        } finally {
            // Always move past the whole written block, even when reading stopped early or failed
            if (start > Integer.MAX_VALUE - size) {
                throw new BadParcelableException("Overflow in the size of parcelable");
            }
            parcel.setDataPosition(start + size);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = parcel.dataPosition();
        // Placeholder for the size header, filled in once the contents are written
        parcel.writeInt(0);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
