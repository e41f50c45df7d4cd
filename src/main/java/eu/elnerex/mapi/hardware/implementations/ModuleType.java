/*
 * Kinds of module a factory or module manager can be asked for.
 */
package eu.elnerex.mapi.hardware.implementations;

public enum ModuleType {
    HARDWARE,
    SERIAL,
    PRINTER,
    KEYBOARD,
    BARCODE_SCANNER,
    CAMERA,
    TWOSTEP
}
