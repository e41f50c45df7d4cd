/*
 * A single callback that receives each log message together with its tag.
 */
package loggers;

/**
 * A logger that a client app registers with GarnoMexApiLogging.addLogger.
 */
public interface PhonePosLogger {

    void log(String tag, String message);
}
