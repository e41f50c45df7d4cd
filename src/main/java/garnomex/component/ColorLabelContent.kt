/*
 * Renders the text label centred inside a palette swatch and picks its colour from the label's
 * prefix. ColorSwatchItem builds one per swatch and calls labelContent inside the swatch Surface.
 */
package garnomex.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/**
 * Centered label of a color swatch; "On" colors are drawn in their own color.
 */
internal class ColorLabelContent(
    private val label: String,
    private val color: Color
) {
    @Composable
    fun labelContent() {
        Box(contentAlignment = Alignment.Center) {
            // The prefix test is case-sensitive: "On Primary" takes the swatch colour itself,
            // while "Primary" or "Outline" fall back to onBackground.
            val textColor = if (label.startsWith("On")) {
                color
            } else {
                MaterialTheme.colorScheme.onBackground
            }
            Text(
                text = label,
                color = textColor,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
