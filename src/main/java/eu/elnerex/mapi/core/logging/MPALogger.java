/*
 * The single log method receives each message as one string.
 */
package eu.elnerex.mapi.core.logging;

/**
 * Receives every line logged through MPALogging.
 */
public interface MPALogger {
    void log(String message);
}
