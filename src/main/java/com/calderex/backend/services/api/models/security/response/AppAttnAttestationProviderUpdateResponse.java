/*
 * Status-only response; it declares no methods, so any abstract method ApiStatusResponse declares
 * must be met by the getter and setter Lombok generates for apiStatus.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;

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
public class AppAttnAttestationProviderUpdateResponse implements ApiStatusResponse {
    /**
     * Stays null if the builder call omits withApiStatus.
     */
    private ApiStatus apiStatus;
}
