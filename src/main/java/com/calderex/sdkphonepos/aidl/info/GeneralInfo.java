/*
 * Holds one name string for a Binder call, framed by a four-byte size header so the reader can
 * stop early or skip extra bytes. The no-argument constructor serves the creator, which fills the
 * instance from the parcel. The one-argument constructor builds a value to send.
 */
package com.calderex.sdkphonepos.aidl.info;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Terminal type and version info of GetInfoResult.
 */
public class GeneralInfo implements Parcelable {
    public String name;

    public GeneralInfo() {
    }

    public GeneralInfo(String name) {
        this.name = name;
    }

    public static final Parcelable.Creator<GeneralInfo> CREATOR = new Parcelable.Creator<GeneralInfo>() {
        public final GeneralInfo createFromParcel(Parcel parcel) {
            GeneralInfo result = new GeneralInfo();
            result.readFromParcel(parcel);
            return result;
        }

        public final GeneralInfo[] newArray(int size) {
            return new GeneralInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For a block of size 4 the name is not read and stays null. Otherwise the string is read, and
     * the finally step then puts the cursor at start + size however many bytes the string used.
     */
    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();

        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }

            if (parcel.dataPosition() - start < size) {
                this.name = parcel.readString();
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
        // A null name is written by Parcel.writeString as a -1 length, and the reader's readString
        // turns it back into null.
        int start = parcel.dataPosition();
        // Placeholder for the size header, filled in once the contents are written
        parcel.writeInt(0);
        parcel.writeString(this.name);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
