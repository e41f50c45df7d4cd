/*
 * Lazily created singleton that writes log requests and exceptions through MPALogging as single
 * strings. The abort flags are static and volatile, so every thread and instance shares them: the
 * setters raise or clear one each, and resetAbort clears both. initDefaultUncaughtExceptionHandler
 * routes uncaught exceptions through logException before passing them on.
 */
package eu.elnerex.mapi.core.util;

import eu.elnerex.mapi.core.logging.MPALogging;

/**
 * Writes the structured transaction and terminal-action logs, and keeps the abort flags that the
 * next failure log reports.
 */
public class ElkLogger {

    /**
     * Volatile so a flag set on one thread is seen by whichever thread writes the next log.
     */
    static volatile boolean abortOnNewConnection;
    static volatile boolean abortByMerchant;

    private static ElkLogger instance;

    public static ElkLogger instance() {
        if (instance == null) {
            instance = new ElkLogger();
        }
        return instance;
    }

    static void resetAbort() {
        abortOnNewConnection = false;
        abortByMerchant = false;
    }

    public void setAbortByMerchant(boolean value) {
        abortByMerchant = value;
    }

    public void setAbortOnNewConnection(boolean value) {
        abortOnNewConnection = value;
    }

    public void log(LogRequest request) {
        // The request's toString is wrapped in braces, e.g. a request printing a=1 logs "{a=1}".
        MPALogging.log("{" + request + "}");
    }

    public void logException(Throwable throwable, Object requestType) {
        MPALogging.log("exception for " + requestType + ": " + throwable);
    }

    /**
     * Logs an uncaught exception of any thread before the previous handler runs.
     */
    public void initDefaultUncaughtExceptionHandler() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Returning when this class's handler is already installed stops repeated calls from
        // chaining handlers, which would log each exception twice.
        if (previous instanceof Handler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Handler(previous));
    }

    private final class Handler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        Handler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // No request type is known here, so the entry reads "exception for null: ...".
            logException(throwable, null);
            // previous is null when no default handler existed before, and then only the log runs.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
