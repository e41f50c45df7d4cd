/*
 * Describes one key by its identifier, container and content colours, and an optional text label
 * and icon.
 */
package garnomex.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class GarnoMexKeyConfig(val key: String,
                             val containerColor: Color,
                             val contentColor: Color,
                             val text: String? = null,
                             val icon : ImageVector? = null)
