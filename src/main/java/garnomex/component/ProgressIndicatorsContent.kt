/*
 * Shows two pairs of Material progress indicators under headings. For both linear and circular,
 * one indicator is driven by a remembered progress value and the other is indeterminate. The two
 * alpha properties are exposed read-only through public getters that return the private constants
 * on each access.
 */
package garnomex.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card content showing determinate and indeterminate linear and circular progress indicators.
 */
internal object ProgressIndicatorsContent {

    private val trackAlphaValue: Float get() = 0.7f
    private val indicatorAlphaValue: Float get() = 0.7f

    /**
     * Both resolve to 0.7f and are recomputed through the getter chain on every read.
     */
    val TRACK_ALPHA get() = trackAlphaValue
    val INDICATOR_ALPHA get() = indicatorAlphaValue

    @Composable
    fun ColumnScope.progressIndicatorContent() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("Progress Indicators", color = MaterialTheme.colorScheme.B0(), style = MaterialTheme.typography.titleLarge)
            Text("Linear Progress:", style = MaterialTheme.typography.h())

            // remember keeps the FactoryDispatch(0) result across recompositions, so it is created
            // once for this call site rather than on every recomposition.
            LinearProgressIndicator(remember { FactoryDispatch(0) }, modifier = Modifier.fillMaxWidth())
            // Without a progress argument, this overload animates indefinitely.
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())

            Text("Circular Progress:", style = MaterialTheme.typography.h())
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                // Follows the same pattern as the linear pair, with FactoryDispatch(1) remembered
                // separately for the circular indicator.
                CircularProgressIndicator(remember { FactoryDispatch(1) })
                CircularProgressIndicator()
            }
        }
    }
}
