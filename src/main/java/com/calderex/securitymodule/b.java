/*
 * Adapts one step of a native call chain to a java.util.function.Function. Each instance binds a
 * DeviceInfoService and an AttestationProviderInfo when it is built. apply takes the encoded
 * device data given later and forwards it, with both, to the static
 * DeviceInfoService.buildRegistrationRequest, returning that request unchanged.
 */
package com.calderex.securitymodule;

import com.calderex.backend.services.api.models.AttestationProviderInfo;
import com.calderex.backend.services.api.models.security.request.AppDeviceStateRegistrationRequest;

import java.util.function.Function;

/**
 * Builds a device registration request from the encoded device data, for the attestation it was
 * made with.
 */
final class b implements Function<String, AppDeviceStateRegistrationRequest> {
    private final DeviceInfoService service;
    private final AttestationProviderInfo attestation;
    private final int index;

    b(DeviceInfoService service, AttestationProviderInfo attestation, int index) {
        this.service = service;
        this.attestation = attestation;
        this.index = index;
    }

    @Override
    public AppDeviceStateRegistrationRequest apply(String encodedCompact) {
        return DeviceInfoService.buildRegistrationRequest(service, attestation, encodedCompact);
    }
}
