/*
 * Serializable extension settings in which the metadata, the Rive assets and the sdk and ecr
 * Compose configs each default to null when absent.
 */
package app.asset.config

import kotlinx.serialization.Serializable

@Serializable
data class ExtensionConfig(
    val metadata: AssetConfigMetadata? = null,
    val rive: AssetConfigRive? = null,
    val sdk: AssetConfigCompose? = null,
    val ecr: AssetConfigCompose? = null,
)
