/*
 * Round-trips an empty error block. writeToParcel puts down only a size header, and
 * readFromParcel, reached through CREATOR, checks that header and moves the position past the
 * block, whatever its length.
 */
package com.calderex.sdkphonepos.aidl.status;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Failure of getStatus, reported through IGetStatusCallback.
 * Nothing in the Java or Kotlin code reads or writes a field of it, so its body is empty: the
 * size header alone. A newer writer's fields are skipped by that size.
 */
public class GetStatusError implements Parcelable {
    public static final Parcelable.Creator<GetStatusError> CREATOR = new Parcelable.Creator<GetStatusError>() {
        public final GetStatusError createFromParcel(Parcel parcel) {
            GetStatusError result = new GetStatusError();
            result.readFromParcel(parcel);
            return result;
        }

        public final GetStatusError[] newArray(int size) {
            return new GetStatusError[size];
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
        // readFromParcel expects the header to equal end minus start, which is 4 here and exactly
        // its minimum. The position returns to start so that the header slot is what gets written
        // next.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
