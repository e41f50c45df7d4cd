/*
 * Connection layout for one payment; Payment uses SINGLE unless its builder sets another.
 */
package eu.elnerex.mapi.core.payment;

/**
 * SINGLE: requests and device requests share one connection; DUAL: device requests come back on
 * the compatibility port.
 */
public enum SocketMode {
    SINGLE, DUAL
}
