package com.calderex.possupport.api.perso.messages.requestdata;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import calderex_supportcomponents.Loader;

/**
 * Base class of the outgoing request bodies; Gson serializes these four fields under their
 * SerializedName keys.
 */
public abstract class ClientRequest {

    /**
     * Only this field is read and written through EmptyStringTypeAdapter.
     */
    @SerializedName("apiVersion")
    @JsonAdapter(EmptyStringTypeAdapter.class)
    public String apiVersion;

    @SerializedName("clientVersion")
    public String clientVersion;

    @SerializedName("cycleVersion")
    public String cycleVersion;

    @SerializedName("debugFlags")
    public int debugFlags;

    static {
        // The library has to load here, before Loader.l and before any native method of this class
        // runs.
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(2085064343);
    }

    private static native Object[] $calderex_supportcomponents$B1d1ba049(String p0, String p1, String p2, int p3);

    private static native void $calderex_supportcomponents$E1d1ba049(Object p0, Object p1);

    /**
     * @param apiVersion version of the API
     * @param clientVersion client's version
     * @param cycleVersion cycle version
     * @param debugFlags debug flags
     */
    public ClientRequest(String apiVersion, String clientVersion, String cycleVersion, int debugFlags) {
        // the native part prepares the values and assigns the fields
        Object[] os = $calderex_supportcomponents$B1d1ba049(apiVersion, clientVersion, cycleVersion, debugFlags);
        $calderex_supportcomponents$E1d1ba049(this, os);
    }

    @Override
    public native String toString();
}
