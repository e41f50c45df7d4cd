/*
 * Sends one tax line through a Parcel: an int flag and four doubles in a body that starts with its
 * size. The reader reads each field only while it is inside that size and then moves to the end of
 * the body. Every field has a fixed width, so a size of 40 covers them all: 4 for the size, 4 for
 * the flag and 8 for each double.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

public class TaxItem implements Parcelable {

	public boolean hasTaxRate = false;
	public double taxRate = 0;
	public double tax = 0;
	public double net = 0;
	public double gross = 0;

	public static final Creator<TaxItem> CREATOR = new Creator<TaxItem>() {
		@Override
		public TaxItem createFromParcel(Parcel p) {
			TaxItem v = new TaxItem();
			v.readFromParcel(p);
			return v;
		}

		@Override
		public TaxItem[] newArray(int size) {
			return new TaxItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	// The body is prefixed with its total size; fields beyond that size keep their current values.
	public final void readFromParcel(Parcel p) {
		int size = p.dataPosition();
		int bodySize = p.readInt();
		try {

			if (bodySize < 4) {
				throw new BadParcelableException("Parcelable too small");
			}
			if ((p.dataPosition() - size) < bodySize) {
				// hasTaxRate is any int other than 0, and taxRate is read whatever the flag holds.
				hasTaxRate = p.readInt() != 0;
			}
			if ((p.dataPosition() - size) < bodySize) {
				// For example, a size of 16 gives the flag and taxRate (4 + 4 + 8 bytes) and
				// leaves tax, net and gross at their current values.
				taxRate = p.readDouble();
			}
			if ((p.dataPosition() - size) < bodySize) {
				tax = p.readDouble();
			}
			if ((p.dataPosition() - size) < bodySize) {
				net = p.readDouble();
			}
			if ((p.dataPosition() - size) < bodySize) {
				gross = p.readDouble();
			}
		} finally {
			// The finally block runs even if the try threw, so later bytes are skipped and the
			// start plus the size cannot pass Integer.MAX_VALUE.
			if (size > (Integer.MAX_VALUE - bodySize)) {
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
			p.setDataPosition(size + bodySize);
		}
	}

	@Override
	public final void writeToParcel(Parcel p, int flags) {
		int size = p.dataPosition();
		// Placeholder for the size header, filled in once the body is written.
		p.writeInt(0);
		p.writeInt(hasTaxRate ? 1 : 0);
		p.writeDouble(taxRate);
		p.writeDouble(tax);
		p.writeDouble(net);
		p.writeDouble(gross);
		// The body ends with a double here, so the end position is read directly. The parcel then
		// goes back to the start before writeSizeHeader receives both positions.
		int end = p.dataPosition();
		p.setDataPosition(size);

		TerminalActionLogHelper.writeSizeHeader(p, end, size, end);
	}

}
