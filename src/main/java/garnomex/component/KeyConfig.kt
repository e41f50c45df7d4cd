/*
 * An immutable value for one key: the constructor copies its parameters into read-only properties
 * under shorter names. Nothing checks them, so a key may carry both text and an icon, or neither.
 */
package garnomex.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One key of the PIN pad: the touch-area name it presses, its colours, and its text or icon (an
 * icon wins over text).
 */
class KeyConfig(
    nameValue: String,
    containerColorValue: Color,
    contentColorValue: Color,
    textValue: String? = null,
    iconValue: ImageVector? = null,
    val description: String? = null,
) {
    val keyValue: String = nameValue
    val containerColor: Color = containerColorValue
    val contentColor: Color = contentColorValue
    val text: String? = textValue
    val icon: ImageVector? = iconValue
}
