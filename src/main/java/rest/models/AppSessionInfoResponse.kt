package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Information about the current app session
 *
 * @property sessionEnforced Whether app session limits are enforced
 * @property expiresInMs Milliseconds until session expires
 * @property apiStatus Status/error of this response
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppSessionInfoResponse")
data class AppSessionInfoResponse(
  val sessionEnforced: Boolean = false,
  val expiresInMs: Long?,
  override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
