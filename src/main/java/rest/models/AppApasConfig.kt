/*
 * Serializable config of INI overwrite entries; a missing list decodes as empty.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppApasConfig(val configurationIniOverwrite: List<AppApasConfigIniOverwrite> = emptyList())
