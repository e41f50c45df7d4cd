/*
 * Pairs a device id with that device's public key for key registration.
 */
package com.calderex.backend.services.api.models.security.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderMethodName = "builder", builderClassName = "AppKeyRegistrationRequestBuilder", setterPrefix = "with")
public class AppKeyRegistrationRequest {

    public String deviceId;
    private String devicePublicKey;
}
