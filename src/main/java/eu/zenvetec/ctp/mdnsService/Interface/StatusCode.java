/*
 * Carries the result code across a Binder call as a Parcelable; writeToParcel and the Parcel
 * constructor must stay in step field by field, and CREATOR is the field Android looks up to
 * rebuild it.
 */
package eu.zenvetec.ctp.mdnsService.Interface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result code of an mDNS service call; 0 is success.
 */
public class StatusCode implements Parcelable {
  public int mCode = 0;

  public StatusCode() {
  }

  public StatusCode(Parcel in) {
    this.mCode = in.readInt();
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.mCode);
  }

  public int describeContents() {
    return 0;
  }

  public static final Creator<StatusCode> CREATOR = new Creator<StatusCode>() {
    public StatusCode createFromParcel(Parcel source) {
      return new StatusCode(source);
    }

    public StatusCode[] newArray(int size) {
      return new StatusCode[size];
    }
  };
}
