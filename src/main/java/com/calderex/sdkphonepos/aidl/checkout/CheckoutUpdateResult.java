/*
 * Carries the outcome of a checkout update as a size-prefixed block, in the same layout as
 * CheckoutUpdateParams: an id, an item count, a total, an int state and an updatedAt string.
 * readFromParcel consumes the five fields in write order while they fit inside the declared size,
 * then jumps to the block end. This keeps readers and writers with differing field counts aligned.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

public class CheckoutUpdateResult implements Parcelable {
    public String checkoutId;
    public int itemsInCheckout = 0;
    public int total = 0;
    public int state;
    public String updatedAt;

    public static final Parcelable.Creator<CheckoutUpdateResult> CREATOR = new Parcelable.Creator<CheckoutUpdateResult>() {
        public final CheckoutUpdateResult createFromParcel(Parcel parcel) {
            CheckoutUpdateResult result = new CheckoutUpdateResult();
            result.readFromParcel(parcel);
            return result;
        }

        public final CheckoutUpdateResult[] newArray(int parcel) {
            return new CheckoutUpdateResult[parcel];
        }
    };

    @Override
    public int describeContents() {
        // There are no nested objects or descriptors here, so the flags are always 0.
        return 0;
    }

    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();

        try {
            // The size includes its own 4-byte header, so a value below 4 can never be valid.
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }

            // Fields missing from a short block keep their defaults: 0 for the counters and null
            // for the strings; state has no initializer, so it also stays 0.
            if (parcel.dataPosition() - start < size) {
                this.checkoutId = parcel.readString();
                if (parcel.dataPosition() - start < size) {
                    this.itemsInCheckout = parcel.readInt();
                    if (parcel.dataPosition() - start < size) {
                        this.total = parcel.readInt();
                        if (parcel.dataPosition() - start < size) {
                            this.state = parcel.readInt();
                            if (parcel.dataPosition() - start < size) {
                                this.updatedAt = parcel.readString();
                            }
                        }
                    }
                }
            }
        } finally {
            // Always move past the whole written block, even when reading stopped early or failed
            if (start > Integer.MAX_VALUE - size) {
                throw new BadParcelableException("Overflow in the size of parcelable");
            }
            // Seeking to the declared end skips any fields this reader does not know and leaves
            // the cursor where the next object begins.
            parcel.setDataPosition(start + size);
        }
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = parcel.dataPosition();
        // Placeholder for the size header, filled in once the contents are written
        parcel.writeInt(0);
        parcel.writeString(this.checkoutId);
        parcel.writeInt(this.itemsInCheckout);
        parcel.writeInt(this.total);
        parcel.writeInt(this.state);
        // updatedAt is the last field and is passed to the helper together with start; the value
        // returned serves as the block end, and the header must come out as end - start for
        // readFromParcel to skip the whole block.
        int end = TerminalActionLogHelper.writeStringAndRewind(parcel, this.updatedAt, start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
