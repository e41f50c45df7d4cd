/*
 * Carries a theme across a Parcel: metadata, named binary blobs, two logo data ids, font and
 * typography lists, and light and dark colour sets. writeToParcel reserves an int at the start and
 * writes each field in a fixed order. It then rewinds to that start and calls
 * TerminalActionLogHelper with the start and end offsets. readFromParcel reads the leading int as
 * the block length and reads fields in the same order until that length is used up. It then jumps
 * to the block's end. ThemeParcelHelper supplies the nullable-object and list encodings both
 * directions share, so field order must change on both sides together.
 */
package com.calderex.sdkphonepos.aidl.theme;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

public class ThemeResult implements Parcelable {
    public ThemeMetadata metadata;
    /**
     * Encoded as an entry count, or -1 when the map is null, followed by a string key and a byte
     * array for each entry in the map's iteration order.
     */
    public Map<String, byte[]> data;
    public String logoLightDataId;
    public String logoDarkDataId;
    public List<ThemeFontConfig> displayFontFamily;
    public List<ThemeFontConfig> bodyFontFamily;
    public List<ThemeTypographyConfig> typography;
    public ThemeColors colorsLight;
    public ThemeColors colorsDark;

    public static final Parcelable.Creator<ThemeResult> CREATOR = new Parcelable.Creator<ThemeResult>() {
        @Override
        public ThemeResult createFromParcel(Parcel parcel) {
            // Fields stay null unless readFromParcel reaches them, so a short block yields a
            // partly filled result.
            ThemeResult contentValues = new ThemeResult();
            contentValues.readFromParcel(parcel);
            return contentValues;
        }
        @Override
        public ThemeResult[] newArray(int i) {
            return new ThemeResult[i];
        }
    };

    public int describeContents() {
        // ORs the flags of the nested Parcelables, so a bit set by any one part, such as
        // CONTENTS_FILE_DESCRIPTOR, is reported for the whole object; the byte map and the strings
        // add nothing.
        return describeContents(this.metadata) | describeContents(this.displayFontFamily)
                | describeContents(this.bodyFontFamily) | describeContents(this.typography)
                | describeContents(this.colorsLight) | describeContents(this.colorsDark);
    }

    /**
     * Null and non-Parcelable values give 0, and collections are walked item by item, recursing
     * into nested collections. A list with one flagged item therefore yields that item's flags.
     */
    private int describeContents(Object object) {
        if (object == null)
            return 0;
        if (object instanceof java.util.Collection) {
            int i = 0;
            for (Object item : (Collection)object)
                i |= describeContents(item);
            return i;
        }
        if (object instanceof Parcelable)
            return ((Parcelable)object).describeContents();
        return 0;
    }


    private static void writeDataEntry(Parcel aParcel, String aKey, byte[] aValue) {
        aParcel.writeString(aKey);
        aParcel.writeByteArray(aValue);
    }

    public static class ThemeParcelHelper {

        public static void writeParcelableList(Parcel parcel, List list, int flags) {
            writeParcelableListItems(parcel, list, flags);
        }

        public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            writeNullableParcelableItem(parcel, parcelable, flags);
        }

        private static <T> T readNullableFrom(Parcel parcel, Parcelable.Creator<T> creator) {
            // Reads the presence marker written by writeNullableParcelableItem: 0 means null with
            // nothing following, and any other value means the object's own fields come next.
            if (parcel.readInt() != 0)
                return creator.createFromParcel(parcel);
            return null;
        }

        private static <T extends Parcelable> void writeParcelableListItems(Parcel parcel, List<T> list, int flags) {
            if (list == null) {
                // -1 lets a reader tell a null list from an empty one, whose count is 0; each item
                // after the count carries its own 1 or 0 presence marker.
                parcel.writeInt(-1);
                return;
            }
            int i = list.size();
            parcel.writeInt(i); int j;
            for (j = 0; j < i; j++)
                writeNullableParcelableItem(parcel, list.get(j), flags);
        }

        private static <T extends Parcelable> void writeNullableParcelableItem(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }

        public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) { return readNullableFrom(parcel, creator); }
    }

    public final void writeToParcel(Parcel aParcel, int aFlags) {
        // Start of this block; the length read back by readFromParcel is measured from here and
        // includes the reserved int.
        int size = aParcel.dataPosition();
        // placeholder for the total size, filled in at the end
        aParcel.writeInt(0);
        ThemeParcelHelper.writeNullableParcelable(aParcel, this.metadata, aFlags);
        if (this.data == null) {
            aParcel.writeInt(-1);
        } else {
            aParcel.writeInt(this.data.size());
            this.data.forEach((key, value) -> writeDataEntry(aParcel, key, value));
        }
        aParcel.writeString(this.logoLightDataId);
        aParcel.writeString(this.logoDarkDataId);
        ThemeParcelHelper.writeParcelableList(aParcel, this.displayFontFamily, aFlags);
        ThemeParcelHelper.writeParcelableList(aParcel, this.bodyFontFamily, aFlags);
        ThemeParcelHelper.writeParcelableList(aParcel, this.typography, aFlags);
        ThemeParcelHelper.writeNullableParcelable(aParcel, this.colorsLight, aFlags);
        ThemeParcelHelper.writeNullableParcelable(aParcel, this.colorsDark, aFlags);
        int aPos = aParcel.dataPosition();
        // Rewinds to the reserved int, so the position sits there when the helper is called with
        // the end offset aPos and the start offset size.
        aParcel.setDataPosition(size);
        TerminalActionLogHelper.writeParcelableSize(aParcel, aPos, size, aPos);
    }

    public final void readFromParcel(Parcel aParcel) {
        int size = aParcel.dataPosition();
        int aSize = aParcel.readInt();
        try {
            // A valid length covers at least the 4-byte length int itself, so anything smaller is
            // rejected; the finally block still runs.
            if (aSize < 4)
                throw new BadParcelableException("Parcelable too small");
            // Each check compares the bytes consumed since the start with the declared length. A
            // block written with fewer fields therefore stops early and leaves later fields null.
            // E.g. start 100, length 40: once metadata ends at position 140, reading stops.
            if (aParcel.dataPosition() - size >= aSize) {
                return;
            }
            this.metadata = (ThemeMetadata)ThemeParcelHelper.readNullableParcelable(aParcel, ThemeMetadata.CREATOR);
            if (aParcel.dataPosition() - size >= aSize) {
                return;
            }
            int i = aParcel.readInt();
            // A negative count gives a null map, and IntStream.range with a negative end is empty,
            // so no entries are read or put.
            this.data = (i < 0) ? null : new HashMap<>();
            IntStream.range(0, i).forEach(index -> {
                String aKey = aParcel.readString();
                byte[] aValue = aParcel.createByteArray();
                data.put(aKey, aValue);
            });
            if (aParcel.dataPosition() - size >= aSize) {
                return;
            }
            this.logoLightDataId = aParcel.readString();
            if (aParcel.dataPosition() - size >= aSize) {
                return;
            }
            this.logoDarkDataId = aParcel.readString();
            if (aParcel.dataPosition() - size >= aSize) {
                return;
            }
            this.displayFontFamily = aParcel.createTypedArrayList(ThemeFontConfig.CREATOR);
            if (aParcel.dataPosition() - size >= aSize) {
                return;
            }
            this.bodyFontFamily = aParcel.createTypedArrayList(ThemeFontConfig.CREATOR);
            if (aParcel.dataPosition() - size >= aSize) {
                return;
            }
            this.typography = aParcel.createTypedArrayList(ThemeTypographyConfig.CREATOR);
            if (aParcel.dataPosition() - size >= aSize) {
                return;
            }
            this.colorsLight = (ThemeColors)ThemeParcelHelper.readNullableParcelable(aParcel, ThemeColors.CREATOR);
            if (aParcel.dataPosition() - size >= aSize) {
                return;
            }
            this.colorsDark = (ThemeColors)ThemeParcelHelper.readNullableParcelable(aParcel, ThemeColors.CREATOR);
        } finally {
            // always skip to the end of this parcelable, even on error
            if (size > Integer.MAX_VALUE - aSize) {
                throw new BadParcelableException("Overflow in the size of parcelable");
            }
            // Jumping to start plus declared length skips any trailing fields this code does not
            // read, which keeps the parcel in step for whatever follows. The check above first
            // rejects a sum that would overflow int, e.g. start 100 with length Integer.MAX_VALUE.
            aParcel.setDataPosition(size + aSize);
        }
    }
}
