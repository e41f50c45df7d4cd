/*
 * Checked exception whose only constructor passes its message straight to Exception.
 */
package com.calderex.possupport.facade.error;

public class KeyReadingException extends Exception {

    static {
        System.loadLibrary("calderex_supportcomponents");
    }

    public KeyReadingException (String message) {
        super(message);
    }

}
