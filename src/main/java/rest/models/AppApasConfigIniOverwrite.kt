/*
 * Carries one key/value string pair through kotlinx serialization.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either is missing.
 */
@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppApasConfigIniOverwrite")
data class AppApasConfigIniOverwrite(
    @SerialName("key")
    val key: String,
    @SerialName("value")
    val value: String
)
