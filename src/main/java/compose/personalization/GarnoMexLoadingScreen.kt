/*
 * Shows a loading screen inside GarnoMexScreenLayout, with a spinner above a centred message, both
 * taken from an ItemSettings. The step flow is collected with lifecycle awareness, so the screen
 * recomposes whenever the step changes. When stepCount is positive, the spinner shows the current
 * step as a fraction of stepCount; otherwise it spins without a fraction. The one tag goes to the
 * layout and the spinner, and the text gets that tag plus a suffix.
 */
package compose.personalization

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.garnomex.model.ItemSettings
import garnomex.component.GarnoMexScreenLayout
import garnomex.component.GarnoMexSpinner

private const val loadingTag = "LoadingScreen"

@Composable
fun ShowLoadingScreen(
    state: ItemSettings,
    progress: Dp
) {
    // By default collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED
    // and keeps the last value it received.
    val currentStep by state.step.collectAsStateWithLifecycle()

    GarnoMexScreenLayout(
        progress,
        testTag = loadingTag
    ) {
        Box(
            modifier = Modifier.padding(24.dp)
        ) {
            // A determinate spinner is only possible when the number of steps is known
            if (state.stepCount > 0) {
                // Passing progress as a lambda means it is read when needed, for example step 3 of
                // stepCount 4 gives 0.75; the positive check also stops a zero stepCount from
                // making a NaN fraction.
                GarnoMexSpinner(
                    tag = loadingTag,
                    progress = {
                        currentStep.toFloat() / state.stepCount
                    }
                )
            } else {
                GarnoMexSpinner(
                    tag = loadingTag
                )
            }
        }

        // The message is resolved with the current Context, and its height is capped at 488.dp.
        Text(
            text = state.message.asString(LocalContext.current),
            modifier = Modifier
                .heightIn(max = 488.dp)
                .testTag("${loadingTag}TextBundle"),
            textAlign = TextAlign.Center
        )
    }
}
