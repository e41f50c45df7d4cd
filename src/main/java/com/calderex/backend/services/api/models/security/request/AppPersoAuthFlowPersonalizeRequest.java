/*
 * Names a flow and a cycle version for the personalize step of a personalization auth flow.
 */
package com.calderex.backend.services.api.models.security.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderMethodName = "builder", builderClassName = "AppPersoAuthFlowPersonalizeRequestBuilder", setterPrefix = "with")
public class AppPersoAuthFlowPersonalizeRequest {

    private String flowId;
    /**
     * Kept as a String, so no numeric format is enforced here.
     */
    private String cycleVersion;
}
