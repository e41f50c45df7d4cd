package eu.elnerex.mapi.core.util;

/**
 * Kind of log entry: a transaction or a terminal action.
 */
public enum LogType {
    TRANSACTION, TERMINAL_ACTION
}
