/*
 * Fills the available space and lays out caller content as a scrolling column when the box is tall
 * relative to its width, or as a row when it is wide. The measured bounds pick the branch, and
 * both branches share the same vertical scroll and optional bottom padding.
 */
package garnomex.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun GarnoMexConstrainedBox(
    bottomPadding: Dp,
    alignment: Alignment = Alignment.Center,
    tag: String = "",
    content: @Composable () -> Unit) {

    // Bottom padding applies only to centered content; any other alignment gets the empty
    // Modifier, which adds nothing.
    val padding = if (alignment == Alignment.Center) {
         Modifier.padding(bottom = bottomPadding)
    } else {
         Modifier
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .testTag("${tag}ConstrainedBox")
            .semantics { testTagsAsResourceId = true },
        contentAlignment = alignment
    ) {
        // Stack the content when the box is tall enough, otherwise place it side by side
        if (160.dp + maxHeight >= maxWidth) {
            // Example: 400dp wide and 300dp tall gives 160 + 300 = 460, which is at least 400, so
            // the content stacks here.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).then(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                content()
            }
        }else{
            // Example: 600dp wide and 300dp tall gives 460, which is less than 600, so the content
            // sits side by side.
            Row(
                modifier = Modifier.verticalScroll(rememberScrollState()).then(padding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                content()
            }
        }
    }
}
