/*
 * Carries a checkout id, a state number and a last-change string across a Binder call as one
 * length-prefixed block. writeToParcel puts the three values after a four-byte header in a fixed
 * order. readFromParcel reads them back in that same order, taking each one only while the
 * header's size shows bytes remain, then jumps to the end of the block. Both methods must keep the
 * same field order, and a new field can only go at the end.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Outcome of checkoutCreate: the new checkout, its state as the aidl number of
 * AppCartCheckoutState, and when it was last changed.
 */
public class CheckoutCreateResult implements Parcelable {
    public String checkoutId;
    public int state;
    public String updatedAt;

    public static final Parcelable.Creator<CheckoutCreateResult> CREATOR = new Parcelable.Creator<CheckoutCreateResult>() {
        public final CheckoutCreateResult createFromParcel(Parcel parcel) {
            CheckoutCreateResult result = new CheckoutCreateResult();
            result.readFromParcel(parcel);
            return result;
        }

        public final CheckoutCreateResult[] newArray(int size) {
            return new CheckoutCreateResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each guard compares the bytes consumed since start, header included, with size. With size 4
     * nothing is read and the fields keep null, 0 and null. A block that ends right after
     * checkoutId leaves state and updatedAt at their defaults.
     */
    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();

        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }

            if (parcel.dataPosition() - start < size) {
                this.checkoutId = parcel.readString();
            }

            if (parcel.dataPosition() - start < size) {
                this.state = parcel.readInt();
            }

            if (parcel.dataPosition() - start < size) {
                this.updatedAt = parcel.readString();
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
        // A null checkoutId or updatedAt goes out from Parcel.writeString as a -1 length and comes
        // back from readString as null, so nulls survive the round trip.
        int start = parcel.dataPosition();
        // Placeholder for the size header, filled in once the contents are written
        parcel.writeInt(0);
        parcel.writeString(this.checkoutId);
        parcel.writeInt(this.state);
        parcel.writeString(this.updatedAt);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
