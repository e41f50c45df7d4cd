/*
 * Serial port kinds: USB or COM.
 */
package eu.elnerex.mapi.hardware.interfaces.serial;

public enum ESerialPort {
    USB,
    COM
}
