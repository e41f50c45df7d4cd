/*
 * Gson target for the personalisation response: status, data with its digests and IV, then prk and
 * cert values with their IVs and a tik value; keys missing from the JSON leave fields null.
 */
package com.calderex.possupport.api.perso.messages.responsebody;

import com.google.gson.annotations.SerializedName;
import com.calderex.possupport.facade.constants.GarnoMexStatusCode;

import calderex_supportcomponents.Loader;

public class PersonalizeResponseBody {

    @SerializedName("statusCode")
    public GarnoMexStatusCode statusCode;

    @SerializedName("data")
    public String data;

    @SerializedName("dataDigest")
    public String dataDigest;

    @SerializedName("digest")
    public String digest;

    @SerializedName(value = "initializationVector")
    public String initializationVector;


    @SerializedName("prk9")
    public String prk9;
    /**
     * Keys here use snake case, so "iv_prk9" maps onto the field ivPrk9, while "iv_prk8" keeps the
     * key's name as its field name.
     */
    @SerializedName("iv_prk9")
    public String ivPrk9;
    @SerializedName("prk8")
    public String prk8;
    @SerializedName("iv_prk8")
    public String iv_prk8;
    @SerializedName("cert8")
    public String cert8;
    @SerializedName("cert9")
    public String cert9;
    @SerializedName("tik")
    public String tik;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1571853243);
    }

    @Override
    public native String toString();
}
