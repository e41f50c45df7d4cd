package com.prinevia.zdetection.internal;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.prinevia.ThreatResponseManager;
import com.prinevia.zdetection.api.v1.enums.ZLogLevel;
import com.prinevia.zdetection.utils.ZipsStatistics;
import com.prinevia.zlog.ZLog;

import java.util.List;

/**
 * Stand-in for the threat-detection SDK's internal state (the SDK is not served here): one
 * response table with no entries, an app that is not in the foreground unless a test says so,
 * a configuration with no justification screen and no notification, and a logger to ZLog.
 */
public final class ZDetectionInternal {
    private static final ThreatResponseManager THREAT_RESPONSE_MANAGER = new ThreatResponseManager();
    private static final Configuration CONFIGURATION = new Configuration();
    private static final DebugLogger DEBUG_LOGGER = new DebugLogger();
    private static volatile boolean applicationInForeground;

    private ZDetectionInternal() {
    }

    public static ThreatResponseManager getThreatResponseManager() {
        return THREAT_RESPONSE_MANAGER;
    }

    /** The SDK is logged in once ConfigController's licence step has stored an auth token. */
    public static boolean hasAuthToken(Context context) {
        return !context.getSharedPreferences("zcloud", 0).getString("AUTH_TOKEN", "").isEmpty();
    }

    public static boolean isAppWhiteListed(String packageName, boolean defaultValue) {
        return defaultValue;
    }

    public static boolean isApplicationInForeground() {
        return applicationInForeground;
    }

    /** For tests. */
    public static void setApplicationInForeground(boolean inForeground) {
        applicationInForeground = inForeground;
    }

    public static void setAcceptor(String acceptor) {
        ZipsStatistics.setStat("STAT_CURRENT_ACCEPTOR", acceptor);
    }

    public static void setEntitlements(String entitlements) {
        ZipsStatistics.setStat("STAT_ENTITLEMENTS", entitlements);
    }

    /** Forgets the acceptor and entitlements that were set. */
    public static void reset() {
        ZipsStatistics.setStat("STAT_CURRENT_ACCEPTOR", null);
        ZipsStatistics.setStat("STAT_ENTITLEMENTS", null);
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static DebugLogger getDebugLogger() {
        return DEBUG_LOGGER;
    }

    public static void logEvent(ZLogLevel level, String message) {
        DEBUG_LOGGER.logEvent(level, message);
    }

    public static class Configuration {
        public Intent getJustificationIntent(Context context) {
            return null;
        }

        public Notification createPermissionNotification(Context context, Intent intent, List<String> missing) {
            return null;
        }
    }

    public static class DebugLogger {
        public void logEvent(ZLogLevel level, String message) {
            ZLog.i(level + ": " + message);
        }
    }
}
