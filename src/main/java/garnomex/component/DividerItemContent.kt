/*
 * Wraps the progress-indicator block in a full-width outlined card for use as a lazy list item.
 * The card's ColumnScope is what allows progressIndicatorContent to be called.
 */
package garnomex.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * List item wrapping the progress indicator content in an outlined card.
 */
internal object DividerItemContent {

    @Composable
    fun LazyItemScope.dividerContent() {
        OutlinedCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            with(ProgressIndicatorsContent) { progressIndicatorContent() }
        }
    }
}
