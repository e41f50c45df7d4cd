/*
 * Serializable theme data that pairs each resource URL with a hash; the extension pair may be
 * absent, and the UI mode fields fall back to their defaults when input omits them.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, so it differs from this class's package and stays the same if the
 * class is moved or renamed.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppThemeConfig")
data class AppThemeConfig(
    val themeName: String,
    val version: String,
    val riveUrl: String,
    val riveHash: String,
    val assetsUrl: String,
    val assetsHash: String,
    val extensionUrl: String? = null,
    val extensionHash: String? = null,
    val uiModeType: AppThemeConfigUiModeType = AppThemeConfigUiModeType.ADAPTIVE,
    val uiModeSelectionType: AppThemeConfigUiModeSelectionType = AppThemeConfigUiModeSelectionType.API_AND_UI,
)
