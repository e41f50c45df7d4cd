/*
 * The CH services pass OPI_CH when asking for a connection.
 */
package eu.elnerex.mapi.opi.core;

/**
 * The OPI variant a terminal speaks.
 */
public enum OpiDialect {
    OPI_NL,
    OPI_CH,
    OPI_DE
}
