/*
 * Holds a service port, host name and registration type and carries them across a Binder call as a
 * Parcelable. The fields are written and read back one by one in a fixed order, and a fresh
 * instance starts with port 0 and empty strings.
 */
package eu.zenvetec.ctp.mdnsService.Interface;

import android.os.Parcel;
import android.os.Parcelable;

public class DnssdConfig implements Parcelable {
  public int mPort = 0;
  public String mHostName = "";
  public String mRegType = "";

  public DnssdConfig() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: the int, then host name, then registration
   * type; changing one order without the other shifts every later field.
   */
  public DnssdConfig(Parcel in) {
    this.mPort = in.readInt();
    this.mHostName = in.readString();
    this.mRegType = in.readString();
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.mPort);
    dest.writeString(this.mHostName);
    dest.writeString(this.mRegType);
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Android uses this creator to rebuild instances from a Parcel, so the field name and its
   * static, public form are required.
   */
  public static final Creator<DnssdConfig> CREATOR = new Creator<DnssdConfig>() {
    public DnssdConfig createFromParcel(Parcel source) {
      return new DnssdConfig(source);
    }

    public DnssdConfig[] newArray(int size) {
      return new DnssdConfig[size];
    }
  };
}
