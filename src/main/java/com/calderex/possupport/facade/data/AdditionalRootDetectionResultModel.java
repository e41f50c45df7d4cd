package com.calderex.possupport.facade.data;

import com.google.gson.annotations.SerializedName;

import calderex_supportcomponents.Loader;

public class AdditionalRootDetectionResultModel {

    /**
     * These serialized names form the JSON keys. Renaming a Java field keeps the key; changing the
     * annotation string changes it.
     */
    @SerializedName("firstCheck")
    private boolean firstCheck;

    @SerializedName("secondCheck")
    private boolean secondCheck;

    @SerializedName("thirdCheck")
    private boolean thirdCheck;

    /**
     * The first native helper returns the field values and the second writes them into this
     * instance. Until then the three checks hold the boolean default, false.
     */
    public AdditionalRootDetectionResultModel(boolean firstCheck, boolean secondCheck, boolean thirdCheck) {
        Object[] fields = $calderex_supportcomponents$B0969678c(firstCheck, secondCheck, thirdCheck);
        $calderex_supportcomponents$E0969678c(this, fields);
    }

    /**
     * @return True if it is detected that the application runs on a rooted device
     */
    public native boolean isRooted();

    /**
     * Detects if the mode of displaying touches on the screen is turned on.
     *
     * @return True if it is detected that touches are shown on the screen
     */
    public native boolean isShowTapsDetected();

    /**
     * Detects if frida (frida is software for runtime memory manipulation) is running on the device
     *
     * @return True if it is detected that the frida is running on the device
     */
    public native boolean isFridaDetected();

    private static native void $calderex_supportcomponents$E0969678c(Object obj, Object fields);

    private static native Object[] $calderex_supportcomponents$B0969678c(boolean firstCheck, boolean secondCheck,
                                               boolean thirdCheck);

    static {
        // The library must be loaded before the constructor's native helpers or the check methods
        // are first called.
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(17864025);
    }
}
