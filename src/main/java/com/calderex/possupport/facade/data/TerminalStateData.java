/*
 * Carries a terminal state code, a status code, a message and a data string, which Gson maps to
 * the keys state, statusCode, message and data. Each of the four constructors takes a
 * TerminalState plus zero to three strings and works in two steps. First a native builder turns
 * the arguments into an Object[], and then the native filler with the same suffix writes that
 * array into the new instance. A constructor must pair a builder only with its matching filler.
 */
package com.calderex.possupport.facade.data;

import com.google.gson.annotations.SerializedName;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalState;

import calderex_supportcomponents.Loader;

/**
 * Container class for a terminal state with optional data, status code and message
 */
public class TerminalStateData {

    /**
     * Stored as an int although every constructor takes a TerminalState, so native code does the
     * conversion.
     */
    @SerializedName("state")
    public int terminalState;

    @SerializedName("statusCode")
    public String statusCode;

    @SerializedName("message")
    public String errorMessage;

    @SerializedName("data")
    public String data;

    public TerminalStateData(TerminalState state) {
        Object[] fields = $calderex_supportcomponents$B125038d6(state);
        $calderex_supportcomponents$E125038d6(this, fields);
    }

    public TerminalStateData(TerminalState state, String errorMessage) {
        Object[] fields = $calderex_supportcomponents$B4d813d30(state, errorMessage);
        $calderex_supportcomponents$E4d813d30(this, fields);
    }

    /**
     * The arguments put data before statusCode, while the fields declare statusCode first.
     */
    public TerminalStateData(TerminalState state, String data, String statusCode) {
        Object[] fields = $calderex_supportcomponents$B7870c416(state, data, statusCode);
        $calderex_supportcomponents$E7870c416(this, fields);
    }

    public TerminalStateData(TerminalState state, String data, String statusCode, String errorMessage) {
        Object[] fields = $calderex_supportcomponents$Bab7219f0(state, data, statusCode, errorMessage);
        $calderex_supportcomponents$Eab7219f0(this, fields);
    }

    private native static Object[] $calderex_supportcomponents$B125038d6(TerminalState state);
    private native static Object[] $calderex_supportcomponents$B4d813d30(TerminalState state, String errorMessage);
    private native static Object[] $calderex_supportcomponents$B7870c416(TerminalState state, String data, String statusCode);
    private native static Object[] $calderex_supportcomponents$Bab7219f0(TerminalState state, String data, String statusCode, String errorMessage);

    private native static void $calderex_supportcomponents$E125038d6(Object obj, Object fields);
    private native static void $calderex_supportcomponents$E4d813d30(Object obj, Object fields);
    private native static void $calderex_supportcomponents$E7870c416(Object obj, Object fields);
    private native static void $calderex_supportcomponents$Eab7219f0(Object obj, Object fields);

    @Override
    public native String toString();

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1404932847);
    }
}
