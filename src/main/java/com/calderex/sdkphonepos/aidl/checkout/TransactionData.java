/*
 * Carries the text details of one payment transaction across a Parcel as a size-prefixed block of
 * twelve strings. writeToParcel reserves an int slot, writes the strings in a fixed order and
 * passes the positions to TerminalActionLogHelper. readFromParcel reads the leading int as the
 * block length and reads strings in the same order only while bytes remain in the block, then
 * seeks to the block's end. CREATOR builds an empty instance and fills it through readFromParcel,
 * so the read and write orders must stay identical.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

/**
 * Contains payment transaction details
 */
@SuppressWarnings("unused")
public class TransactionData implements Parcelable {
    /** response code */
    public String answerCode;

    /** payment receipt number */
    public String receiptNumber;

    /** EMV DOL */
    public String emvDol;

    /** authorization code */
    public String authorizationCode;

    /** EMV aid */
    public String emvAid;

    public String transactionId;

    public String externalTransactionId;

    /** card brand name */
    public String cardBrand;

    public String paymentType;

    /** masked PAN */
    public String maskedPan;

    /** card sequence number */
    public String cardSequenceNumber;

    /** trace number */
    public String traceNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    public final void readFromParcel(Parcel in) {
        // The block length is measured from this position, so it includes the 4 bytes of the
        // length int itself.
        int startPosition = in.dataPosition();
        int blockSize = in.readInt();
        try {
            // A length below 4 cannot even cover the length int, so the block is rejected.
            if (blockSize < 4)
                throw new BadParcelableException("Parcelable too small");
            // Each field is read only while the bytes consumed since startPosition are below
            // blockSize. A shorter block from a writer with fewer fields leaves the remaining
            // fields null instead of reading past the block.
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            answerCode = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            receiptNumber = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            emvDol = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            authorizationCode = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            emvAid = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            transactionId = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            externalTransactionId = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            cardBrand = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            paymentType = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            maskedPan = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            cardSequenceNumber = in.readString();
            if (in.dataPosition() - startPosition >= blockSize)
                return;
            traceNumber = in.readString();
        } finally {
            // Seeking to startPosition + blockSize skips any trailing fields this class does not
            // read, so the caller's next read starts after this block. The check rejects sums
            // above Integer.MAX_VALUE; for example, start 100 with blockSize Integer.MAX_VALUE -
            // 50 fails because 100 > 50.
            if (startPosition <= Integer.MAX_VALUE - blockSize) {
                in.setDataPosition(startPosition + blockSize);
            } else {
                throw new BadParcelableException("Overflow in the size of parcelable");
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int blockSizePosition = dest.dataPosition();
        // Placeholder at blockSizePosition for the block length, which readFromParcel expects to
        // hold the byte count from this slot to the end of the fields.
        dest.writeInt(0);
        dest.writeString(answerCode);
        dest.writeString(receiptNumber);
        dest.writeString(emvDol);
        dest.writeString(authorizationCode);
        dest.writeString(emvAid);
        dest.writeString(transactionId);
        dest.writeString(externalTransactionId);
        dest.writeString(cardBrand);
        dest.writeString(paymentType);
        dest.writeString(maskedPan);
        dest.writeString(cardSequenceNumber);
        // traceNumber is the last field and goes through the helper, whose returned position is
        // then used as the block's end.
        int endPosition = TerminalActionLogHelper.writeFinalString(dest, traceNumber, blockSizePosition);
        TerminalActionLogHelper.writeBlockSize(dest, endPosition, blockSizePosition, endPosition);
    }

    public static final Creator<TransactionData> CREATOR = new Creator<TransactionData>() {
        @Override
        public TransactionData createFromParcel(Parcel in) {
            // Starts from an instance with all fields null, so any field absent from a short block
            // stays null.
            TransactionData result = new TransactionData();
            result.readFromParcel(in);
            return result;
        }

        @Override
        public TransactionData[] newArray(int size) {
            return new TransactionData[size];
        }
    };
}
