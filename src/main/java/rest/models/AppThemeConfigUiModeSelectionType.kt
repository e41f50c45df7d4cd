/*
 * Serializable enum listing three ways of selecting the UI mode.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppThemeConfigUiModeSelectionType")
enum class AppThemeConfigUiModeSelectionType {
    /**
     * Constants encode by name, so renaming one changes the serialized value.
     */
    FORCE_SERVER,
    API,
    API_AND_UI
}
