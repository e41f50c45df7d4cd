package com.calderex.possupport.facade.error;

import com.calderex.possupport.facade.constants.GarnoMexStatusCode;

import calderex_supportcomponents.Loader;

/**
 * Adds a GarnoMexStatusCode to BaseCalderexException. The strings handed to the parent are produced
 * natively.
 */
public class PersoClientException extends BaseCalderexException {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-637340936);
    }

    public GarnoMexStatusCode code;

    private native static Object[] $calderex_supportcomponents$B113f4c40(String message, GarnoMexStatusCode statusCode);

    private native static void $calderex_supportcomponents$E113f4c40(Object instance, Object state);

    public PersoClientException(String detailMessage, GarnoMexStatusCode statusCode) {
        this($calderex_supportcomponents$B113f4c40(detailMessage, statusCode));
    }

    // The native layer prepares the superclass arguments before the instance is initialized.
    private PersoClientException(Object[] tempState) {
        // Index 2 is passed as the detail message and index 0 as the status string, in that order.
        super((String) tempState[2], (String) tempState[0]);
        $calderex_supportcomponents$E113f4c40(this, tempState);
    }

    public native GarnoMexStatusCode getCode();
}
