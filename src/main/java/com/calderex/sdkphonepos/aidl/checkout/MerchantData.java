/*
 * Flattens merchant details (address lines, three identifier strings and a logo byte array) into a
 * Parcel behind a size prefix. writeToParcel writes a placeholder int, then the fields in a fixed
 * order, then goes back and fills in the total byte count. readFromParcel reads that count, reads
 * fields in the same order only while its position is still inside the count, and then moves to
 * the start plus the count. Fields the writer did not send keep their defaults, and extra trailing
 * bytes are skipped. CREATOR builds an empty instance and fills it through readFromParcel.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** @noinspection ALL*/
public class MerchantData implements Parcelable {
    public List<String> addressLines;
    public String merchantId;
    public String terminalId;
    public String vatId;
    public byte[] logo;

                  @Override
                  public int describeContents() {
                      // No field holds a file descriptor, so no content flags are reported.
                      return 0;
                  }
              public final void readFromParcel(Parcel parcel) {
                                                                      // Marks where the size int itself starts, because
                                                                      // the size counts from this position.
                                                                      int size_start_pos = parcel.dataPosition();
                          // Total size of the parcelable in bytes, including this size field.
                          int size = parcel.readInt();
                          try {
                          // A value below 4 cannot even cover the size field, so the parcel is
                          // rejected.
                          if (size < 4) throw new android.os.BadParcelableException("Parcelable too small");
                      // Each guard stops reading once the bytes consumed since size_start_pos
                      // reach size; fields not yet read stay null, so a payload with fewer fields
                      // still reads.
                      if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          addressLines = parcel.createStringArrayList();
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          merchantId = parcel.readString();
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          terminalId = parcel.readString();
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          vatId = parcel.readString();
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          logo = parcel.createByteArray();
                                              } finally {
                                          // Runs in finally, so it also applies when a read
                                          // throws; it rejects a size whose sum with the start
                                          // would overflow int before that sum is used as a
                                          // position.
                                          if (size_start_pos > Integer.MAX_VALUE - size) {
                                                          throw new android.os.BadParcelableException("Overflow in the size of parcelable");
                                                      }
                                              // Always continue after the declared end, even if fewer fields were read.
                                          parcel.setDataPosition(size_start_pos + size);
                                              }

                      }

                              @Override
                          public final void writeToParcel(Parcel dest, int flags) {
                              int size_start_pos = dest.dataPosition();
                              // Store zero size for now, will update with size later.
                              dest.writeInt(0);
                          // The field order here must match the reads in readFromParcel one for
                          // one, since neither side tags fields.
                          dest.writeStringList(addressLines);
                      dest.writeString(merchantId);
                  dest.writeString(terminalId);
              dest.writeString(vatId);
          dest.writeByteArray(logo);
              // Write the total size, including the size field itself, at the start.
              int size_end_pos = dest.dataPosition();
              dest.setDataPosition(size_start_pos);
              // For example, a start at 40 and an end at 120 give a size of 80, which includes the
              // four bytes of the size int.
              int size = size_end_pos - size_start_pos;
              dest.writeInt(size);
              // Returns the position to the end so later writes follow this object instead of
              // overwriting it.
              dest.setDataPosition(size_end_pos);
            }
                    public static final Parcelable.Creator<MerchantData> CREATOR = new Parcelable.Creator<MerchantData>() {
                  @Override
                  public MerchantData createFromParcel(Parcel source) {
                      // readFromParcel leaves the source positioned just past this object, ready
                      // for the next value.
                      MerchantData instance = new MerchantData();
                      instance.readFromParcel(source);
                      return instance;
                  }

                  @Override
                  public MerchantData[] newArray(int size) {
                      return new MerchantData[size];
                  }
              };
}
