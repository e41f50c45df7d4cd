/*
 * Spellings must stay exactly as the backend's; a reason the backend adds has no constant here
 * until one is declared.
 */
package com.calderex.backend.services.api.models.security.enums;

/**
 * Why a crash report is sent, by the names of the backend's AppIncidentReportReason.
 */
public enum AppCrashReportReason {
    ROOT_DETECTED,
    FRIDA_DETECTED,
    ADB_DETECTED,
    SHOW_TOUCHES_DETECTED,
    POINTER_LOCATION_DETECTED,
    APK_INTEGRITY_COMPROMISED,
    DEBUGGER_DETECTED,
    GENERAL_SECURITY_PROBLEM
}
