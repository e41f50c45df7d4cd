/*
 * Sends log messages to a shared static list of registered loggers, prefixing each message with
 * the calling thread's name.
 */
package eu.elnerex.mapi.core.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class MPALogging {

    private static List<MPALogger> loggers = new ArrayList<>();

    public static void log(String string) {
        // Iterating over a copy lets a logger add or remove loggers while logging without breaking
        // this loop.
        for (MPALogger mpaLogger : new ArrayList<>(loggers)) {
            mpaLogger.log(Thread.currentThread().getName() + ": " + string);
        }
    }

    public static void log(String string, Exception e) {
        for (MPALogger mpaLogger : new ArrayList<>(loggers)) {
            mpaLogger.log(Thread.currentThread().getName() + ": " + string);
            // The stack trace is rendered to a string for each logger and sent as a second message
            // after the text.
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            mpaLogger.log(errors.toString());
        }
    }

    public static void addLogger(MPALogger mpaLogger) {
        loggers.add(mpaLogger);
    }

    /**
     * Returns the live list, so changes made through it affect later log calls.
     */
    public static List<MPALogger> getLoggers() {
        return loggers;
    }

    public static void removeLogger(MPALogger mpaLogger) {
        loggers.remove(mpaLogger);
    }
}
