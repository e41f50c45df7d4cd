/*
 * Carries a set of optional terminal-option changes across a Binder call as a Parcelable. Each
 * setting travels as a pair: a boolean update flag followed by its value, with booleans encoded as
 * int 1 or 0. writeToParcel reserves an int size header, writes sixteen ints, then has the helper
 * fill in the header. readFromParcel uses that header to read only as many fields as the sender
 * wrote, then jumps past the whole record, so shorter or longer payloads still line up.
 */
package com.calderex.sdkphonepos.aidl.options;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import logging.TerminalActionLogHelper;

public class UpdateOptionsParams implements Parcelable {
   /**
    * Flags default to false, so flags never reached in a short parcel stay false after reading.
    */
   public boolean updateScreenOrientation = false;
   public boolean updateNfcReaderPlatformSoundsEnabled = false;
   public boolean updateSecondaryDisplayEnabled = false;
   public boolean updateLanguage = false;
   public boolean updateNfcImagePosition = false;
   public boolean updateAdaptiveUiEnabled = false;
   public boolean updateShowCardSchemes = false;
   public boolean updateBrightnessMode = false;
   /**
    * Int values default to 0 when the parcel ends before them.
    */
   public int screenOrientation;
   public boolean nfcReaderPlatformSoundsEnabled = false;
   public boolean secondaryDisplayEnabled = false;
   public int language;
   public int nfcImagePosition;
   public boolean adaptiveUiEnabled = false;
   public int brightnessMode;
   public boolean showCardSchemes = false;
   /**
    * CREATOR builds a fresh instance and lets readFromParcel fill it, so field defaults apply to
    * anything the parcel does not contain.
    */
   public static final Creator<UpdateOptionsParams> CREATOR = new Creator<UpdateOptionsParams>() {
      @Override
      public UpdateOptionsParams createFromParcel(Parcel in) {
         UpdateOptionsParams result = new UpdateOptionsParams();
         result.readFromParcel(in);
         return result;
      }

      @Override
      public UpdateOptionsParams[] newArray(int size) {
         return new UpdateOptionsParams[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * The header value counts its own 4 bytes, so a size of 4 means no fields and every field keeps
    * its default; the 68 bytes this class writes (4 + 16 × 4) cover all fields. Fields must be
    * read in exactly the order writeToParcel writes them, which is not the declaration order.
    */
   public final void readFromParcel(Parcel in) {
      int startPos = in.dataPosition();
      int superParcelableSize = in.readInt();

      try {
         // A size under 4 cannot even hold the header itself, so it is rejected.
         if (superParcelableSize < 4) {
            throw new BadParcelableException("Parcelable too small");
         }

         // After each read, stop once the bytes consumed from startPos reach the declared size;
         // for example a size of 12 yields only updateScreenOrientation and screenOrientation.
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         // Any nonzero int reads as true, not only 1.
         this.updateScreenOrientation = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.screenOrientation = in.readInt();
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.updateNfcReaderPlatformSoundsEnabled = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.nfcReaderPlatformSoundsEnabled = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.updateSecondaryDisplayEnabled = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.secondaryDisplayEnabled = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.updateLanguage = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.language = in.readInt();
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.updateNfcImagePosition = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.nfcImagePosition = in.readInt();
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         // The brightness pair is read before the adaptive UI and card scheme pairs, matching the
         // write order.
         this.updateBrightnessMode = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.brightnessMode = in.readInt();
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.updateAdaptiveUiEnabled = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.adaptiveUiEnabled = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.updateShowCardSchemes = in.readInt() != 0;
         if (in.dataPosition() - startPos >= superParcelableSize) {
            return;
         }

         this.showCardSchemes = in.readInt() != 0;
      } finally {
         // The finally block runs on every exit, including the early returns and the too-small
         // exception, and moves the parcel to the end of the record so trailing fields from a
         // larger writer are skipped; the guard rejects a start plus size that would overflow int.
         if (startPos > Integer.MAX_VALUE - superParcelableSize) {
            throw new BadParcelableException("Overflow in the size of parcelable");
         }

         in.setDataPosition(startPos + superParcelableSize);
      }

   }

   @Override
   public final void writeToParcel(Parcel dest, int typeFlags) {
      // A zero placeholder reserves the size slot before the fields; the order of the writes below
      // is the wire format readFromParcel depends on.
      int startPos = dest.dataPosition();
      dest.writeInt(0);
      dest.writeInt(this.updateScreenOrientation ? 1 : 0);
      dest.writeInt(this.screenOrientation);
      dest.writeInt(this.updateNfcReaderPlatformSoundsEnabled ? 1 : 0);
      dest.writeInt(this.nfcReaderPlatformSoundsEnabled ? 1 : 0);
      dest.writeInt(this.updateSecondaryDisplayEnabled ? 1 : 0);
      dest.writeInt(this.secondaryDisplayEnabled ? 1 : 0);
      dest.writeInt(this.updateLanguage ? 1 : 0);
      dest.writeInt(this.language);
      dest.writeInt(this.updateNfcImagePosition ? 1 : 0);
      dest.writeInt(this.nfcImagePosition);
      dest.writeInt(this.updateBrightnessMode ? 1 : 0);
      dest.writeInt(this.brightnessMode);
      dest.writeInt(this.updateAdaptiveUiEnabled ? 1 : 0);
      dest.writeInt(this.adaptiveUiEnabled ? 1 : 0);
      dest.writeInt(this.updateShowCardSchemes ? 1 : 0);
      dest.writeInt(this.showCardSchemes ? 1 : 0);
      // endPos marks the end of this record; the position is moved back to startPos before the
      // helper call.
      int endPos = dest.dataPosition();
      dest.setDataPosition(startPos);
      // fills in the size header reserved at startPos
      TerminalActionLogHelper.writeParcelableSize(dest, endPos, startPos, endPos);
   }
}
