/*
 * Holds two check intervals that Gson reads as boxed Long values, so either one stays null when
 * its key is missing from the JSON. Native getters return them as the short and long cycle values.
 */
package com.calderex.possupport.facade.data;

import com.google.gson.annotations.SerializedName;

import calderex_supportcomponents.Loader;

public class Schedule {
    @SerializedName("nextIntervalForBackgroundCheck")
    private Long backgroundCheckInterval;

    @SerializedName("nextIntervalForJustInTimeCheck")
    private Long justInTimeCheckInterval;

    public native Long getShortCycleMilli();

    public native Long getLongCycleMilli();

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-126915737);
    }
}
