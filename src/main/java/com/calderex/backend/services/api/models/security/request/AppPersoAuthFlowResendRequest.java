/*
 * Holds only the flow id for asking a personalization auth flow to resend; Lombok adds accessors,
 * constructors and a withFlowId builder.
 */
package com.calderex.backend.services.api.models.security.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderMethodName = "builder", builderClassName = "AppPersoAuthFlowResendRequestBuilder", setterPrefix = "with")
public class AppPersoAuthFlowResendRequest {

    private String flowId;
}
