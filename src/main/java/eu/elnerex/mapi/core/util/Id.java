/*
 * Produces request ids as decimal strings from one process-wide counter, and tests whether an id
 * was given.
 */
package eu.elnerex.mapi.core.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Request ids: a number that rises with every call, starting from the clock.
 */
public final class Id {

    /**
     * Seeded with the clock modulo 100000000, e.g. 1700000012345 ms gives 12345, so the first id
     * is "12346".
     */
    private static final AtomicLong last = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private Id() {
    }

    /**
     * True when no id is given: null, empty or blank.
     */
    public static boolean isNull(String id) {
        return id == null || id.trim().isEmpty();
    }

    public static String generate() {
        // incrementAndGet is atomic, so concurrent callers in one process never get the same id.
        return String.valueOf(last.incrementAndGet());
    }
}
