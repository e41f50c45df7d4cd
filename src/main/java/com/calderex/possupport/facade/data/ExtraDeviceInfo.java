/*
 * Describes the device through nine public String fields, each mapped by Gson to a key of the same
 * name. The no-argument constructor gets an Object[] of initial values from one native helper. It
 * then passes that array with this to a second native helper that fills the instance. The static
 * block loads the library those helpers need, and it runs before any constructor.
 */
package com.calderex.possupport.facade.data;

import com.google.gson.annotations.SerializedName;

import calderex_supportcomponents.Loader;

public class ExtraDeviceInfo {
    @SerializedName("brand")
    public String brand;
    @SerializedName("device")
    public String device;
    @SerializedName("id")
    public String id;
    @SerializedName("manufacturer")
    public String manufacturer;
    @SerializedName("model")
    public String model;
    @SerializedName("osVersion")
    public String osVersion;
    @SerializedName("patchLevel")
    public String patchLevel;
    @SerializedName("product")
    public String product;
    @SerializedName("release")
    public String release;

    public ExtraDeviceInfo() {
        Object[] fields = $calderex_supportcomponents$Bbc425494();
        $calderex_supportcomponents$Ebc425494(this, fields);
    }

    /**
     * The setters are native, but the fields are public, so code can also write them directly.
     */
    public native void setBrand(String brand);

    public native void setDevice(String device);

    public native void setId(String id);

    public native void setManufacturer(String manufacturer);

    public native void setModel(String model);

    public native void setOsVersion(String osVersion);

    public native void setPatchLevel(String patchLevel);

    public native void setProduct(String product);

    public native void setRelease(String release);

    public static native ExtraDeviceInfo getInstance();

    private static native void $calderex_supportcomponents$Ebc425494(Object obj, Object fields);

    private static native Object[] $calderex_supportcomponents$Bbc425494();

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(812504980);
    }

}
