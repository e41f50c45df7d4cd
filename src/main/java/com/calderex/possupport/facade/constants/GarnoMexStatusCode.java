/*
 * The SerializedName on each constant and its constructor string carry the same text, so Gson and
 * getCalderexStatusCode agree; changing one without the other lets JSON and code disagree.
 */
package com.calderex.possupport.facade.constants;

import com.google.gson.annotations.SerializedName;

/**
 * Status codes of the SDK and its servers. Each constant carries its numeric code as a String,
 * which is also its value in the "statusCode" key of the server responses. The codes are the ones
 * the client side maps back (2310 battery low, 2311 init failed).
 */
public enum GarnoMexStatusCode {
    @SerializedName("2310")
    STATUS_BATTERY_TOO_LOW("2310"),
    @SerializedName("2311")
    STATUS_CCV_INIT_FAILED("2311");

    private final String calderexStatusCode;

    GarnoMexStatusCode(String calderexStatusCode) {
        this.calderexStatusCode = calderexStatusCode;
    }

    /**
     * E.g. STATUS_CCV_INIT_FAILED gives "2311".
     */
    public String getCalderexStatusCode() {
        return calderexStatusCode;
    }
}
