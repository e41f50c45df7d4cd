/*
 * Carries a checkout update across a Binder boundary as a size-prefixed block: an id, cart items,
 * tax items, a tax total and an int total. writeToParcel reserves an int header and writes the
 * fields in a fixed order. It then rewinds so the header can receive the block length.
 * readFromParcel reads that header and consumes the fields in the same order, but only while they
 * lie inside the block. Nested objects go through CheckoutParcelHelper, which puts a presence int
 * before each nullable item and a count before each list, so the field order in both methods must
 * stay identical.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

import java.util.Collection;
import java.util.List;

public class CheckoutUpdateParams implements Parcelable {
    public String checkoutId;
    public List<CartItem> cartItems;
    public List<TaxItem> taxItems;
    public TaxItem taxSum;
    /**
     * Stays 0 when a received block is too short to contain it, because readFromParcel leaves
     * unread fields at their defaults.
     */
    public int total = 0;

    public static final Parcelable.Creator<CheckoutUpdateParams> CREATOR = new Parcelable.Creator<CheckoutUpdateParams>() {
        public final CheckoutUpdateParams createFromParcel(Parcel parcel) {
            CheckoutUpdateParams params = new CheckoutUpdateParams();
            params.readFromParcel(parcel);
            return params;
        }

        public final CheckoutUpdateParams[] newArray(int parcel) {
            return new CheckoutUpdateParams[parcel];
        }
    };

    @Override
    public int describeContents() {
        // Combines the descriptor flags of every nested Parcelable by bitwise OR; the string and
        // int fields add nothing.
        int flags = this.describeContents(this.cartItems);
        flags |= this.describeContents(this.taxItems);
        flags |= this.describeContents(this.taxSum);
        return flags;
    }

    /**
     * Recurses into collections, so a list reports the union of its elements' flags; null, an
     * empty list or a non-Parcelable value yields 0.
     */
    private int describeContents(Object value) {
        if (value == null) {
            return 0;
        } else {
            int flags = 0;
            if (value instanceof Collection) {
                for (Object item : (Collection) value) {
                    flags |= this.describeContents(item);
                }

                return flags;
            } else {
                return value instanceof Parcelable ? ((Parcelable) value).describeContents() : 0;
            }
        }
    }

    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        // The header counts itself: right after reading it the cursor is 4 bytes past start, so a
        // size below 4 cannot describe a valid block.
        int size = parcel.readInt();

        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }

            // Each field is read only while the cursor is still inside the block, so a shorter
            // block from a writer with fewer fields leaves later fields at their defaults; for
            // example a size of 4 holds only the header, so checkoutId stays null and total stays
            // 0.
            if (parcel.dataPosition() - start < size) {
                this.checkoutId = parcel.readString();
                if (parcel.dataPosition() - start < size) {
                    this.cartItems = parcel.createTypedArrayList(CartItem.CREATOR);
                    if (parcel.dataPosition() - start < size) {
                        this.taxItems = parcel.createTypedArrayList(TaxItem.CREATOR);
                        if (parcel.dataPosition() - start < size) {
                            this.taxSum = (TaxItem) CheckoutParcelHelper.readParcelable(parcel, TaxItem.CREATOR);
                            if (parcel.dataPosition() - start < size) {
                                this.total = parcel.readInt();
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
            // Jumping to start + size also skips any trailing fields this reader does not know,
            // keeping the next object in the parcel aligned; an exception thrown in this finally
            // replaces any exception from the try block.
            parcel.setDataPosition(start + size);
        }
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = parcel.dataPosition();
        // Placeholder for the size header, filled in once the contents are written
        parcel.writeInt(0);
        parcel.writeString(this.checkoutId);
        CheckoutParcelHelper.writeParcelableList(parcel, this.cartItems, flags);
        CheckoutParcelHelper.writeParcelableList(parcel, this.taxItems, flags);
        CheckoutParcelHelper.writeParcelable(parcel, this.taxSum, flags);
        parcel.writeInt(this.total);
        // end - start is the block length, including the 4-byte header.
        int end = parcel.dataPosition();
        // The cursor is rewound onto the placeholder before both positions go to the helper;
        // readFromParcel relies on the header equalling end - start to skip exactly this block.
        parcel.setDataPosition(start);
        TerminalActionLogHelper.writeSizeAndSkip(parcel, end, start, end);
    }

    public static class CheckoutParcelHelper {
        /**
         * Writes -1 for a null list, otherwise the count followed by each element with its own
         * presence marker, so null elements survive; this is the layout createTypedArrayList reads
         * back in readFromParcel.
         */
        private static <T extends Parcelable> void writeParcelableListItems(Parcel parcel, List<T> list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                int size = list.size();
                parcel.writeInt(size);

                for (int i = 0; i < size; ++i) {
                    writeNullableParcelable(parcel, list.get(i), flags);
                }

            }
        }

        /**
         * Writes presence marker 1 followed by the object's own data, or 0 alone for null;
         * readNullableParcelable mirrors this.
         */
        private static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }

        public static void writeParcelableList(Parcel parcel, List<? extends Parcelable> list, int flags) {
            writeParcelableListItems(parcel, list, flags);
        }

        private static <T> T readNullableParcelable(Parcel parcel, Creator<T> creator) {
            // Any nonzero marker means an object follows, and the creator consumes its data from
            // the current position.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Returns Object through a raw Creator, so callers such as readFromParcel must cast to the
         * expected type.
         */
        public static Object readParcelable(Parcel parcel, Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            writeNullableParcelable(parcel, parcelable, flags);
        }
    }

}
