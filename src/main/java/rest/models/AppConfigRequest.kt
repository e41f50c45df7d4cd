/*
 * Serializable model holding a single required id string, with no default.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppConfigRequest")
data class AppConfigRequest(
    val id: String
)
