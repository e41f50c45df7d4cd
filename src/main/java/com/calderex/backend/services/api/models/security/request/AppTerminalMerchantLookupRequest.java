/*
 * Request body holding an external client id and an external merchant id; Lombok supplies
 * accessors, both constructors and a builder with with-prefixed setters.
 */
package com.calderex.backend.services.api.models.security.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder(setterPrefix = "with")
@ToString
public class AppTerminalMerchantLookupRequest {
    private String externalClientId;
    /**
     * Builder fields left unset stay null.
     */
    private String externalMerchantId;
}
