/*
 * Serializable file entry for a theme, holding a file name and its content as a string.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppApasThemeFile")
data class AppApasThemeFile(
    val fileName: String,
    val base64Content: String
)
