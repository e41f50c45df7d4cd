/*
 * Describes logging: whether it is on, the level, and whether output goes to a file and to Logcat;
 * the class-level builder fills any unset flag or level from the field defaults.
 */
package com.calderex.securitymodule.config;

import static android.util.Log.VERBOSE;

import java.io.File;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder(setterPrefix = "with")
public final class LogConfiguration {

    @NonNull
    @Builder.Default
    public boolean logEnabled = false;

    /**
     * Defaults to VERBOSE, the lowest android.util.Log priority.
     */
    @NonNull
    @Builder.Default
    public int logLevel = VERBOSE;

    @NonNull
    @Builder.Default
    public boolean logToFile = false;

    /**
     * This has no builder default, so a build() that never calls withFileDirectory passes null and
     * the constructor's non-null check throws NullPointerException; fileName behaves the same way.
     */
    @NonNull
    public File fileDirectory;

    @NonNull
    public String fileName;

    @NonNull
    @Builder.Default
    public boolean logToLogcat = true;

    public LogConfiguration(@NonNull boolean logEnabled, @NonNull int logLevel, @NonNull boolean logToFile, @NonNull File fileDirectory, @NonNull String fileName, @NonNull boolean logToLogcat) {
        this.logEnabled = logEnabled;
        this.logLevel = logLevel;
        this.logToFile = logToFile;
        this.fileDirectory = fileDirectory;
        this.fileName = fileName;
        this.logToLogcat = logToLogcat;
    }
}
