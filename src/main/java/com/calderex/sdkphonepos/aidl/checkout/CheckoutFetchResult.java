package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * The first five fields and updatedAt match CheckoutResult, but there is no receiptData between
 * receiptLink and updatedAt. The two types are therefore not interchangeable on the wire.
 */
public class CheckoutFetchResult implements Parcelable {

	public String checkoutId;
	public int itemsInCheckout = 0;
	public int total = 0;
	public int state;
	public String receiptLink;
	public String updatedAt;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Creator and Parcelable implementation.
	 */
	public static final Parcelable.Creator<CheckoutFetchResult> CREATOR =
			new Parcelable.Creator<CheckoutFetchResult>()
			{
				public CheckoutFetchResult createFromParcel(Parcel in)
				{
					final CheckoutFetchResult result = new CheckoutFetchResult();
					result.readFromParcel(in);
					return result;
				}

				public CheckoutFetchResult[] newArray(int size)
				{
					return new CheckoutFetchResult[size];
				}
			};

	/**
	 * A sender writing fewer fields leaves the rest at defaults: itemsInCheckout, total and state
	 * stay 0, and strings stay null.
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
				this.checkoutId = in.readString();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.itemsInCheckout = in.readInt();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.total = in.readInt();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.state = in.readInt();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.receiptLink = in.readString();
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.updatedAt = in.readString();
			}
		}
		finally
		{
			// Example: start 40 with size Integer.MAX_VALUE would wrap start plus size negative,
			// so the jump is refused.
			if (parcelableStart > Integer.MAX_VALUE - parcelableSize)
			{
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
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

		// itemsInCheckout, total and state are all ints. Swapping any two would still parse but
		// would silently mix their values.
		dest.writeString(this.checkoutId);
		dest.writeInt(this.itemsInCheckout);
		dest.writeInt(this.total);
		dest.writeInt(this.state);
		dest.writeString(this.receiptLink);

		// Writes this.updatedAt; the header is then updated with the parcelable size
		// so that a remote reader can skip past it.
		int endParcelPos = TerminalActionLogHelper.writeStringAndRewind(dest, this.updatedAt, startParcelPos);
		TerminalActionLogHelper.finishSizeHeader(dest, endParcelPos, startParcelPos, endParcelPos);
	}

}
