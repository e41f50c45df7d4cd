/*
 * Pairs a flow id with the app's challenge response for the challenge step of a personalization
 * auth flow.
 */
package com.calderex.backend.services.api.models.security.request;

import com.calderex.backend.services.api.models.security.AppChallengeResponse;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderMethodName = "builder", builderClassName = "AppPersoAuthFlowChallengeRequestBuilder", setterPrefix = "with")
public class AppPersoAuthFlowChallengeRequest {

    /**
     * This is the same flowId field that the OTP send-info, resend and personalize requests carry.
     */
    private String flowId;
    private AppChallengeResponse challengeResponse;
}
