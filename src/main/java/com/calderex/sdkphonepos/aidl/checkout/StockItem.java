/*
 * Sends one product record through a Parcel as a body that starts with its own size. writeToParcel
 * writes an int slot and then every field in a fixed order, and it passes the last string and the
 * start position to TerminalActionLogHelper. readFromParcel takes the leading int as the body size
 * and reads the fields in the same order for as long as the bytes read since the start stay below
 * that size. It then moves to the start plus that size. The two methods must keep the same field
 * order, so new fields can only go at the end.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

public class StockItem implements Parcelable {

	public String eanCode;
	public String merchantId;
	public String productId;
	public String name;
	public String description;
	public String category;
	public int price = 0;
	public int priceScale = 0;
	public boolean hasDiscountedPrice = false;
	public int discountedPrice = 0;
	public boolean hasRewardCardPrice = false;
	public int rewardCardPrice = 0;
	public String currency;
	public int taxRate = 0;
	public int taxScale = 0;
	public String taxCategory;
	public String imageUrl;
	public String stockQuantity;
	public String unit;
	public String updatedAt;

	/**
	 * createFromParcel starts from a new instance, so a field that the body is too short to hold
	 * keeps its default: 0 for the ints, false for the flags, null for the strings.
	 */
	public static final Creator<StockItem> CREATOR = new Creator<StockItem>() {
		@Override
		public StockItem createFromParcel(Parcel p) {
			StockItem v = new StockItem();
			v.readFromParcel(p);
			return v;
		}

		@Override
		public StockItem[] newArray(int size) {
			return new StockItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	// The body is prefixed with its total size; fields beyond that size keep their current values.
	public final void readFromParcel(Parcel p) {
		// This is the position of the size int itself, so the size counts the header's 4 bytes as
		// well as the fields.
		int size = p.dataPosition();
		int bodySize = p.readInt();
		try {

			// A size of exactly 4 holds only the header, and every field keeps its current value.
			// A size below 4 could not hold even the header.
			if (bodySize < 4) {
				throw new BadParcelableException("Parcelable too small");
			}
			// Each check comes before its read. A field that starts inside the body is read whole
			// even if it runs past the stated end, and the finally block then moves back to that
			// end.
			if ((p.dataPosition() - size) < bodySize) {
				eanCode = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				merchantId = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				productId = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				name = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				description = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				category = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				price = p.readInt();
			}
			if ((p.dataPosition() - size) < bodySize) {
				priceScale = p.readInt();
			}
			if ((p.dataPosition() - size) < bodySize) {
				// Flags are sent as ints, and any value other than 0 reads as true.
				hasDiscountedPrice = p.readInt() != 0;
			}
			if ((p.dataPosition() - size) < bodySize) {
				discountedPrice = p.readInt();
			}
			if ((p.dataPosition() - size) < bodySize) {
				hasRewardCardPrice = p.readInt() != 0;
			}
			if ((p.dataPosition() - size) < bodySize) {
				rewardCardPrice = p.readInt();
			}
			if ((p.dataPosition() - size) < bodySize) {
				currency = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				taxRate = p.readInt();
			}
			if ((p.dataPosition() - size) < bodySize) {
				taxScale = p.readInt();
			}
			if ((p.dataPosition() - size) < bodySize) {
				taxCategory = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				imageUrl = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				stockQuantity = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				unit = p.readString();
			}
			if ((p.dataPosition() - size) < bodySize) {
				updatedAt = p.readString();
			}
		} finally {
			// The finally block also runs after the too-small exception, and it leaves the parcel
			// at the start plus the size. Bytes after the known fields, such as fields added by a
			// longer writer, are skipped this way. A negative size fails this check too, because
			// Integer.MAX_VALUE - (-1) wraps to Integer.MIN_VALUE, so this exception takes the
			// place of the too-small one.
			if (size > (Integer.MAX_VALUE - bodySize)) {
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
			p.setDataPosition(size + bodySize);
		}
	}

	@Override
	public final void writeToParcel(Parcel p, int flags) {
		// The start position is passed to both helper calls so they can relate it to the end of
		// the body.
		int size = p.dataPosition();
		// Placeholder for the size header, filled in once the body is written.
		p.writeInt(0);
		p.writeString(eanCode);
		p.writeString(merchantId);
		p.writeString(productId);
		p.writeString(name);
		p.writeString(description);
		p.writeString(category);
		p.writeInt(price);
		p.writeInt(priceScale);
		p.writeInt(hasDiscountedPrice ? 1 : 0);
		p.writeInt(discountedPrice);
		p.writeInt(hasRewardCardPrice ? 1 : 0);
		p.writeInt(rewardCardPrice);
		p.writeString(currency);
		p.writeInt(taxRate);
		p.writeInt(taxScale);
		p.writeString(taxCategory);
		p.writeString(imageUrl);
		p.writeString(stockQuantity);
		p.writeString(unit);
		// updatedAt is the only field not written directly. It goes through writeLastString, and
		// the position that call returns is passed as the end to writeSizeHeader.
		int end = TerminalActionLogHelper.writeLastString(p, updatedAt, size);
		TerminalActionLogHelper.writeSizeHeader(p, end, size, end);
	}
}
