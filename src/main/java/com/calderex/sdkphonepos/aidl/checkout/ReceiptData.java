/*
 * Carries a receipt across a Parcel using the same size-prefixed layout as MerchantData. A receipt
 * holds a currency, product and tax lines, a tax sum, an integer total, nested TSE, merchant and
 * transaction records, a link and an update stamp. writeToParcel reserves an int, writes each
 * field in order and then patches in the byte count. readFromParcel reads fields in that order
 * only while inside the count and then jumps to the declared end. Nested objects and lists go
 * through ReceiptParcelHelper, which puts a presence int before a single object and a count, or -1
 * for null, before a list. describeContents merges the content flags of all nested parcelables.
 */
package com.calderex.sdkphonepos.aidl.checkout;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.List;

/** @noinspection ALL*/
public class ReceiptData implements Parcelable {
    public String currency;
    public List<CartProduct> products;
    public List<TaxItem> taxItems;
    public TaxItem taxSum;
    /**
     * Stays 0 when a parcel ends before this field is reached.
     */
    public int total = 0;
    public TSEData tseData;
    public MerchantData merchantData;
    public TransactionData transactionData;
    public String receiptLink;
    public String updatedAt;

                  @Override
                  public int describeContents() {
                      // ORs the flags of every nested field, so the result is nonzero if any of
                      // them reports a file descriptor; the string and int fields add nothing.
                      return describeContents(products)  | describeContents(taxItems)  | describeContents(taxSum)  | describeContents(tseData)  | describeContents(merchantData)  | describeContents(transactionData) ;
                  }
              /**
               * A collection is walked element by element and the flags are ORed; a null value, a
               * non-Parcelable value or an empty collection contributes 0.
               */
              private int describeContents(Object val) {
                if (val == null) return 0;
                if (val instanceof java.util.Collection<?>) {
                    int fileDesc = 0;
                    java.util.Collection<?> col = ((java.util.Collection<?>)val);
                    java.util.Iterator<?> iter = col.iterator();
                    while(iter.hasNext()) {
                        fileDesc |= describeContents(iter.next());
                    }
                    return fileDesc;
                }
                if (val instanceof Parcelable) return ((Parcelable)val).describeContents();
                return 0;
            }
public final void readFromParcel(Parcel parcel) {
                                                                      // Records where the size int starts, because size
                                                                      // counts from here.
                                                                      int size_start_pos = parcel.dataPosition();
                          // Total size of the parcelable in bytes, including this size field.
                          int size = parcel.readInt();
                          try {
                          // Fewer than 4 bytes cannot hold the size field itself.
                          if (size < 4) throw new android.os.BadParcelableException("Parcelable too small");
                      // Each guard compares the bytes consumed since size_start_pos with size.
                      // Once they meet, later fields keep their defaults; for example, total stays
                      // 0 and the nested records stay null.
                      if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          currency = parcel.readString();
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          // The typed list reader takes a count (where -1
                                                          // gives null) and then a presence int and body for
                                                          // each element, which is the layout
                                                          // writeParcelableList produces.
                                                          products = parcel.createTypedArrayList(CartProduct.CREATOR);
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          taxItems = parcel.createTypedArrayList(TaxItem.CREATOR);
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          // Single nested objects use the presence-int form,
                                                          // so a null taxSum reads back as null.
                                                          taxSum = ReceiptParcelHelper.readParcelable(parcel, TaxItem.CREATOR);
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          total = parcel.readInt();
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          tseData = ReceiptParcelHelper.readParcelable(parcel, TSEData.CREATOR);
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          merchantData = ReceiptParcelHelper.readParcelable(parcel, MerchantData.CREATOR);
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          transactionData = ReceiptParcelHelper.readParcelable(parcel, TransactionData.CREATOR);
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          receiptLink = parcel.readString();
                          if ((parcel.dataPosition() - size_start_pos) >= size) return;
                                                          updatedAt = parcel.readString();
                                              } finally {
                                          // Because this runs in finally, the overflow check and
                                          // the jump to the declared end also happen when a nested
                                          // read throws.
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
                          // Fields are written in exactly the order readFromParcel reads them; a
                          // new field has to go in the same slot on both sides.
                          dest.writeString(currency);
                      // A list goes out as its count followed by a presence int and body for each
                      // item; a null list is written as -1.
                      ReceiptParcelHelper.writeParcelableList(dest, products, flags);
                      ReceiptParcelHelper.writeParcelableList(dest, taxItems, flags);
                      ReceiptParcelHelper.writeParcelable(dest, taxSum, flags);
                  // The total is a plain int with no presence flag, so it is always written.
                  dest.writeInt(total);
              ReceiptParcelHelper.writeParcelable(dest, tseData, flags);
          ReceiptParcelHelper.writeParcelable(dest, merchantData, flags);
      ReceiptParcelHelper.writeParcelable(dest, transactionData, flags);
                  dest.writeString(receiptLink);
              dest.writeString(updatedAt);
              // Write the total size, including the size field itself, at the start.
              int size_end_pos = dest.dataPosition();
              dest.setDataPosition(size_start_pos);
              // The size spans every nested object's bytes as well, because they all lie between
              // the two positions.
              int size = size_end_pos - size_start_pos;
              dest.writeInt(size);
              // Moves back to the end so the next value is written after this receipt.
              dest.setDataPosition(size_end_pos);
            }
                    public static final Parcelable.Creator<ReceiptData> CREATOR = new Parcelable.Creator<ReceiptData>() {
                  @Override
                  public ReceiptData createFromParcel(Parcel source) {
                      ReceiptData instance = new ReceiptData();
                      // The source ends up just past this receipt, at the start plus its declared
                      // size.
                      instance.readFromParcel(source);
                      return instance;
                  }

                  @Override
                  public ReceiptData[] newArray(int size) {
                      return new ReceiptData[size];
                  }
              };
/**
 * Encodes nullable objects and lists for this class; each write form here must match the read path
 * used in readFromParcel.
 */
public static class ReceiptParcelHelper{
    public static void writeParcelableList(Parcel parcel, List<? extends Parcelable> list, int flags) {
              writeParcelableItems(parcel, list, flags);
          }
                                                /**
                                                 * For example, a null tseData is written as a single
                                                 * 0 int.
                                                 */
                                                public static void writeParcelable(Parcel parcel, Parcelable item, int flags) {
              if (item != null) {
                      parcel.writeInt(1);
                      item.writeToParcel(parcel,  flags);
                  } else {
                      parcel.writeInt(0);
                  }
              }
                                                                                            /**
                                                                                             * Any nonzero flag, not only 1, is taken to mean a
                                                                                             * body follows.
                                                                                             */
                                                                                            public static <T> T readParcelable(Parcel parcel , Parcelable.Creator<T> creator) {
                      int someInt = parcel.readInt();
                      if (someInt != 0)
                          return creator.createFromParcel(parcel);
                      else
                          return (T) null;
                  }
                                                    private static <T extends Parcelable> void writeParcelableItems(Parcel parcel, List<T> list, int flags) {
              if(list == null) {
                  // -1 marks a null list so it can be told apart from an empty one, which writes 0
                  // and no items.
                  parcel.writeInt(-1);
              } else {
                  int count = list.size();
                  parcel.writeInt(count);
                  // Each element gets its own presence int, so null elements survive the round
                  // trip as null.
                  for(int i = 0; i < count; i++)
                      writeParcelable(parcel, list.get(i), flags);
              }
          }
}
}
