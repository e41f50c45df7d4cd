/*
 * Pairs a verifier response with a receiving date stored as a long, which Gson maps to the keys
 * data and date. The two-argument constructor passes both values through a native builder and then
 * a native filler that writes them into the instance.
 */
package com.calderex.possupport.facade.data;

import com.google.gson.annotations.SerializedName;

import calderex_supportcomponents.Loader;

public class VerifiedResponseData {

    @SerializedName("data")
    private CheckVerifierResponseData verifierResponse;

    @SerializedName("date")
    private long receivingDate;

    /**
     * Leaves verifierResponse null and receivingDate 0 until something fills them, such as Gson
     * when it reads JSON.
     */
    public VerifiedResponseData() {
    }

    public VerifiedResponseData(CheckVerifierResponseData verifierResponse, long receivingDate) {
        Object[] fields = $calderex_supportcomponents$B9e141b8d(verifierResponse, receivingDate);
        $calderex_supportcomponents$E9e141b8d(this, fields);
    }

    public native CheckVerifierResponseData getData();

    public native long getReceivingDate();

    private static native Object[] $calderex_supportcomponents$B9e141b8d(CheckVerifierResponseData verifierResponse, long receivingDate);
    private static native void $calderex_supportcomponents$E9e141b8d(Object obj, Object fields);

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(1479429606);
    }
}
