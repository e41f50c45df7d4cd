/*
 * Carries a list of stock items across a Binder call inside a length-prefixed block. The list is
 * the only field, and each element is written and rebuilt through StockItem's own parcel code. The
 * size header lets the reader skip any bytes written after the list and land on the next value in
 * the parcel.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

import java.util.List;

/**
 * Outcome of checkoutStock. The list is written as a count (-1 for null) and each item
 * behind a 1/0 presence int, the layout createTypedArrayList reads.
 */
public class CheckoutStockResult implements Parcelable {
    public List<StockItem> stock;

    public static final Parcelable.Creator<CheckoutStockResult> CREATOR = new Parcelable.Creator<CheckoutStockResult>() {
        public final CheckoutStockResult createFromParcel(Parcel parcel) {
            CheckoutStockResult result = new CheckoutStockResult();
            result.readFromParcel(parcel);
            return result;
        }

        public final CheckoutStockResult[] newArray(int size) {
            return new CheckoutStockResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list is read only if the block holds more than its four-byte header. With size 4 the
     * stock field stays null rather than becoming an empty list.
     */
    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();

        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }

            if (parcel.dataPosition() - start < size) {
                // A written null list comes back as null and an empty one as an empty ArrayList,
                // so the two stay distinct for the receiver.
                this.stock = parcel.createTypedArrayList(StockItem.CREATOR);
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
        // End is taken after every item has been written, so the header covers the count and all
        // item bytes.
        int start = parcel.dataPosition();
        // Placeholder for the size header, filled in once the contents are written
        parcel.writeInt(0);
        parcel.writeTypedList(this.stock);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }
}
