/*
 * Shows a fullscreen confirmation animation chosen by the confirmation's mode, and completes its
 * completion deferred when the animation or video ends. Mode 1 hosts a branding view that starts
 * animating as soon as it is created. Mode 2 starts sonic playback only once the view exists and
 * the controller has reported readiness. Modes 3 and 4 play raw video resources. soundEnabled
 * controls audio in every mode, and any other mode renders nothing.
 */
package garnomex.component

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import app.pos.Confirmation
import com.pelvinex.CheckmarkMode
import com.pelvinex.SensoryBrandingView
import callbacks.SonicListener
import com.sylatix.sonic.controller.b_2
import com.sylatix.sonic.controller.FeedbackMode as e_2
import com.calderex.sdkphonepos.VideoResources
import com.sylatix.sonic.widget.SonicView as AuthorisationFlagExpression

@Composable
fun SensoryBranding(
    state: Confirmation,
    activity: Activity,
    soundEnabled: Boolean = true,
) {
    when (state.mode) {

        // Branding view animation
        1 -> {
            Box(
                modifier = Modifier
                    .fillMaxSize() // fullscreen
                    .background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                // Keyed on activity, soundEnabled and state, so the factory lambda stays the same
                // across recompositions unless one of them changes.
                val factory: (android.content.Context) -> android.view.View = remember(
                    activity,
                    soundEnabled,
                    state,
                ) { { context -> createBrandingView(activity, soundEnabled, state, context) } }
                AndroidView(factory = factory)
            }
        }

        // Sonic animation: plays once both the view exists and the controller is ready
        2 -> {
            // Holds the sonic view once the AndroidView factory creates it, and stays null until
            // then.
            val viewState = remember { mutableStateOf<AuthorisationFlagExpression?>(null) }
            // Set by the onEnd callback registered with the controller below; playback must not
            // start before this is true.
            var ready by remember { mutableStateOf(false) }
            // Remembered without keys, so the controller is built and configured only on first
            // composition; later changes to activity or soundEnabled do not reach it.
            val controller = remember {
                b_2().also {
                    it.v(
                        activity,
                        if (soundEnabled) e_2.SOUND_AND_ANIMATION else e_2.ANIMATION_ONLY,
                        object : SonicListener {
                            override fun onEnd(id: Int) {
                                ready = true
                            }
                        },
                    )
                }
            }

            // Relaunches whenever either key changes, so arrival order doesn't matter: if the view
            // is set first and ready turns true later, playback starts on that second launch.
            LaunchedEffect(viewState.value, ready) {
                // The DeferredAnimationListener's onEnd is what completes state.completion for
                // this mode.
                viewState.value?.takeIf { ready }?.let { controller.r(DeferredAnimationListener(state), it) }
            }

            AndroidView(
                factory = remember { { context: Context -> createView(viewState, context) } },
                modifier = Modifier
                    .fillMaxSize() // fullscreen
                    .background(Color.Black),
            )
        }

        // Video with portrait and landscape variants
        3 -> {
            // Completing the deferred is the video's end signal. Remembering the callback
            // keeps the callback stable across recompositions.
            val deferred = state.completion
            // Supplies both orientations with their aspect ratios, 9/16 = 0.5625 for portrait and
            // 16/9 ≈ 1.78 for landscape.
            VideoPlayer(
                backgroundColor = Color.White,
                portraitRawRes = VideoResources.PORTRAIT,
                landscapeRawRes = VideoResources.LANDSCAPE,
                portraitAspectRatio = 9f / 16f,
                landscapeAspectRatio = 16f / 9f,
                audible = soundEnabled,
                onFinish = remember(deferred) { { deferred.complete(it) } },
            )
        }

        // Square video
        4 -> {
            val deferred = state.completion
            // Only the portrait parameters are given here, with an aspect ratio of 1.
            VideoPlayer(
                backgroundColor = Color.White,
                portraitRawRes = VideoResources.SQUARE,
                portraitAspectRatio = 1f,
                audible = soundEnabled,
                onFinish = remember(deferred) { { deferred.complete(it) } },
            )
        }

        else -> {}
    }
}

/**
 * Builds the view from the activity with a null attribute set, configures it, and starts the
 * animation immediately.
 */
private fun createBrandingView(
    activity: Activity,
    soundEnabled: Boolean,
    state: Confirmation,
    context: android.content.Context,
) = SensoryBrandingView(activity, null).apply {
    // As an ARGB int, -1 is 0xFFFFFFFF, with every channel at full.
    setBackdropColor(-1) // white
    setHapticEnabled(true)
    setSoundEnabled(soundEnabled)
    setCheckmarkMode(CheckmarkMode.CHECKMARK)
    // If the animation cannot start, release the waiting caller right away
    runCatching { animate { state.completion.complete(Unit) } }
        .onFailure { state.completion.complete(Unit) }
}

/**
 * Publishes the new view into viewState, which relaunches the mode 2 effect so playback can begin
 * once the controller is ready.
 */
private fun createView(
    viewState: MutableState<AuthorisationFlagExpression?>,
    context: Context,
) = AuthorisationFlagExpression(context, null, 0).also { viewState.value = it }
