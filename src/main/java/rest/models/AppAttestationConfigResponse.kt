package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * App attestation configuration response.
 *
 * @property attestationConfig The attestation config for this device, or null when none is given.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAttestationConfigResponse")
data class AppAttestationConfigResponse(
  override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
  val attestationConfig: AppAttestationConfig? = null,
) : ApiResponse
