package com.calderex.possupport.error;

/* Exception that is thrown if parsing the INI file failed */
public class IniFileParseException extends Exception {
    static { System.loadLibrary("calderex_supportcomponents"); }

    /**
     * A checked exception, so callers must catch or declare it.
     */
    public IniFileParseException(String message) {
        super(message);
    }
}
