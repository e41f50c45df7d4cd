/*
 * Carries a device's hardware, app and build details plus attestation provider info for
 * registration. Lombok generates accessors, equals, hashCode, toString, both constructors and a
 * builder whose setters are named withHardwareId, withAppId and so on.
 */
package com.calderex.backend.services.api.models.security.request;

import com.calderex.backend.services.api.models.AttestationProviderInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderMethodName = "builder", builderClassName = "AppDeviceStateRegistrationRequestBuilder", setterPrefix = "with")
public class AppDeviceStateRegistrationRequest {

    /**
     * No field is validated here, so any of them may be null when built or deserialized.
     */
    private String hardwareId;
    private String appId;
    private String id;
    private String osVersion;
    private String release;
    private String device;
    private String model;
    private String product;
    private String brand;
    private String manufacturer;
    private AttestationProviderInfo attestationProviderInfo;
}
