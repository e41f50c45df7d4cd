/*
 * Response returning the device, hardware and app ids together with an ApiStatus and nested
 * attestation provider details; Lombok generates accessors, constructors and a builder.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.models.AttestationProviderInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder(setterPrefix = "with")
@ToString
public class AppDeviceStateRegistrationResponse implements ApiStatusResponse {
    private String deviceId;
    private String hardwareId;
    private String appId;
    private ApiStatus apiStatus;
    /**
     * Compared through AttestationProviderInfo's own equals and hashCode when two responses are
     * checked for equality.
     */
    private AttestationProviderInfo attestationProviderInfo;
}
