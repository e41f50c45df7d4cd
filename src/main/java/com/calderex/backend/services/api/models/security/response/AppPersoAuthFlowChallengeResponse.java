/*
 * Returns a flow id with two flags, the challenge result and whether personalization is allowed,
 * plus an API status.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor
@EqualsAndHashCode @Builder(setterPrefix = "with")
public class AppPersoAuthFlowChallengeResponse implements ApiStatusResponse {
    
    private String flowId;
    /**
     * Primitive booleans default to false when left unset, and Lombok names their getters
     * isChallengeResult and isPersonalizationAllowed.
     */
    private boolean challengeResult;
    private boolean personalizationAllowed;
    private ApiStatus apiStatus;

}
