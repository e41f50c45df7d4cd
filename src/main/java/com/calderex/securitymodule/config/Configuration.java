/*
 * Holds the module's top-level settings, a connection configuration, a log configuration and a
 * deprecated flag, built through a Lombok builder whose setters take a "with" prefix and compared
 * by value over all three fields.
 */
package com.calderex.securitymodule.config;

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
public final class Configuration {

    @NonNull
    public ConnectionConfiguration connectionConfiguration;

    @NonNull
    public LogConfiguration logConfiguration;

    @Deprecated
    @NonNull
    public boolean useRandomFingerprint;

    /**
     * Typical use is
     * Configuration.builder().withConnectionConfiguration(c).withLogConfiguration(l).withUseRandomFingerprint(b).build();
     * a null connection or log configuration throws NullPointerException here.
     */
    @Builder(setterPrefix = "with")
    public Configuration(@NonNull ConnectionConfiguration connectionConfiguration, @NonNull LogConfiguration logConfiguration, @NonNull boolean useRandomFingerprint) {

        this.connectionConfiguration = connectionConfiguration;
        this.logConfiguration = logConfiguration;
        this.useRandomFingerprint = useRandomFingerprint;
    }

}
