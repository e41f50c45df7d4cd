package com.prinevia.zlog;

import java.util.logging.Logger;

/**
 * Stand-in for the threat-detection SDK's logger (the SDK is not served here): writes to
 * java.util.logging.
 */
public final class ZLog {
    private static final Logger LOG = Logger.getLogger("ZLog");

    private ZLog() {
    }

    public static void i(String message, Object... args) {
        LOG.info(args.length == 0 ? message : message + " " + java.util.Arrays.toString(args));
    }

    public static void e(String message) {
        LOG.severe(message);
    }
}
