package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Uses the same size-prefixed layout as the other checkout parcelables: an int header including
 * its own 4 bytes, then the fields.
 */
public class CartProduct implements Parcelable {

	public String name;
	public int quantity = 0;
	public String currency;
	public double grossPrice = 0.0;
	public double taxRate = 0.0;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Creator and Parcelable implementation.
	 */
	public static final Parcelable.Creator<CartProduct> CREATOR =
			new Parcelable.Creator<CartProduct>()
			{
				public CartProduct createFromParcel(Parcel in)
				{
					final CartProduct result = new CartProduct();
					result.readFromParcel(in);
					return result;
				}

				public CartProduct[] newArray(int size)
				{
					return new CartProduct[size];
				}
			};

	/**
	 * If the declared size ends before grossPrice, both grossPrice and taxRate stay 0.0, and name,
	 * currency or quantity keep their defaults when they lie past it too.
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
				this.currency = in.readString();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.grossPrice = in.readDouble();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.taxRate = in.readDouble();
			}
		}
		finally
		{
			if (parcelableStart > Integer.MAX_VALUE - parcelableSize)
			{
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
			// Skips to start plus size whatever was read, so a sender appending fields after
			// taxRate stays readable here.
			in.setDataPosition(parcelableStart + parcelableSize);
		}
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		int startParcelPos = dest.dataPosition();

		// Since we do not know the required size of the parcelable beforehand, we write
		// 0 as placeholder for the size header, which is filled in once all fields
		// have been written.
		dest.writeInt(0);

		dest.writeString(this.name);
		dest.writeInt(this.quantity);
		dest.writeString(this.currency);
		// Doubles take 8 bytes each and are read back by position. Reordering them or changing
		// their type breaks the reader.
		dest.writeDouble(this.grossPrice);
		dest.writeDouble(this.taxRate);

		// When we know how large the parcelable section of the data in the Parcel
		// the header can be updated with the parcelable size so that a remote
		// reader can skip past it.
		int endParcelPos = dest.dataPosition();
		// endParcelPos is captured first because moving back to the header discards the current
		// write position.
		dest.setDataPosition(startParcelPos);
		TerminalActionLogHelper.finishSizeHeader(dest, endParcelPos, startParcelPos, endParcelPos);
	}

}
