/*
 * Device families: ANDROID or PAX.
 */
package eu.elnerex.mapi.hardware.interfaces.hardware;

public enum HardwareEnum {
    ANDROID,
    PAX
}
