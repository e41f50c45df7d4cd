/*
 * BoxWithConstraints measures the space it is given, so the content receives the preview's maximum
 * width in dp and can size itself from it.
 */
package garnomex.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Preview frame: fills the preview and hands its width to the content. */
@Composable
fun PreviewScaffold(content: @Composable (Dp) -> Unit) {
    BoxWithConstraints(Modifier.fillMaxSize()) { content(maxWidth) }
}
