/*
 * Response carrying only an ApiStatus; Lombok generates the accessors, constructors and builder,
 * and these must cover any abstract method ApiStatusResponse declares.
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
public class AppAttnAndroidInfoResponse implements ApiStatusResponse {

    /**
     * Equality and hash code rest on this field alone, so two instances with the same status are
     * equal.
     */
    private ApiStatus apiStatus;
}
