/*
 * Wraps a request with a token, data, digests and an initialization vector on top of the
 * ClientRequest version fields, each sent under its SerializedName key. One native call turns the
 * seven constructor arguments into an Object array. The private constructor passes part of that
 * array to the superclass, and a second native call then assigns this object's fields from it.
 */
package com.calderex.possupport.api.perso.messages.requestdata;

import com.google.gson.annotations.SerializedName;

import calderex_supportcomponents.Loader;
import calderex_supportcomponents.Value;

/**
 * Clients request wrapper
 */
public class EnvelopeRequest extends ClientRequest {

    @SerializedName("token")
    public String token;

    @SerializedName("dataDigest")
    public String dataDigest;

    @SerializedName("data")
    public String data;

    @SerializedName("digest")
    public String digest;

    @SerializedName(value = "initializationVector")
    public String initializationVector;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(1720416572);
    }

    private static native Object[] $calderex_supportcomponents$Bc909eb0d(String p0, String p1, String p2, String p3,
            String p4, String p5, String p6);

    private static native void $calderex_supportcomponents$Ec909eb0d(Object p0, Object p1);


    public EnvelopeRequest(String apiVersion, String clientVersion, String cycleVersion, String data, String dataDigest, String digest, String token) {
        this($calderex_supportcomponents$Bc909eb0d(apiVersion, clientVersion, cycleVersion, data, dataDigest, digest, token));
    }

    // takes the natively prepared values for the superclass and the fields
    private EnvelopeRequest(Object[] os) {
        // Java requires super first, so the values come from the array built inside the this(...)
        // call: elements 2 to 4 are the version strings and element 0 gives debugFlags.
        super((String) os[2], (String) os[3], (String) os[4], ((Value) os[0]).i);
        $calderex_supportcomponents$Ec909eb0d(this, os);
    }
}
