/*
 * Lombok supplies accessors, equality and a with builder; each version is free String text and may
 * stay null.
 */
package com.calderex.backend.services.api.models.security;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Versions of the app parts that a crash report names.
 */
@Builder(setterPrefix = "with")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppCrashReportAppDetails {
    private String apasVersion;
    private String sdkVersion;
    private String symkeyVersion;
}
