/*
 * A checked exception holding only a message; the class loads the native library on
 * initialization.
 */
package com.calderex.possupport.error;

public class KeyVerifyException extends Exception {
    static { System.loadLibrary("calderex_supportcomponents"); }

    public KeyVerifyException(final String s) {
        super(s);
    }
}
