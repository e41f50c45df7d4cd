/*
 * An unchecked exception with a no-argument form and a message-plus-cause form; the class loads
 * the native library on first initialization.
 */
package com.calderex.possupport.error;

public class CalderexIniPatcherException extends RuntimeException {
    static { System.loadLibrary("calderex_supportcomponents"); }

    public CalderexIniPatcherException() {
    }

    public CalderexIniPatcherException(String message, Throwable cause) {
        super(message, cause);
    }
}
