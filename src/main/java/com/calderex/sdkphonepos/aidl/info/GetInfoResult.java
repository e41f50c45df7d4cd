/*
 * Bundles a terminal id with four optional nested info objects so they can cross a Parcel, for
 * example as the payload of IGetInfoCallback.onSuccess. The block starts with a length int and
 * holds terminalId followed by each nested object behind an int presence marker written by
 * ParcelableHelper. readFromParcel stops once the block is used up and then jumps to its end, so a
 * shorter or longer block still leaves the parcel positioned after it. writeParcelable and
 * readParcelable must be called in matching order because each one consumes a marker.
 */
package com.calderex.sdkphonepos.aidl.info;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Contains general information about the terminal.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class GetInfoResult implements Parcelable {
    /** terminal id */
    public String terminalId;

    /** terminal type and version info */
    public GeneralInfo generalInfo;

    /** terminal options info */
    public OptionInfo optionInfo;

    /** terminal session info */
    public SessionInfo sessionInfo;

    /** terminal port info */
    public PortInfo portInfo;

    @Override
    public int describeContents() {
        // The nested objects' flags are ORed, so a flag such as the file descriptor bit reported
        // by any one of them is reported for the whole result.
        return  describeContents(generalInfo) |
                describeContents(optionInfo) |
                describeContents(sessionInfo) |
                describeContents(portInfo);
    }

    // Returns 0 for null and for any non-Parcelable object, so the OR above still works while some
    // fields are unset.
    private int  describeContents(Object o) {
        if (o == null) {
            return 0;
       }
        if (o instanceof Parcelable) {
            return ((Parcelable) o).describeContents();
        }
        return 0;
    }

    public final void readFromParcel(Parcel in) {
        int startPosition = in.dataPosition();
        // Same format as the other blocks: the length counts from startPosition and includes its
        // own 4-byte int.
        int blockSize = in.readInt();
        try {
            if (blockSize < 4)
                throw new BadParcelableException("Parcelable too small");
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            terminalId = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            // readParcelable first consumes the int presence marker. A marker of 0 yields null
            // without calling GeneralInfo.CREATOR.
            generalInfo = ParcelableHelper.readParcelable(in, GeneralInfo.CREATOR);
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            optionInfo = ParcelableHelper.readParcelable(in, OptionInfo.CREATOR);
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            sessionInfo = ParcelableHelper.readParcelable(in, SessionInfo.CREATOR);
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            portInfo = ParcelableHelper.readParcelable(in, PortInfo.CREATOR);
        } finally {
            // Jumping to the block end discards whatever this reader did not consume. A length
            // whose sum would pass Integer.MAX_VALUE is rejected.
            if (startPosition <= Integer.MAX_VALUE - blockSize) {
                in.setDataPosition(startPosition + blockSize);
            } else {
                throw new BadParcelableException("Overflow in the size of parcelable");
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int blockSizePosition = dest.dataPosition();
        // Reserved slot for the block length, which readers expect to count the bytes from
        // blockSizePosition to endPosition.
        dest.writeInt(0);
        dest.writeString(terminalId);
        ParcelableHelper.writeParcelable(dest, generalInfo, flags);
        ParcelableHelper.writeParcelable(dest, optionInfo, flags);
        ParcelableHelper.writeParcelable(dest, sessionInfo, flags);
        ParcelableHelper.writeParcelable(dest, portInfo, flags);
        // The end is recorded before the position moves back onto the reserved slot. endPosition
        // and the slot position are then handed to the helper.
        int endPosition = dest.dataPosition();
        dest.setDataPosition(blockSizePosition);
        TerminalActionLogHelper.writeBlockSize(dest, endPosition, blockSizePosition, endPosition);
    }

    public static final Creator<GetInfoResult> CREATOR = new Creator<GetInfoResult>() {
        @Override
        public GetInfoResult createFromParcel(Parcel in) {
            GetInfoResult result = new GetInfoResult();
            result.readFromParcel(in);
            return result;
        }

        @Override
        public GetInfoResult[] newArray(int size) {
            return new GetInfoResult[size];
        }
    };

    /** Internal */
    public static class ParcelableHelper {
        /**
         * Writes a 1 followed by the object's own data, or a lone 0 for null.
         */
        public static void writeParcelable(Parcel out, Parcelable value, int flags) {
            writeNullableParcelable(out, value, flags);
        }

        public static <T> T readParcelable(Parcel in, Creator<T> creator) {
            return readNullableParcelable(in, creator);
        }

        private static  <T extends Parcelable>  void writeNullableParcelable(Parcel out, T value, int flags) {
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, flags);
            } else {
                out.writeInt(0);
            }
        }

        /**
         * Any nonzero marker counts as present. For example, marker 1 makes
         * creator.createFromParcel read from the position right after the marker.
         */
        private static <T> T readNullableParcelable(Parcel in, Creator<T> creator) {
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            } else {
                return null;
            }
        }
    }
}
