/*
 * Shows a wavy circular progress indicator coloured from the GarnoMex theme's colour map. With no
 * progress lambda it spins indeterminately; otherwise it shows the lambda's value while its
 * opacity pulses.
 */
package garnomex.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.WavyProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun GarnoMexSpinner(tag: String = "", progress: (() -> Float)? = null) {
    // The theme entries "spinner" and "spinnerTrack" override the library's default indicator and
    // track colours, and a missing key falls back to the default.
    val map: Map<String, Color> = LocalGarnoMexTheme.current.config.colors
    var color: Color = map["spinner"] ?: WavyProgressIndicatorDefaults.indicatorColor
    var color2: Color = map["spinnerTrack"] ?: WavyProgressIndicatorDefaults.trackColor
    // The tag is the given prefix plus "Spinner", so "pay" gives "paySpinner".
    var testTag: String = "${tag}Spinner"
    // The early return means the infinite transition is only set up when progress is shown.
    if (progress == null) {
        CircularWavyProgressIndicator(Modifier.testTag(testTag), color, color2)
        return
    }
    // Pulses the indicator between 0.2 and 1.0 while a progress value is shown
    var pulse: State<Float> = rememberInfiniteTransition().animateFloat(0.2f, 1.0f, infiniteRepeatable(tween(700), RepeatMode.Reverse))
    // Reading pulse.value during composition recomposes this indicator on every animation frame.
    CircularWavyProgressIndicator(progress, Modifier.alpha(pulse.value).testTag(testTag), color, color2)
}
