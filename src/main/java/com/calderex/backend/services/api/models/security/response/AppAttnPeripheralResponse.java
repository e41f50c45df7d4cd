/*
 * Status-only response built through Lombok's builder or either constructor.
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
public class AppAttnPeripheralResponse implements ApiStatusResponse {
    /**
     * Equality and hash code rest on this field alone, so two instances with equal status compare
     * equal.
     */
    private ApiStatus apiStatus;
}
