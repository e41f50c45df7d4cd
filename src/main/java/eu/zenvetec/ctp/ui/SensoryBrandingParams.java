/*
 * Carries two integers, brand type and behaviour, through a Parcel by writing them as a
 * two-element string array and parsing them back on read.
 */
package eu.zenvetec.ctp.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameter class of Sensory Branding - system
 * Steuer-Struktur für Sensory Branding
 *
 */

public class SensoryBrandingParams  implements Parcelable {

    public int brandType;
    public int behaviour;


    public SensoryBrandingParams(int brandType, int behaviour) {
        this.brandType = brandType;
        this.behaviour = behaviour;
    }

    public SensoryBrandingParams(Parcel source) {
        // Must have length 2 to match writeToParcel, because readStringArray requires the array
        // length to equal the written length.
        String readData[] = new String[2];
        source.readStringArray(readData);
        this.brandType = Integer.parseInt(readData[0]);
        this.behaviour = Integer.parseInt(readData[1]);
    }

    public static final Creator<SensoryBrandingParams> CREATOR = new Creator<SensoryBrandingParams>() {

        public SensoryBrandingParams createFromParcel(Parcel source) {
            return new SensoryBrandingParams(source);
        }

        public SensoryBrandingParams[] newArray(int size) {
            return new SensoryBrandingParams[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        // For brandType 3 and behaviour 1, this writes {"3", "1"}.
        String asWriteValue[] = new String[] {
                String.valueOf(brandType),
                String.valueOf(behaviour)
        };
        dest.writeStringArray(asWriteValue);
    }
}
