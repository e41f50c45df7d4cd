/*
 * Holds a device's identifying details, its OS version and release, and attestation provider info,
 * along with an API status, in a Lombok data object built through setters or with-prefixed builder
 * methods.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.models.AttestationProviderInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes the fields in declaration order, so reordering the fields changes
 * its parameter order.
 */
@Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor
@EqualsAndHashCode @Builder(setterPrefix = "with")
public class AppDeviceStateUpdateResponse implements ApiStatusResponse {

    private String id;
    private String osVersion;
    private String release;
    private String device;
    private String model;
    private String product;
    private String brand;
    private String manufacturer;
    private AttestationProviderInfo attestationProviderInfo;
    private ApiStatus apiStatus;

}
