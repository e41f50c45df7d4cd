/*
 * Reports which personalization flow types are available for a terminal id, plus an API status, as
 * a Lombok data object with a with-prefixed builder.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.models.security.enums.AppPersonalizationFlowType;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor
@EqualsAndHashCode @Builder(setterPrefix = "with")
public class AppPersoAuthFlowAvailableResponse implements ApiStatusResponse {
    
    private String terminalId;
    /**
     * A Set, so each flow type appears at most once; it stays null unless set, because no default
     * is given.
     */
    private Set<AppPersonalizationFlowType> availableFlowTypes;
    private ApiStatus apiStatus;

}
