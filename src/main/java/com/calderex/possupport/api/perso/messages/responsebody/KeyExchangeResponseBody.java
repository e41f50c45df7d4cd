/*
 * Gson target for the key exchange response: a status code, a token, a certificate and its pin, a
 * run of symk values, a random seed with its IV, two puk values and a digest. Every field except
 * statusCode is a String, and any key missing from the JSON leaves its field null.
 */
package com.calderex.possupport.api.perso.messages.responsebody;

import com.google.gson.annotations.SerializedName;
import com.calderex.possupport.facade.constants.GarnoMexStatusCode;

import calderex_supportcomponents.Loader;

public class KeyExchangeResponseBody {

    @SerializedName("statusCode")
    public GarnoMexStatusCode statusCode;

    @SerializedName("token")
    public String token;

    @SerializedName("cert6")
    public String cert6;

    @SerializedName("cert6Pin")
    public String cert6Pin;

    @SerializedName("symk3")
    public String symk3;

    @SerializedName("symk4")
    public String symk4;

    @SerializedName("symk5")
    public String symk5;

    @SerializedName("symk6")
    public String symk6;
    @SerializedName("symk9")
    public String symk9;
    @SerializedName("symk10")
    public String symk10;
    @SerializedName("symk11")
    public String symk11;
    @SerializedName("symk12")
    public String symk12;
    @SerializedName("symk13")
    public String symk13;

    @SerializedName("randomSeed")
    public String randomSeed;

    @SerializedName("randomSeedIv")
    public String randomSeedIv;


    /**
     * On reading, Gson fills this field from either "puk6" or "puk6_debug"; on writing it always
     * uses "puk6".
     */
    @SerializedName(value = "puk6",alternate = "puk6_debug")
    public String puk6_debug;


    /**
     * Serialised as "puk6_2" and also read from "puk6_2_debug", even though the field is named
     * pukPinDebug.
     */
    @SerializedName(value = "puk6_2",alternate = "puk6_2_debug")
    public String pukPinDebug;


    @SerializedName("digest")
    public String digest;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1316241888);
    }

    @Override
    public native String toString();
}
