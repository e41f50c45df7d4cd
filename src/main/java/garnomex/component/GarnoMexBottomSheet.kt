/*
 * Shows a modal bottom sheet over the screen: a full-size scrim fades in while a panel slides up
 * from the bottom edge. The caller's `visible` flag feeds a `LaunchedEffect` that updates a local
 * `showSheet` flag after a delay, and both animations run only when the two flags agree. Because
 * of this lag, the sheet enters by animation rather than appearing at once, and it stays composed
 * until its exit animation ends.
 */
package garnomex.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import compose.common.provideThemePreview
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Used by all four animations and by the delay before removal, so the sheet leaves the composition
 * only once its 400 ms exit has played.
 */
private const val durationMillis = 400

@Composable
fun GarnoMexBottomSheet(
    visible: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    height: Dp = Dp.Unspecified,
    content: @Composable ColumnScope.() -> Unit
) {
    // Starts false so that the first frame after `visible` turns true composes the sheet hidden,
    // giving `AnimatedVisibility` a hidden-to-shown change to animate.
    var showSheet by remember { mutableStateOf(false) }

    // Keeps the sheet composed until the exit animation has finished.
    LaunchedEffect(visible) {
        if (visible) {
            // The short wait lets one hidden frame be composed before `showSheet` flips, so the
            // enter transition actually runs.
            delay(10.milliseconds)
            showSheet = true
        } else {
            // If `visible` turns true again during this wait, the effect is cancelled and
            // `showSheet` stays true, so the sheet animates straight back in.
            delay(durationMillis.milliseconds)
            showSheet = false
        }
    }

    // Returns only when both flags are false, meaning the sheet is hidden and any exit animation
    // has finished, so nothing is drawn or intercepts touches.
    if (!visible && !showSheet) return

    // `zIndex(1f)` draws the overlay above sibling content of the parent.
    Box(Modifier
        .fillMaxSize()
        .zIndex(1f)
    ) {
        AnimatedVisibility(
            visible = showSheet && visible,
            enter = fadeIn(tween(durationMillis)),
            exit = fadeOut(tween(durationMillis)),
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.scrim)
                    .let { scrimModifier ->
                        if (onClick != null) {
                            // With no ripple, a tap anywhere on the scrim calls `onClick`; if
                            // `onClick` is null, taps are not handled here.
                            scrimModifier.clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = onClick
                            )
                        } else {
                            scrimModifier
                        }
                    }
            )
        }
        // The `{ it }` offset equals the panel's full height, so it slides in from just below the
        // bottom edge and leaves the same way.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter),
            visible = showSheet && visible,
            enter = slideInVertically(tween(durationMillis)) { it },
            exit = slideOutVertically(tween(durationMillis)) { it },
        ) {
            // An explicit `height` fixes the panel size; `Dp.Unspecified` makes it wrap its
            // content instead.
            Surface(
                modifier
                    .fillWidthTablet()
                    .let { if (height != Dp.Unspecified) it.height(height) else it.wrapContentHeight() },
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            ) {
                Column(verticalArrangement = Arrangement.Top) {
                    // The handle bar appears only when `onClick` is given, and tapping it calls
                    // the same callback as the scrim.
                    onClick?.let {
                        Box(
                            Modifier
                                .padding(vertical = 8.dp)
                                .size(width = 32.dp, height = 4.dp)
                                .background(
                                    MaterialTheme.colorScheme.onSurfaceVariant,
                                    shape = RoundedCornerShape(2.dp)
                                )
                                .clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = it
                                )
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                    // Runs in `ColumnScope`, below the handle when one is shown.
                    content()
                }
            }
        }
    }
}

@Composable
private fun GarnoMexBottomSheetPreview() {
    provideThemePreview {
        var showSheet by remember { mutableStateOf(false) }
        Box(
            Modifier
                .size(width = 360.dp, height = 800.dp)
                .background(Color.Green)
        ) {
            Row {
                Button(onClick = { showSheet = true }) {
                    Text("Show")
                }
                Button(onClick = { showSheet = false }) {
                    Text("Hide")
                }
            }
            // With a fixed 200 dp height and empty content, the sheet can be closed by the Hide
            // button, the scrim or the handle, since each one sets `showSheet` to false.
            GarnoMexBottomSheet(
                visible = showSheet,
                onClick = { showSheet = false },
                    height = 200.dp,
            ) {
            }
        }
    }
}
