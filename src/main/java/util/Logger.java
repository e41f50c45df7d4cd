/*
 * A static pass-through that hands the tag and message unchanged to the API logging class; it
 * keeps no state.
 */
package util;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;

/**
 * Log line under a tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        GarnoMexApiLogging.log(tag, message);
    }
}
