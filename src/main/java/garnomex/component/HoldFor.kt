package garnomex.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration

/** Calls [onHeld] once the element has been held down for [duration]. */
@Composable
internal fun Modifier.holdFor(onHeld: () -> Unit, duration: Duration): Modifier =
    customLongPress(onLongPress = onHeld, durationMillis = duration.inWholeMilliseconds)
