/*
 * Binds a DeviceInfoService at construction, so the native chain later hands over only the built
 * request. apply passes both to the static DeviceInfoService.sendRegistration and returns its
 * CompletionStage untouched, with its result type left raw.
 */
package com.calderex.securitymodule;

import com.calderex.backend.services.api.models.security.request.AppDeviceStateRegistrationRequest;

import java.util.concurrent.CompletionStage;
import java.util.function.Function;

/**
 * Sends a device registration request through its DeviceInfoService (the step the native library
 * chains after building the request).
 */
final class f implements Function<AppDeviceStateRegistrationRequest, CompletionStage> {
    private final DeviceInfoService service;
    private final int index;

    f(DeviceInfoService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public CompletionStage apply(AppDeviceStateRegistrationRequest request) {
        return DeviceInfoService.sendRegistration(service, request);
    }
}
