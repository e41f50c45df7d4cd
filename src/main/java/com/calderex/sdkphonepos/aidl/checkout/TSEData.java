/*
 * Sends five strings and one int counter through a Parcel in a body that starts with its size. The
 * writer puts down an int slot and the fields in order, and it hands the last string and the start
 * position to TerminalActionLogHelper. The reader reads the fields in the same order only while
 * the bytes read since the start are below the stated size, and then it moves to the end of the
 * body.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

public class TSEData implements Parcelable {

	public String transactionNumber;
	public String posSerialNumber;
	public String tseSerialNumber;
	public String hashValue;
	public int signatureCounter = 0;
	public String date;

	public static final Creator<TSEData> CREATOR = new Creator<TSEData>() {
		@Override
		public TSEData createFromParcel(Parcel p) {
			TSEData v = new TSEData();
			v.readFromParcel(p);
			return v;
		}

		@Override
		public TSEData[] newArray(int size) {
			return new TSEData[size];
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

			// Through CREATOR, a body of 4 bytes holds only the size, so every string stays null
			// and signatureCounter stays 0.
			if (bodySize < 4) {
				throw new BadParcelableException("Parcelable too small");
			}
			if ((p.dataPosition() - size) < bodySize) {
				transactionNumber = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				posSerialNumber = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				tseSerialNumber = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				hashValue = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				signatureCounter = p.readInt();
			}
			if ((p.dataPosition() - size) < bodySize) {
				// date is read only if the bytes read so far, counter included, are still below
				// the size. Otherwise it keeps its current value.
				date = p.readString();
			}
		} finally {
			// The finally block runs even after the too-small exception and moves to the start
			// plus the size. Anything written after date is skipped that way.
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
		p.writeString(transactionNumber);
		p.writeString(posSerialNumber);
		p.writeString(tseSerialNumber);
		p.writeString(hashValue);
		p.writeInt(signatureCounter);
		// Of the six fields, only date goes through writeLastString, and the position it returns
		// becomes the end for writeSizeHeader.
		int end = TerminalActionLogHelper.writeLastString(p, date, size);
		TerminalActionLogHelper.writeSizeHeader(p, end, size, end);
	}
}
