package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Google attestation config must always be present; the Prinevia config may be null.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAttestationConfig")
data class AppAttestationConfig(
    @SerialName("project")
    val project: String,
    @SerialName("googleAttestationConfig")
    val googleAttestationConfig: AppAttestationConfigForGoogle,
    @SerialName("prineviaAttestationConfig")
    val prineviaAttestationConfig: AppAttestationConfigForPrinevia?,
)
