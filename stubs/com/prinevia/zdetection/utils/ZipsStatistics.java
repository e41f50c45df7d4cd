package com.prinevia.zdetection.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the threat-detection SDK's statistics store (the SDK is not served here): a map in
 * memory; a stat that was never set reads as the given default.
 */
public final class ZipsStatistics {
    private static final Map<String, Object> STATS = new HashMap<>();

    private ZipsStatistics() {
    }

    public static synchronized boolean getBooleanStat(String name, boolean defaultValue) {
        Object value = STATS.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static synchronized String getStat(String name) {
        Object value = STATS.get(name);
        return value == null ? null : value.toString();
    }

    public static synchronized void setStat(String name, Object value) {
        STATS.put(name, value);
    }
}
