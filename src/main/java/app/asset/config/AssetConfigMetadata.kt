/*
 * Carries optional theme metadata from config and copies it into an AIDL ThemeMetadata.
 */
package app.asset.config

import com.calderex.sdkphonepos.aidl.theme.ThemeMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.theme.model.AssetConfigMetadata")
data class AssetConfigMetadata(
    val appLabelAndIconIdentifier: String? = null
) {

    /**
     * Each call builds a new ThemeMetadata, and a missing identifier is copied as null.
     */
    fun toThemeMetadata(): ThemeMetadata {
        val metadata = ThemeMetadata()
        metadata.appLabelAndIconIdentifier = appLabelAndIconIdentifier
        return metadata
    }
}
