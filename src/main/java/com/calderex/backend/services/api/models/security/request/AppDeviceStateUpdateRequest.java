/*
 * Holds the device details and attestation provider info for a device-state update: the
 * registration request's fields without hardwareId and appId.
 */
package com.calderex.backend.services.api.models.security.request;

import com.calderex.backend.services.api.models.AttestationProviderInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Because setterPrefix is "with", the builder methods are withId, withOsVersion and so on rather
 * than bare field names.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderMethodName = "builder", builderClassName = "AppDeviceStateUpdateRequestBuilder", setterPrefix = "with")
public class AppDeviceStateUpdateRequest {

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
