/*
 * Response model that Gson fills from the JSON keys statusCode, data, dataDigest,
 * initializationVector, digest and appAction, while every accessor is native.
 */
package com.calderex.possupport.api.monitoring.models;

import com.google.gson.annotations.SerializedName;
import com.calderex.possupport.facade.data.AppAction;

import calderex_supportcomponents.Loader;

public class BaseMonitoringResponse {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-192526589);
    }
    /**
     * Gson sets these private fields by reflection from the matching keys, and the Java code here
     * never writes them.
     */
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("data")
    private String data;

    @SerializedName("dataDigest")
    private String dataDigest;

    @SerializedName("initializationVector")
    private String initializationVector;

    @SerializedName("digest")
    private String digest;

    public native String getStatusCode();
    public native String getData();
    public native String getDataDigest();
    public native String getInitializeVector();
    public native String getDigest();
    public native AppAction getAppAction();
    public native void setAppAction(AppAction appAction);
    @SerializedName("appAction")
    private AppAction appAction;
}
