/*
 * Carries a fixed set of 35 int theme colors across a Binder parcel in a size-prefixed layout.
 * writeToParcel writes a leading int slot, then every field in declaration order, then rewinds to
 * that slot and passes the start and end positions to a logging helper. readFromParcel takes the
 * leading int as the byte length of the record, counted from its own start. It reads fields in the
 * same order only while that length has room, then jumps past the whole record. CREATOR builds a
 * fresh instance and fills it through readFromParcel, so the reader and writer must keep the same
 * field order.
 */
package com.calderex.sdkphonepos.aidl.theme;

import logging.TerminalActionLogHelper;

/**
 * Theme Colors
 */
@SuppressWarnings({"all"})
public class ThemeColors implements android.os.Parcelable {
    /**
     * Theme primary color
     */
    public int primary = 0;

    /**
     * Theme onPrimary color
     */
    public int onPrimary = 0;

    /**
     * Theme primaryContainer color
     */
    public int primaryContainer = 0;

    /**
     * Theme onPrimaryContainer color
     */
    public int onPrimaryContainer = 0;

    /**
     * Theme secondary color
     */
    public int secondary = 0;

    /**
     * Theme onSecondary color
     */
    public int onSecondary = 0;

    /**
     * Theme secondaryContainer color
     */
    public int secondaryContainer = 0;

    /**
     * Theme onSecondaryContainer color
     */
    public int onSecondaryContainer = 0;

    /**
     * Theme tertiary color
     */
    public int tertiary = 0;

    /**
     * Theme onTertiary color
     */
    public int onTertiary = 0;

    /**
     * Theme tertiaryContainer color
     */
    public int tertiaryContainer = 0;

    /**
     * Theme onTertiaryContainer color
     */
    public int onTertiaryContainer = 0;

    /**
     * Theme error color
     */
    public int error = 0;

    /**
     * Theme onError color
     */
    public int onError = 0;

    /**
     * Theme errorContainer color
     */
    public int errorContainer = 0;

    /**
     * Theme onErrorContainer color
     */
    public int onErrorContainer = 0;

    /**
     * Theme background color
     */
    public int background = 0;

    /**
     * Theme onBackground color
     */
    public int onBackground = 0;

    /**
     * Theme surface color
     */
    public int surface = 0;

    /**
     * Theme onSurface color
     */
    public int onSurface = 0;

    /**
     * Theme surfaceVariant color
     */
    public int surfaceVariant = 0;

    /**
     * Theme onSurfaceVariant color
     */
    public int onSurfaceVariant = 0;

    /**
     * Theme outline color
     */
    public int outline = 0;

    /**
     * Theme outlineVariant color
     */
    public int outlineVariant = 0;

    /**
     * Theme scrim color
     */
    public int scrim = 0;

    /**
     * Theme inverseSurface color
     */
    public int inverseSurface = 0;

    /**
     * Theme inverseOnSurface color
     */
    public int inverseOnSurface = 0;

    /**
     * Theme inversePrimary color
     */
    public int inversePrimary = 0;

    /**
     * Theme surfaceDim color
     */
    public int surfaceDim = 0;

    /**
     * Theme surfaceBright color
     */
    public int surfaceBright = 0;

    /**
     * Theme surfaceContainerLowest color
     */
    public int surfaceContainerLowest = 0;

    /**
     * Theme surfaceContainerLow color
     */
    public int surfaceContainerLow = 0;

    /**
     * Theme surfaceContainer color
     */
    public int surfaceContainer = 0;

    /**
     * Theme surfaceContainerHigh color
     */
    public int surfaceContainerHigh = 0;

    /**
     * Theme surfaceContainerHighest color
     */
    public int surfaceContainerHighest = 0;

    // Leaves every color at 0. An instance made by CREATOR keeps 0 in any field that a short
    // record does not cover.
    public ThemeColors() {
    }

    // Returns 0 because the record holds only ints, with no file descriptors or other special
    // objects.
    public int describeContents() {
        return 0;
    }

    // Fills the fields from the parcel's current position. If this instance already holds values,
    // fields past the end of a short record keep those old values and are not reset to 0.
    public final void readFromParcel(android.os.Parcel _aidl_parcel) {
        // Marks the start of the record, which is the base for every length check and for the
        // final seek.
        int _aidl_start_pos = _aidl_parcel.dataPosition();
        // The length counts these 4 bytes too, so a full record as written here is 4 + 35 × 4 =
        // 144 bytes.
        int _aidl_parcelable_size = _aidl_parcel.readInt();
        try {
            // A length below 4 cannot even cover its own prefix. The finally block still runs and
            // seeks before this exception propagates.
            if (_aidl_parcelable_size < 4) throw new android.os.BadParcelableException("Parcelable too small");
            // Each guard stops reading once the bytes consumed since the start reach the declared
            // length. With a length of 12, primary and onPrimary are read (bytes 4 to 12), and the
            // method then returns with the remaining fields untouched.
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            primary = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onPrimary = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            primaryContainer = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onPrimaryContainer = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            secondary = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onSecondary = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            secondaryContainer = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onSecondaryContainer = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            tertiary = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onTertiary = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            tertiaryContainer = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onTertiaryContainer = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            error = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onError = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            errorContainer = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onErrorContainer = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            background = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onBackground = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            surface = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onSurface = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            surfaceVariant = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            onSurfaceVariant = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            outline = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            outlineVariant = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            scrim = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            inverseSurface = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            inverseOnSurface = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            inversePrimary = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            surfaceDim = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            surfaceBright = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            surfaceContainerLowest = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            surfaceContainerLow = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            surfaceContainer = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            surfaceContainerHigh = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            // This is the last field. When the declared length is above 144, the bytes after it
            // are not read here but skipped by the seek below.
            surfaceContainerHighest = _aidl_parcel.readInt();
        } finally {
            // Checks that start plus length stays within Integer.MAX_VALUE before the sum is used
            // as a position. For example, a start of 100 with a length of Integer.MAX_VALUE - 50
            // throws here.
            if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
                throw new android.os.BadParcelableException("Overflow in the size of parcelable");
            }
            // Seeks to start plus length rather than staying where reading stopped. This leaves
            // the parcel at the next value whether the record was shorter than, equal to or longer
            // than what was read, so later reads stay aligned.
            _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
        }
    }

    // The flag is not used, and every field is written unconditionally.
    public final void writeToParcel(android.os.Parcel _aidl_parcel, int _aidl_flag) {
        int _aidl_start_pos = _aidl_parcel.dataPosition();
        // Reserves the slot for the length prefix that the reader expects at the record start. It
        // must be written first so the fields land after it.
        _aidl_parcel.writeInt(0);
        // Fields are written in exactly the order readFromParcel reads them. Adding or moving one
        // here needs the same change in the reader, and only trailing fields can be left out by
        // the reader's length check.
        _aidl_parcel.writeInt(primary);
        _aidl_parcel.writeInt(onPrimary);
        _aidl_parcel.writeInt(primaryContainer);
        _aidl_parcel.writeInt(onPrimaryContainer);
        _aidl_parcel.writeInt(secondary);
        _aidl_parcel.writeInt(onSecondary);
        _aidl_parcel.writeInt(secondaryContainer);
        _aidl_parcel.writeInt(onSecondaryContainer);
        _aidl_parcel.writeInt(tertiary);
        _aidl_parcel.writeInt(onTertiary);
        _aidl_parcel.writeInt(tertiaryContainer);
        _aidl_parcel.writeInt(onTertiaryContainer);
        _aidl_parcel.writeInt(error);
        _aidl_parcel.writeInt(onError);
        _aidl_parcel.writeInt(errorContainer);
        _aidl_parcel.writeInt(onErrorContainer);
        _aidl_parcel.writeInt(background);
        _aidl_parcel.writeInt(onBackground);
        _aidl_parcel.writeInt(surface);
        _aidl_parcel.writeInt(onSurface);
        _aidl_parcel.writeInt(surfaceVariant);
        _aidl_parcel.writeInt(onSurfaceVariant);
        _aidl_parcel.writeInt(outline);
        _aidl_parcel.writeInt(outlineVariant);
        _aidl_parcel.writeInt(scrim);
        _aidl_parcel.writeInt(inverseSurface);
        _aidl_parcel.writeInt(inverseOnSurface);
        _aidl_parcel.writeInt(inversePrimary);
        _aidl_parcel.writeInt(surfaceDim);
        _aidl_parcel.writeInt(surfaceBright);
        _aidl_parcel.writeInt(surfaceContainerLowest);
        _aidl_parcel.writeInt(surfaceContainerLow);
        _aidl_parcel.writeInt(surfaceContainer);
        _aidl_parcel.writeInt(surfaceContainerHigh);
        _aidl_parcel.writeInt(surfaceContainerHighest);
        // With a start of 0 this is 144: four bytes for the slot plus 35 ints.
        int _aidl_end_pos = _aidl_parcel.dataPosition();
        // Rewinds to the reserved slot so that the next write lands on it rather than after the
        // fields.
        _aidl_parcel.setDataPosition(_aidl_start_pos);
        // Receives the parcel positioned at the slot, together with the end and start positions.
        // The parcel's position after this call is wherever the helper leaves it.
        TerminalActionLogHelper.writeSize(_aidl_parcel, _aidl_end_pos,_aidl_start_pos,_aidl_end_pos);
    }

    // Android looks up this static field by its exact name to rebuild instances on the receiving
    // side.
    public static final android.os.Parcelable.Creator<ThemeColors> CREATOR = new android.os.Parcelable.Creator<ThemeColors>() {
        // Allocates an array of null entries, which the caller fills.
        public ThemeColors[] newArray(int _aidl_size) {
            return new ThemeColors[_aidl_size];
        }

        // Builds a default instance first, so any field past a short record's length stays 0
        // instead of holding earlier data.
        public ThemeColors createFromParcel(android.os.Parcel _aidl_parcel) {
            ThemeColors _aidl_out = new ThemeColors();
            _aidl_out.readFromParcel(_aidl_parcel);
            return _aidl_out;
        }
    };
}
