/*
 * A checked exception carrying only a message; the class loads the native library when it is first
 * initialized.
 */
package com.calderex.possupport.error;

public class ActivationNotCompletedException extends Exception {
    static { System.loadLibrary("calderex_supportcomponents"); }

    public ActivationNotCompletedException(String message) {
        super(message);
    }
}
