/*
 * An unchecked subtype with only the implicit no-argument constructor, so its message and cause
 * stay null.
 */
package com.calderex.possupport.error;

public class IniNotLoadedException extends CalderexIniPatcherException {
    static { System.loadLibrary("calderex_supportcomponents"); }
}
