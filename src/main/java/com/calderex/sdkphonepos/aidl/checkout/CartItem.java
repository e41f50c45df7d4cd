/*
 * Carries one cart line across a Binder boundary as a Parcelable. writeToParcel writes an int size
 * header and then the fields in a fixed order, and readFromParcel reads them back in that same
 * order, so adding or moving a field means changing both methods together. The reader takes only
 * the fields that fit inside the declared size and then jumps to the end. A payload with fewer
 * fields leaves the rest at their defaults, and extra trailing fields are skipped.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

public class CartItem implements Parcelable {

	public String eanCode;
	public String productId;
	public String name;
	public int quantity = 0;
	public int price = 0;
	public String currency;
	public boolean discountedPrice = false;
	public boolean rewardCardPrice = false;
	public int taxRate = 0;
	public String taxCategory;
	public String updatedAt;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Creator and Parcelable implementation.
	 */
	public static final Parcelable.Creator<CartItem> CREATOR =
			new Parcelable.Creator<CartItem>()
			{
				public CartItem createFromParcel(Parcel in)
				{
					final CartItem result = new CartItem();
					result.readFromParcel(in);
					return result;
				}

				public CartItem[] newArray(int size)
				{
					return new CartItem[size];
				}
			};

	/**
	 * The size header counts bytes from parcelableStart, including the header itself. For example,
	 * a header of 4 covers only the header, so no field is read and every field keeps its initial
	 * value.
	 */
	public final void readFromParcel(Parcel in)
	{
		int parcelableStart = in.dataPosition();
		int parcelableSize = in.readInt();
		try
		{
			// Fields are only read while the declared parcelable size has not been consumed.
			if (parcelableSize < 4) // 4 = sizeof(int)
			{
				throw new BadParcelableException("Parcelable too small");
			}

			// Each guard compares the bytes consumed so far with the declared size; once they
			// meet, this field and all later ones are left unread.
			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.eanCode = in.readString();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.productId = in.readString();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.name = in.readString();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.quantity = in.readInt();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.price = in.readInt();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.currency = in.readString();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				// Booleans travel as ints: writeToParcel sends 1 or 0, and any nonzero value reads
				// back as true.
				this.discountedPrice = in.readInt() != 0;
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.rewardCardPrice = in.readInt() != 0;
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.taxRate = in.readInt();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.taxCategory = in.readString();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.updatedAt = in.readString();
			}
		}
		finally
		{
			// The check comes before the addition so that parcelableStart + parcelableSize cannot
			// wrap past Integer.MAX_VALUE into a negative position.
			if (parcelableStart > Integer.MAX_VALUE - parcelableSize)
			{
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
			// This runs in finally, so even when fewer fields were read, the parcel is left just
			// past this item and the next value in the enclosing parcel is read from the right
			// offset.
			in.setDataPosition(parcelableStart + parcelableSize);
		}
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		// The start offset is kept so that the placeholder header written next can be patched with
		// the final size.
		int startParcelPos = dest.dataPosition();

		// Since we do not know the required size of the parcelable beforehand, we write
		// 0 as placeholder for the size header, which is filled in once all fields
		// have been written.
		dest.writeInt(0);

		dest.writeString(this.eanCode);
		dest.writeString(this.productId);
		dest.writeString(this.name);
		dest.writeInt(this.quantity);
		dest.writeInt(this.price);
		dest.writeString(this.currency);
		dest.writeInt((this.discountedPrice ? 1 : 0));
		dest.writeInt((this.rewardCardPrice ? 1 : 0));
		dest.writeInt(this.taxRate);
		dest.writeString(this.taxCategory);

		// Writes this.updatedAt; the header is then updated with the parcelable size
		// so that a remote reader can skip past it.
		int endParcelPos = TerminalActionLogHelper.writeStringAndRewind(dest, this.updatedAt, startParcelPos);
		TerminalActionLogHelper.finishSizeHeader(dest, endParcelPos, startParcelPos, endParcelPos);
	}

}
