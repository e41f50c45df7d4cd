/*
 * Carries one int across a Binder call as a Parcelable; the Parcel constructor reads exactly what
 * writeToParcel writes, in the same order, and CREATOR is the field Android looks up to rebuild
 * it.
 */
package eu.zenvetec.ctp.mdnsService.Interface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of the mDNS service (its registration), as an int code.
 */
public class State implements Parcelable {
  public int mState = 0;

  public State() {
  }

  public State(Parcel in) {
    this.mState = in.readInt();
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.mState);
  }

  public int describeContents() {
    return 0;
  }

  public static final Creator<State> CREATOR = new Creator<State>() {
    public State createFromParcel(Parcel source) {
      return new State(source);
    }

    public State[] newArray(int size) {
      return new State[size];
    }
  };
}
