/*
 * Describes an initialized personalization flow: its flow id, the terminal and device ids, the
 * chosen flow type and an API status, held in a Lombok data object.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.models.security.enums.AppPersonalizationFlowType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor
@EqualsAndHashCode @Builder(setterPrefix = "with")
public class AppPersoAuthFlowInitResponse implements ApiStatusResponse {
    
    private String flowId;
    private String terminalId;
    private String deviceId;
    /**
     * Set through withSelectedFlowType on the builder; it stays null if the builder is not given
     * one.
     */
    private AppPersonalizationFlowType selectedFlowType;
    private ApiStatus apiStatus;

}
