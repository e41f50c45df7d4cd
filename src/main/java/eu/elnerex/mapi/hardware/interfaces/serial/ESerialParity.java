/*
 * Serial parity: NONE, EVEN or ODD.
 */
package eu.elnerex.mapi.hardware.interfaces.serial;

public enum ESerialParity {
    NONE,
    EVEN,
    ODD
}
