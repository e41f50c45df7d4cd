package eu.elnerex.mapi.core.util;

/**
 * Stage a log entry records: INITIATED or COMPLETED.
 */
public enum LogStatus {
    INITIATED, COMPLETED
}
