/*
 * Key exchange request carrying a digest and a timestamp besides the ClientRequest version fields.
 * The public constructor has no debugFlags parameter, so that int, like the version strings, comes
 * from the Object array a native call builds from the four arguments. A second native call then
 * assigns this object's fields.
 */
package com.calderex.possupport.api.perso.messages.requestdata;

import com.google.gson.annotations.SerializedName;

import calderex_supportcomponents.Loader;
import calderex_supportcomponents.Value;

public class KeyExchangeRequest extends ClientRequest{

    @SerializedName("digest")
    public String digest;

    @SerializedName(value = "timestamp")
    public String timestamp;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(1596934904);
    }

    private static native Object[] $calderex_supportcomponents$B3f48da4b(String p0, String p1, String p2, String p3);

    private static native void $calderex_supportcomponents$E3f48da4b(Object p0, Object p1);

    public KeyExchangeRequest(String apiVersion, String clientVersion,String cycleVersion, String timestamp) {
        this($calderex_supportcomponents$B3f48da4b(apiVersion, clientVersion, cycleVersion, timestamp));
    }

    // takes the natively prepared values for the superclass and the fields
    private KeyExchangeRequest(Object[] os) {
        // Same layout as in EnvelopeRequest: elements 2 to 4 are passed as the version strings and
        // element 0 supplies debugFlags.
        super((String) os[2], (String) os[3], (String) os[4], ((Value) os[0]).i);
        $calderex_supportcomponents$E3f48da4b(this, os);
    }
}
