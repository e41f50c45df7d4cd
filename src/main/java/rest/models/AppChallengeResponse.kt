/*
 * Serializable pairing of a challenge answer string with its AppChallengeType, under a fixed
 * serial name.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppChallengeResponse")
data class AppChallengeResponse(
    public val challengeResponse: String,
    public val challengeType: AppChallengeType
)
