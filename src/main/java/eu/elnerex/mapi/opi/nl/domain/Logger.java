/*
 * The single method through which log lines leave the state machines, each with a level.
 */
package eu.elnerex.mapi.opi.nl.domain;

/**
 * Log sink of the state machines.
 */
public interface Logger {

    void log(LogLevel logLevel, String message);
}
