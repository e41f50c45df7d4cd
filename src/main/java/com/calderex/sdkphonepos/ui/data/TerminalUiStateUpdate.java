/*
 * Carries a terminal state code with data, message and status-code strings. Gson's SerializedName
 * keys make terminalState read and write as "state" and errorMessage as "message". Each
 * constructor passes its arguments to one native call, then hands the returned array and this
 * object to a second native call.
 */
package com.calderex.sdkphonepos.ui.data;

import com.google.gson.annotations.SerializedName;

import calderex_sdkphonepos.Loader;

public class TerminalUiStateUpdate {

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-442604972);
    }

    /**
     * A no-argument form lets reflection-based code such as Gson create an instance before any
     * field is set.
     */
    public TerminalUiStateUpdate() {
        Object[] results = $calderex_sdkphonepos$Bf016d7d1();
        $calderex_sdkphonepos$Ef016d7d1(this,results);
    }
    private static native Object[] $calderex_sdkphonepos$Bf016d7d1();
    private static native void $calderex_sdkphonepos$Ef016d7d1(Object target,Object result);

    public TerminalUiStateUpdate(int terminalState, String data, String errorMessage, String statusCode) {
        Object[] results = $calderex_sdkphonepos$Beab0d032(terminalState, data, errorMessage, statusCode);
        $calderex_sdkphonepos$Eeab0d032(this,results);
    }

    private static native Object[] $calderex_sdkphonepos$Beab0d032(int terminalState, String data, String errorMessage, String statusCode);
    private static native void $calderex_sdkphonepos$Eeab0d032(Object target,Object result);

    @SerializedName("state")
    public int terminalState;
    @SerializedName("data")
    public String data;
    @SerializedName("message")
    public String errorMessage;
    @SerializedName("statusCode")
    public String statusCode;

}
