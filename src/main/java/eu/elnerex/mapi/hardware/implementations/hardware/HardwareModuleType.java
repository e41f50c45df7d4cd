/*
 * Hardware features whose support a Hardware module reports one by one or as a map.
 */
package eu.elnerex.mapi.hardware.implementations.hardware;

public enum HardwareModuleType {
    BLUETOOTH,
    CASH_BOX,
    CUSTOMER_DISPLAY,
    KEYBOARD,
    MAGSTRIPE,
    PRINTER,
    ETHERNET
}
