/*
 * Renders a short text label as a small pill on a filled rounded rectangle, with colours
 * defaulting to the theme's primary and onPrimary pair.
 */
package garnomex.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun GarnoMexBadge(text: String, bgColor: Color = MaterialTheme.colorScheme.primary, color: Color = MaterialTheme.colorScheme.onPrimary) {
    // The background comes before the padding, so the fill covers the padded area; equal font size
    // and line height keep the pill tight.
    Text(
        text,
        Modifier.background(bgColor, RoundedCornerShape(4.dp)).padding(horizontal = 5.dp, vertical = 2.dp),
        color,
        fontSize = 10.sp,
        lineHeight = 10.sp
    )
}
