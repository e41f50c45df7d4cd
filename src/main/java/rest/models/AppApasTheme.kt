/*
 * Serializable theme with a color scheme string and its files; files defaults to an empty list
 * when missing from input.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppApasTheme")
data class AppApasTheme(
    val colorScheme: String,
    val files: List<AppApasThemeFile> = listOf()
)
