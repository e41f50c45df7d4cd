/*
 * Printer choices for a printer manager: BUILTIN or ANDROID.
 */
package eu.elnerex.mapi.hardware.interfaces.printer;

public enum EPrinter {
    BUILTIN,
    ANDROID
}
