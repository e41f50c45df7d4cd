package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Like CheckoutFetchResult, plus an optional ReceiptData between receiptLink and updatedAt. The
 * size header lets readers skip fields they do not know.
 */
public class CheckoutResult implements Parcelable {

	public String checkoutId;
	public int itemsInCheckout = 0;
	public int total = 0;
	public int state;
	public String receiptLink;
	public ReceiptData receiptData;
	public String updatedAt;

	@Override
	public int describeContents() {
		// Reports receiptData's content flags so a descriptor inside the receipt shows up at this
		// level. A null receipt gives 0.
		return describeContents(receiptData);
	}
	private int describeContents(Object object)
	{
		if (object == null) {
			return 0;
		}
		if (object instanceof Parcelable) {
			return ((Parcelable) object).describeContents();
		}
		return 0;
	}

	/**
	 * Creator and Parcelable implementation.
	 */
	public static final Parcelable.Creator<CheckoutResult> CREATOR =
			new Parcelable.Creator<CheckoutResult>()
			{
				public CheckoutResult createFromParcel(Parcel in)
				{
					final CheckoutResult result = new CheckoutResult();
					result.readFromParcel(in);
					return result;
				}

				public CheckoutResult[] newArray(int size)
				{
					return new CheckoutResult[size];
				}
			};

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
				// The nested read advances the position by the receipt's own length. The updatedAt
				// check below therefore depends on ReceiptData consuming exactly what it wrote.
				this.receiptData = (ReceiptData)ParcelableHelper.readTypedParcelable(in, ReceiptData.CREATOR);
			}

			if (in.dataPosition()-parcelableStart < parcelableSize)
			{
				this.updatedAt = in.readString();
			}
		}
		finally
		{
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

		dest.writeString(this.checkoutId);
		dest.writeInt(this.itemsInCheckout);
		dest.writeInt(this.total);
		dest.writeInt(this.state);
		dest.writeString(this.receiptLink);
		// Writes a 1 before a present receipt and only a 0 when it is null. The reader expects
		// this flag in this exact slot, just before updatedAt.
		ParcelableHelper.writeTypedParcelable(dest, this.receiptData, flags);

		// Writes this.updatedAt; the header is then updated with the parcelable size
		// so that a remote reader can skip past it.
		int endParcelPos = TerminalActionLogHelper.writeStringAndRewind(dest, this.updatedAt, startParcelPos);
		TerminalActionLogHelper.finishSizeHeader(dest, endParcelPos, startParcelPos, endParcelPos);
	}

	/**
	 * Utility class for reading and writing typed parcelables inline in other
	 * parcelables.
	 */
	public static class ParcelableHelper
	{
		/**
		 * Writes a presence flag followed by the supplied object, or only 0 when it is null.
		 *
		 * @param parcel The destination for the marshalled object.
		 * @param obj The object to write to a Parcel.
		 * @param mode flags to use when marshalling obj to the parcel.
		 */
		public static void writeTypedParcelable(Parcel parcel, Parcelable obj, int mode)
		{
			writeTypedObject(parcel, obj, mode);
		}

		/**
		 * Creates an object of the supplied type from the Parcel and returns the
		 * instance.
		 *
		 * @param parcel The parcel containing the marshalled object.
		 * @param creator corresponding to the object held in the Parcel
		 * @return The object instance, or null if none was written
		 */
		public static Object readTypedParcelable(Parcel parcel, Parcelable.Creator creator)
		{
			return readTypedObject(parcel, creator);
		}

		private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator)
		{
			// Any non-zero flag counts as present, matching the 1 written below. A 0 returns null
			// and consumes only the flag.
			if (parcel.readInt() != 0)
			{
				return creator.createFromParcel(parcel);
			}
			return null;
		}

		private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T obj, int mode)
		{
			if (obj != null)
			{
				parcel.writeInt(1);
				obj.writeToParcel(parcel, mode);
				// Returns here so the absence marker is not also written after the object.
				return;
			}
			parcel.writeInt(0);
		}
	}

}
