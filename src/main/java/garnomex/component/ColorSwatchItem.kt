/*
 * Draws one grid cell by looking up the label-colour pair at the given index. It fills a
 * full-width, 40dp-high rounded Surface with that colour and centres a ColorLabelContent label in
 * it.
 */
package garnomex.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Single color swatch of the palette grid.
 */
internal class ColorSwatchItem(
    private val colors: List<Pair<String, Color>>
) {
    @Composable
    fun LazyGridItemScope.swatchItemContent(index: Int) {
        // The index must lie within colors or the list lookup throws; ColorPaletteContent sizes
        // the grid by colors.size, so it stays in range.
        val (label, color) = colors[index]
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            color = color,
            shape = RoundedCornerShape(4.dp)
        ) {
            ColorLabelContent(label, color).labelContent()
        }
    }
}
