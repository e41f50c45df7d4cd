/*
 * Holds the personalisation options Gson reads, the screen orientation as a String and the
 * attestation provider as an AttestationProvider.
 */
package com.calderex.possupport.facade.data;

import com.google.gson.annotations.SerializedName;
import com.calderex.backend.services.api.enums.AttestationProvider;

/**
 * Container class for Personalization options data
 */
public class PersoOptions {

    @SerializedName("screenOrientation")
    public String screenOrientation;
    @SerializedName("attestationProvider")
    public AttestationProvider attestationProvider;

    static {
        System.loadLibrary("calderex_supportcomponents");
    }
}
