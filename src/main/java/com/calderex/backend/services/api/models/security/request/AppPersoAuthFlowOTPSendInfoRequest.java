/*
 * Holds only the flow id for requesting OTP send info in a personalization auth flow; Lombok adds
 * accessors, constructors and a withFlowId builder.
 */
package com.calderex.backend.services.api.models.security.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderMethodName = "builder", builderClassName = "AppPersoAuthFlowOTPSendInfoRequestBuilder", setterPrefix = "with")
public class AppPersoAuthFlowOTPSendInfoRequest {

    private String flowId;
}
