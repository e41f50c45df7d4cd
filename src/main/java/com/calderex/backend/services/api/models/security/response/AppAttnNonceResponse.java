/*
 * Response returning a nonce string alongside an ApiStatus; Lombok generates accessors,
 * constructors and a builder with setters withNonce and withApiStatus.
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
public class AppAttnNonceResponse implements ApiStatusResponse {
    /**
     * Null unless set, because the no-args constructor and the builder leave unset fields null.
     */
    private String nonce;
    private ApiStatus apiStatus;
}
