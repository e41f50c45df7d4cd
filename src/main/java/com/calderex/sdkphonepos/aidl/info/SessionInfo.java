/*
 * Holds an on/off flag and a long timestamp for a Binder call in a size-prefixed block. The writer
 * encodes the flag as an int before the long, and the reader decodes in that order. The reader
 * stops once the header's size is used up, so missing trailing values keep their defaults.
 */
package com.calderex.sdkphonepos.aidl.info;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Terminal session info of GetInfoResult; booleans go out as int 1 or 0.
 */
public class SessionInfo implements Parcelable {
    public boolean enabled;
    public long timestamp;

    public SessionInfo() {
    }

    public SessionInfo(boolean enabled, long timestamp) {
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    public static final Parcelable.Creator<SessionInfo> CREATOR = new Parcelable.Creator<SessionInfo>() {
        public final SessionInfo createFromParcel(Parcel parcel) {
            SessionInfo result = new SessionInfo();
            result.readFromParcel(parcel);
            return result;
        }

        public final SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A complete block is 16 bytes: the four-byte header, the four-byte flag and the eight-byte
     * long. Size 8 gives only the flag and leaves timestamp at 0.
     */
    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();

        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }

            if (parcel.dataPosition() - start < size) {
                // Any nonzero int counts as true, so 2 or -1 also read as enabled. Only 0 reads as
                // false.
                this.enabled = parcel.readInt() != 0;
            }

            if (parcel.dataPosition() - start < size) {
                this.timestamp = parcel.readLong();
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
        parcel.writeInt(this.enabled ? 1 : 0);
        // The long follows the flag directly, so the offsets match the reader's guards of 8 and
        // then 16 bytes.
        parcel.writeLong(this.timestamp);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
