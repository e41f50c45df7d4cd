/*
 * Parcels a key and a float size, in that order, as a size-prefixed block. readFromParcel, reached
 * through CREATOR, reads each field only while the position is still within the block and always
 * finishes at start + size. Both older and newer writers therefore parse.
 */
package com.calderex.sdkphonepos.aidl.theme;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * One typography size of ThemeResult: key is the style's position from 0 (displayLarge) to
 * 14 (labelSmall), size its size.
 */
public class ThemeTypographyConfig implements Parcelable {
    public int key;
    public float size;

    public static final Parcelable.Creator<ThemeTypographyConfig> CREATOR = new Parcelable.Creator<ThemeTypographyConfig>() {
        public final ThemeTypographyConfig createFromParcel(Parcel parcel) {
            ThemeTypographyConfig result = new ThemeTypographyConfig();
            result.readFromParcel(parcel);
            return result;
        }

        public final ThemeTypographyConfig[] newArray(int size) {
            return new ThemeTypographyConfig[size];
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

            // A current writer's block is 12 bytes: header, key and size at 4 bytes each. After
            // the header, 4 < 12 reads key and 8 < 12 reads size, and the finally step lands at
            // start + 12. A block of 8 leaves size at 0.0f.
            if (parcel.dataPosition() - start < size) {
                this.key = parcel.readInt();
            }

            if (parcel.dataPosition() - start < size) {
                this.size = parcel.readFloat();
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
        // Must stay in readFromParcel's order; new fields go after size so that old readers stop
        // before them.
        parcel.writeInt(this.key);
        parcel.writeFloat(this.size);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
