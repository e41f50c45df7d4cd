/*
 * Builds the palette card body, which is a title over a fixed-height lazy grid of named colours
 * read from the current MaterialTheme scheme. paletteContent assembles the label-colour pairs, and
 * buildColorGrid then registers one grid item per pair. Each item is drawn by a fresh
 * ColorSwatchItem that looks up its pair by index. The list is rebuilt from the active scheme on
 * every composition, so a theme change reaches the swatches directly.
 */
package garnomex.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Card content showing the theme's color scheme as a two-column grid of swatches.
 */
internal object ColorPaletteContent {

    @Composable
    fun ColumnScope.paletteContent() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("Color Palette", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleLarge)
            val colorScheme = MaterialTheme.colorScheme
            // This order sets grid placement, which fills row by row: Primary and On Primary share
            // the first row, and Error and Outline share the fifth.
            val colors = listOf(
                "Primary" to colorScheme.primary,
                "On Primary" to colorScheme.onPrimary,
                "Primary Container" to colorScheme.primaryContainer,
                "Secondary" to colorScheme.secondary,
                "Tertiary" to colorScheme.tertiary,
                "Surface" to colorScheme.surface,
                "Surface Variant" to colorScheme.surfaceVariant,
                "Background" to colorScheme.background,
                "Error" to colorScheme.error,
                "Outline" to colorScheme.outline
            )

            // Five rows of 40dp swatches plus four 8dp gaps need 232dp, so the last row lies
            // partly past the 200dp height and is reached by scrolling the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.height(200.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                buildColorGrid(colors, this)
            }
        }
    }

    private fun buildColorGrid(
        colors: List<Pair<String, Color>>,
        scope: LazyGridScope
    ) {
        // A null key and span give position-based identity and single-cell items; the index passed
        // to itemContent runs from 0 to colors.size - 1.
        scope.items(
            count = colors.size,
            key = null,
            span = null,
            contentType = { null },
            itemContent = { index -> with(ColorSwatchItem(colors)) { swatchItemContent(index) } }
        )
    }
}
