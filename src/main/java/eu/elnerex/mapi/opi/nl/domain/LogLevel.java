/*
 * Severity levels that are passed to Logger.log, listed from TRACE up to ERROR.
 */
package eu.elnerex.mapi.opi.nl.domain;

public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
