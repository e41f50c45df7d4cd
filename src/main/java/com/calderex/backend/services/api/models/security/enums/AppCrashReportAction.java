/*
 * A renamed constant no longer matches the backend's name for the same action.
 */
package com.calderex.backend.services.api.models.security.enums;

/**
 * What the app does after a crash report, by the names of the backend's AppIncidentReportAction.
 */
public enum AppCrashReportAction {
    CRASH,
    CRASH_AND_RESET,
    NOTHING
}
