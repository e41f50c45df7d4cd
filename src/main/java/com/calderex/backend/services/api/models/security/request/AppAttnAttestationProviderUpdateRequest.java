/*
 * Request carrying a single AttestationProviderInfo, built via withAttestationProviderInfo; Lombok
 * adds accessors, equality and both constructors.
 */
package com.calderex.backend.services.api.models.security.request;

import com.calderex.backend.services.api.models.AttestationProviderInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder(setterPrefix = "with")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppAttnAttestationProviderUpdateRequest {
    private AttestationProviderInfo attestationProviderInfo;
}
