/*
 * Starts a personalization auth flow for a terminal, with the kind of flow taken from the
 * AppPersonalizationFlowType enum.
 */
package com.calderex.backend.services.api.models.security.request;

import com.calderex.backend.services.api.models.security.enums.AppPersonalizationFlowType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderMethodName = "builder", builderClassName = "AppPersoAuthFlowInitRequestBuilder", setterPrefix = "with")
public class AppPersoAuthFlowInitRequest {

    /**
     * Like the availability request's field, this is a plain string with no checks.
     */
    private String terminalId;
    private AppPersonalizationFlowType flowType;
}
