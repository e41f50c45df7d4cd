/*
 * Holds a Google Cloud project number and project ID, both as strings, serialized under matching
 * field names.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAttestationConfigForGoogle")
data class AppAttestationConfigForGoogle(
    @SerialName("googleCloudProjectNumber")
    val googleCloudProjectNumber: String,
    @SerialName("googleCloudProjectId")
    val googleCloudProjectId: String,
)
