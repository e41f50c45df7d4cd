/*
 * Carries an empty status payload on the wire: a size header with no fields behind it. CREATOR
 * builds an instance and runs readFromParcel, which rejects headers under 4 and then always sets
 * the position to the header's offset plus its size. writeToParcel produces exactly that header.
 */
package com.calderex.sdkphonepos.aidl.status;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Terminal status, reported through IGetStatusCallback and IRecoverTerminalCallback.
 * Nothing in the Java or Kotlin code reads or writes a field of it, so its body is empty: the
 * size header alone. A newer writer's fields are skipped by that size.
 */
public class GetStatusResult implements Parcelable {
    public static final Parcelable.Creator<GetStatusResult> CREATOR = new Parcelable.Creator<GetStatusResult>() {
        public final GetStatusResult createFromParcel(Parcel parcel) {
            GetStatusResult result = new GetStatusResult();
            result.readFromParcel(parcel);
            return result;
        }

        public final GetStatusResult[] newArray(int size) {
            return new GetStatusResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public final void readFromParcel(Parcel parcel) {
        // Because start is taken before the header is read, a block of size 4 holds only the
        // header, and reading resumes right after it.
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
