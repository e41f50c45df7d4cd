/*
 * Holds a verifier response whose status, schedule and details fields Gson maps by their
 * SerializedName keys. Every getter and setter, both status tests and toString are native.
 * getErrorInstance builds an instance from an Exception. appAction is a public field that also has
 * a native getter and setter.
 */
package com.calderex.possupport.facade.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import calderex_supportcomponents.Loader;

public class CheckVerifierResponseData {

    @SerializedName("status")
    private String status;

    @SerializedName("schedule")
    private Schedule schedule;

    @SerializedName("details")
    private Map<String, String> details;

    public native AppAction getAppAction();

    public native void setAppAction(AppAction appAction);

    public AppAction appAction;



    public native String getStatus();

    public native void setStatus(String status);

    public static native CheckVerifierResponseData getErrorInstance(Exception e);

    public native boolean isFatalError();

    public native boolean isStatusOK();

    public native Schedule getSchedule();

    @Override
    public native String toString();


    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(947548630);
    }

}
