/*
 * Checked exception whose construction is split between Java and native code. A native B function
 * turns the constructor arguments into a state array. The superclass constructor takes a message
 * or a cause from fixed indexes of that array, and the native E function with the same suffix then
 * applies the state to the new instance. Each B function is used only with its matching E
 * function, so the two must change together.
 */
package com.calderex.possupport.facade.error;

import calderex_supportcomponents.Loader;

public class BaseCalderexException extends Exception {

    static {
        // The library loads in the static initializer, so every native method below is bound
        // before any constructor can call it.
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1106788194);
    }

    /**
     * No Java statement in this class assigns this field.
     */
    public String statusCode;

    private native static Object[] $calderex_supportcomponents$Bb81fd89a(String message, Throwable cause, String code);

    private native static Object[] $calderex_supportcomponents$Be8aa9483(String message, String code);

    private native static Object[] $calderex_supportcomponents$Bf3691aab(String message);

    private native static void $calderex_supportcomponents$Eb81fd89a(Object instance, Object state);

    private native static void $calderex_supportcomponents$Ee8aa9483(Object instance, Object state);

    private native static void $calderex_supportcomponents$Ef3691aab(Object instance, Object state);

    public BaseCalderexException(String detailMessage) {
        // Here the Throwable is built without a message; the message reaches the instance only
        // through the state the native pair produces.
        super();
        Object[] tempState = $calderex_supportcomponents$Bf3691aab(detailMessage);
        $calderex_supportcomponents$Ef3691aab(this, tempState);
    }

    public BaseCalderexException(String detailMessage, String statusCode) {
        // Delegating through this(...) lets the native call run before super, since a constructor
        // may compute the arguments of its explicit this or super call but run no statements
        // before it.
        this($calderex_supportcomponents$Be8aa9483(detailMessage, statusCode));
    }

    public BaseCalderexException(String detailMessage, Throwable throwable, String statusCode) {
        // The true argument only picks the two-argument private constructor, which passes a cause
        // to super.
        this($calderex_supportcomponents$Bb81fd89a(detailMessage, throwable, statusCode), true);
    }

    // The native layer prepares the superclass arguments before the instance is initialized.
    private BaseCalderexException(Object[] tempState) {
        // Index 1 is cast to String, so a state array shorter than two entries, or one holding a
        // non-String there, throws here before the native E call runs.
        super((String) tempState[1]);
        $calderex_supportcomponents$Ee8aa9483(this, tempState);
    }

    // withCause only selects this overload; message and cause come from the prepared state.
    private BaseCalderexException(Object[] tempState, boolean withCause) {
        // Index 2 is cast to Throwable, so the state built for the three-argument path needs at
        // least three entries.
        super((String) tempState[1], (Throwable) tempState[2]);
        $calderex_supportcomponents$Eb81fd89a(this, tempState);
    }

    public native String getStatusCode();

}
