/*
 * Holds only a terminal id for asking whether a personalization auth flow is available; Lombok
 * adds accessors, both constructors and a withTerminalId builder.
 */
package com.calderex.backend.services.api.models.security.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderMethodName = "builder", builderClassName = "AppPersoAuthFlowAvailableRequestBuilder", setterPrefix = "with")
public class AppPersoAuthFlowAvailableRequest {

    private String terminalId;
}
