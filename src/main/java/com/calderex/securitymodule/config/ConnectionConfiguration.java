/*
 * Groups the proxy URL, a certificate-pinning switch and a map from string keys to string lists,
 * with a with-prefixed builder and value equality over all three.
 */
package com.calderex.securitymodule.config;

import java.util.List;
import java.util.Map;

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
public final class ConnectionConfiguration {

    @NonNull
    public String securityProxyUrl;

    @NonNull
    public boolean certificatePinning;

    @NonNull
    public Map<String, List<String>> pinnedCertificates;

    /**
     * The map is kept as passed, not copied, so the caller's later changes to it show through here
     * and in equals and hashCode.
     */
    @Builder(setterPrefix = "with")
    public ConnectionConfiguration(@NonNull String securityProxyUrl, @NonNull boolean certificatePinning, @NonNull Map<String, List<String>> pinnedCertificates) {
        this.securityProxyUrl = securityProxyUrl;
        this.certificatePinning = certificatePinning;
        this.pinnedCertificates = pinnedCertificates;
    }
}
