/*
 * Serializable enum of three UI mode values, encoded by their constant names.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
enum class AppThemeConfigUiModeType {
    ADAPTIVE,
    CLASSIC,
    HTML,
}
