/*
 * Minimal response body that Gson fills from the statusCode and digest keys; a key absent from the
 * JSON leaves its field null, and toString is native.
 */
package com.calderex.possupport.api.perso.messages.responsebody;

import com.google.gson.annotations.SerializedName;
import com.calderex.possupport.facade.constants.GarnoMexStatusCode;

import calderex_supportcomponents.Loader;

public class GenericResponseBody {
    @SerializedName("statusCode")
    public GarnoMexStatusCode statusCode;

    @SerializedName("digest")
    public String digest;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-948248632);
    }

    @Override
    public native String toString();
}
