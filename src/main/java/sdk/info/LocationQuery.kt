/*
 * Pairs each of three modes with a Material outlined icon, held in the constant's icon property;
 * declared order gives SYSTEM ordinal 0, LIGHT 1 and DARK 2.
 */
package sdk.info

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrightnessAuto
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.LightMode
import androidx.compose.ui.graphics.vector.ImageVector

/** The screens' brightness mode: follow the system, or always light or dark; each with its icon. */
enum class LocationQuery(val icon: ImageVector) {
    SYSTEM(Icons.Outlined.BrightnessAuto),
    LIGHT(Icons.Outlined.LightMode),
    DARK(Icons.Outlined.DarkMode),
}
