/*
 * Holds two ints, port and timeout, for a Binder call as a block with a leading size header.
 * Writer and reader agree on the order port then timeout. The reader takes each int only while the
 * header's size shows room for it, leaving the other at 0.
 */
package com.calderex.sdkphonepos.aidl.info;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Terminal port info of GetInfoResult.
 */
public class PortInfo implements Parcelable {
    /**
     * Both ints are sent as they are, with no range check on either side.
     */
    public int port;
    public int timeout;

    public PortInfo() {
    }

    public PortInfo(int port, int timeout) {
        this.port = port;
        this.timeout = timeout;
    }

    public static final Parcelable.Creator<PortInfo> CREATOR = new Parcelable.Creator<PortInfo>() {
        public final PortInfo createFromParcel(Parcel parcel) {
            PortInfo result = new PortInfo();
            result.readFromParcel(parcel);
            return result;
        }

        public final PortInfo[] newArray(int size) {
            return new PortInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A full block is 12 bytes: the header plus two ints. A block of size 8 yields port only and
     * leaves timeout at 0, and size 4 leaves both at 0.
     */
    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();

        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }

            if (parcel.dataPosition() - start < size) {
                this.port = parcel.readInt();
            }

            if (parcel.dataPosition() - start < size) {
                this.timeout = parcel.readInt();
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
        // Only after both ints are written is end taken, so the header covers 12 bytes for this
        // layout.
        int start = parcel.dataPosition();
        // Placeholder for the size header, filled in once the contents are written
        parcel.writeInt(0);
        parcel.writeInt(this.port);
        parcel.writeInt(this.timeout);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
