/*
 * Response holding just an ApiStatus, built through Lombok's builder with setter withApiStatus, or
 * through either constructor.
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
public class AppAttnAttestationResponse implements ApiStatusResponse {
    /**
     * Equals and hashCode compare only this value, since it is the sole field.
     */
    private ApiStatus apiStatus;
}
