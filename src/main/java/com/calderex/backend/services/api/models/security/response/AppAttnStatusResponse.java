/*
 * Response reporting an AppAction and an AppSecurityColor together with an ApiStatus; Lombok
 * generates accessors, both constructors and a builder with with-prefixed setters.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.models.security.enums.AppAction;
import com.calderex.backend.services.api.models.security.enums.AppSecurityColor;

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
public class AppAttnStatusResponse implements ApiStatusResponse {
    /**
     * Equals and hashCode cover all three fields, so two responses match only when action, color
     * and status all match.
     */
    private AppAction appAction;
    /**
     * Left null if the builder omits withSecurityColor.
     */
    private AppSecurityColor securityColor;
    private ApiStatus apiStatus;
}
