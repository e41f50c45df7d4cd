/*
 * Parcels one font entry as a size header followed by dataId, weight and style, in that order.
 * readFromParcel reads the fields back in the same order, each only while the position is still
 * inside the block, and then always jumps to the block's end. CREATOR creates an instance and
 * fills it that way.
 */
package com.calderex.sdkphonepos.aidl.theme;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * One font of a ThemeResult font family: the key of its bytes in ThemeResult.data, its
 * weight, and its style (1 italic, 0 any other).
 */
public class ThemeFontConfig implements Parcelable {
    public String dataId;
    public int weight;
    public int style;

    public static final Parcelable.Creator<ThemeFontConfig> CREATOR = new Parcelable.Creator<ThemeFontConfig>() {
        public final ThemeFontConfig createFromParcel(Parcel parcel) {
            ThemeFontConfig result = new ThemeFontConfig();
            result.readFromParcel(parcel);
            return result;
        }

        public final ThemeFontConfig[] newArray(int size) {
            return new ThemeFontConfig[size];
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

            // Each field is read only if it starts inside the block. A block from a writer that
            // sent dataId alone leaves weight and style at 0, and the extra bytes of a longer
            // block are skipped in the finally step.
            if (parcel.dataPosition() - start < size) {
                this.dataId = parcel.readString();
            }

            if (parcel.dataPosition() - start < size) {
                this.weight = parcel.readInt();
            }

            if (parcel.dataPosition() - start < size) {
                this.style = parcel.readInt();
            }
        } finally {
            // Always move past the whole written block, even when reading stopped early or failed
            if (start > Integer.MAX_VALUE - size) {
                // For example, start 40 and size 32 end at 72. A negative size, or one that would
                // carry start + size past Integer.MAX_VALUE, throws here.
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
        // Field order must match readFromParcel. Appending new fields at the end keeps older
        // readers working, because they stop at their last field and jump by size.
        parcel.writeString(this.dataId);
        parcel.writeInt(this.weight);
        parcel.writeInt(this.style);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
