/*
 * Holds terminal option settings as ints and flags, and moves them across a Parcel in the same
 * size-prefixed block format as the other info types. writeToParcel writes a length placeholder
 * followed by eleven 4-byte ints, with booleans written as 1 or 0. readFromParcel reads them back
 * in the same order, stopping once the block is used up, and then seeks to the block's end.
 * GetInfoResult reads this type through OptionInfo.CREATOR behind a presence marker, and that
 * CREATOR always fills a freshly constructed instance.
 */
package com.calderex.sdkphonepos.aidl.info;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Terminal options.
 */
@SuppressWarnings("WeakerAccess")
public class OptionInfo implements Parcelable {
    /** attestation provider */
    public int attestationProvider;

    /** screen orientation */
    public int screenOrientation;

    /** NFC reader platform sounds */
    public boolean nfcReaderPlatformSoundsEnabled;

    /** adaptive UI */
    public boolean adaptiveUiEnabled;

    /** terminal brightness mode */
    public int brightnessMode;

    /** NFC image position */
    public int nfcImagePosition;

    /** terminal theme mode */
    public int terminalTheme;

    /** second display  */
    public boolean secondaryDisplayEnabled;

    /** deep link api  */
    public boolean deepLinkApiEnabled;

    /** language  */
    public int language;

    /** show card schemes  */
    public boolean showCardSchemes;

    /**
     * These false values, together with the int fields' default 0, are what a shorter block leaves
     * in place when reading stops early.
     */
    public OptionInfo () {
        nfcReaderPlatformSoundsEnabled = false;
        adaptiveUiEnabled = false;
        secondaryDisplayEnabled = false;
        deepLinkApiEnabled = false;
        showCardSchemes = false;
    }

    @Override
    public int describeContents() {
        // Only plain ints are written, so no special content flags are reported.
        return 0;
    }

    public final void readFromParcel(Parcel in) {
        int startPosition = in.dataPosition();
        // The length int counts from startPosition and includes its own 4 bytes; a full block from
        // writeToParcel is 4 + 11 × 4 = 48.
        int blockSize = in.readInt();
        try {
            if (blockSize < 4)
                throw new BadParcelableException("Parcelable too small");
            // Every field is one 4-byte int. For example, with blockSize 12 the reader consumes
            // the length (4), then reads attestationProvider (8) and screenOrientation (12), then
            // returns. Everything after that keeps its constructor default.
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            attestationProvider = in.readInt();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            screenOrientation = in.readInt();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            // Any nonzero int reads as true, not just 1.
            nfcReaderPlatformSoundsEnabled = in.readInt() != 0;
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            adaptiveUiEnabled = in.readInt() != 0;
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            brightnessMode = in.readInt();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            nfcImagePosition = in.readInt();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            terminalTheme = in.readInt();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            secondaryDisplayEnabled = in.readInt() != 0;
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            deepLinkApiEnabled = in.readInt() != 0;
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            language = in.readInt();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            showCardSchemes = in.readInt() != 0;
        } finally {
            // For example, a 56-byte block from a writer with two extra ints has its last 8 bytes
            // skipped here. Lengths whose end would exceed Integer.MAX_VALUE are rejected.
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
        // Reserved slot for the block length. The field order below must match readFromParcel
        // exactly, since the reader has no field tags.
        dest.writeInt(0);
        dest.writeInt(attestationProvider);
        dest.writeInt(screenOrientation);
        dest.writeInt(nfcReaderPlatformSoundsEnabled ? 1 : 0);
        dest.writeInt(adaptiveUiEnabled ? 1 : 0);
        dest.writeInt(brightnessMode);
        dest.writeInt(nfcImagePosition);
        dest.writeInt(terminalTheme);
        dest.writeInt(secondaryDisplayEnabled ? 1 : 0);
        dest.writeInt(deepLinkApiEnabled ? 1 : 0);
        dest.writeInt(language);
        dest.writeInt(showCardSchemes ? 1 : 0);
        // The end is recorded before moving back to the reserved slot, and both positions go to
        // the helper.
        int endPosition = dest.dataPosition();
        dest.setDataPosition(blockSizePosition);
        TerminalActionLogHelper.writeBlockSize(dest, endPosition, blockSizePosition, endPosition);
    }

    public static final Creator<OptionInfo> CREATOR = new Creator<OptionInfo>() {
        @Override
        public OptionInfo createFromParcel(Parcel in) {
            // Reading into a new instance means fields missing from a short block hold the
            // constructor's defaults.
            OptionInfo result = new OptionInfo();
            result.readFromParcel(in);
            return result;
        }

        @Override
        public OptionInfo[] newArray(int size) {
            return new OptionInfo[size];
        }
    };
}
