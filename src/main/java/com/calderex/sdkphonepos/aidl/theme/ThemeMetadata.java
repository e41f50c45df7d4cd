/*
 * Parcels the appLabelAndIconIdentifier string inside a size-prefixed block. writeToParcel writes
 * the header placeholder and the string, then has the header filled. readFromParcel, run by
 * CREATOR, reads the string only when it lies inside the block and always ends at the block's end.
 */
package com.calderex.sdkphonepos.aidl.theme;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Metadata of ThemeResult.
 */
public class ThemeMetadata implements Parcelable {
    public String appLabelAndIconIdentifier;

    public static final Parcelable.Creator<ThemeMetadata> CREATOR = new Parcelable.Creator<ThemeMetadata>() {
        public final ThemeMetadata createFromParcel(Parcel parcel) {
            ThemeMetadata result = new ThemeMetadata();
            result.readFromParcel(parcel);
            return result;
        }

        public final ThemeMetadata[] newArray(int size) {
            return new ThemeMetadata[size];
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

            // A block of size 4, the header alone, leaves appLabelAndIconIdentifier null. For a
            // block from a writer with extra fields, reading stops after the string and the rest
            // is skipped.
            if (parcel.dataPosition() - start < size) {
                this.appLabelAndIconIdentifier = parcel.readString();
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
        parcel.writeString(this.appLabelAndIconIdentifier);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
