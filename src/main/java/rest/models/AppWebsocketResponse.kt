package rest.models

import kotlinx.serialization.Serializable

/**
 * Message received over the websocket, carrying the status of a challenge within a flow.
 */
@Serializable
data class AppWebsocketResponse(
    val sendInfo: String,
    val flowId: String,
    val challengeStatus: AppChallengeStatus = AppChallengeStatus.IN_PROGRESS,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
