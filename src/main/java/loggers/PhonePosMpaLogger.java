/*
 * Forwards each message unchanged to GarnoMexApiLogging.logToOpi; it adds no tag, level or
 * formatting of its own.
 */
package loggers;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;

import eu.elnerex.mapi.core.logging.MPALogger;

/**
 * Bridges the payment library's log into GarnoMexApiLogging, under its OPI tag.
 */
public class PhonePosMpaLogger implements MPALogger {

    @Override
    public void log(String message) {
        GarnoMexApiLogging.logToOpi(message);
    }
}
