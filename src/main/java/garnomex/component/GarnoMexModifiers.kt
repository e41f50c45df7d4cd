package garnomex.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Standard corner radius. */
private val DefaultCornerShape = RoundedCornerShape(12.dp)

internal val defaultCornerShape: RoundedCornerShape
    get() = DefaultCornerShape

/**
 * The width is capped before filling, so a 900dp-wide screen gets 600dp while a narrower phone
 * fills its width.
 */
internal fun Modifier.fillWidthTablet(): Modifier =
    this
        .widthIn(max = 600.dp)
        .fillMaxWidth()

/**
 * Padding sits inside the 600dp cap, so content is at most 552dp wide.
 */
internal fun Modifier.tabletContentPadding(): Modifier =
    this
        .fillWidthTablet()
        .padding(start = 24.dp, end = 24.dp)

/** A device counts as a tablet when its smallest screen width is at least 600dp. */
@Composable
internal fun isTablet(): Boolean =
    LocalConfiguration.current.smallestScreenWidthDp >= 600

/**
 * Tablets center content both ways, while phones pin it to the top.
 */
@Composable
internal fun centerOnTabletElseTopCenter(): Alignment =
    if (isTablet()) Alignment.Center else Alignment.TopCenter

/**
 * Standard content transition spec for screen-level AnimatedContent:
 * a 250ms fade in combined with a 250ms fade out.
 *
 * Usage:
 * ```
 * AnimatedContent(
 *     targetState = screen,
 *     transitionSpec = defaultTransitionSpec(),
 *     ...
 * ) { target -> ... }
 * ```
 */
internal fun <S> defaultTransitionSpec(): AnimatedContentTransitionScope<S>.() -> ContentTransform =
    {
        fadeIn(tween(250)) togetherWith fadeOut(tween(250))
    }

/**
 * Slide-direction-aware transition spec (350ms horizontal slide).
 * Forward navigation (isForward=true) slides content to the left (enter from right).
 * Backward navigation (isForward=false) slides content to the right (enter from left).
 */
internal fun <S> slideTransitionFor(
    isForward: Boolean,
): AnimatedContentTransitionScope<S>.() -> ContentTransform =
    {
        val direction = if (isForward) 1 else -1
        slideInHorizontally(tween(350, easing = FastOutSlowInEasing)) { fullWidth ->
            direction * fullWidth
        } togetherWith
            slideOutHorizontally(tween(350, easing = FastOutSlowInEasing)) { fullWidth ->
                -direction * fullWidth
            }
    }

/**
 * Custom long press detector that works alongside regular tap gestures.
 * The long press fires once the pointer has been held for [durationMillis].
 */
@Composable
internal fun Modifier.customLongPress(
    onTap: (() -> Unit)? = null,
    onLongPress: (() -> Any)? = null,
    durationMillis: Long,
): Modifier =
    composed {
        // awaitEachGesture's scope cannot launch coroutines, so the timer runs in the composition
        // scope, alongside the wait for release.
        val scope = rememberCoroutineScope()
        var longPressJob by remember { mutableStateOf<Job?>(null) }

        // Remembering the handler keeps the same instance while the callbacks and duration are
        // unchanged.
        pointerInput(
            Unit,
            remember(onTap, scope, durationMillis, onLongPress) {
                PointerInputEventHandler {
                    awaitEachGesture {
                        awaitFirstDown()
                        longPressJob =
                            scope.launch {
                                try {
                                    delay(durationMillis)
                                    if (isActive) {
                                        onLongPress?.invoke()
                                    }
                                } catch (e: Exception) {
                                }
                            }

                        val up = waitForUpOrCancellation()

                        // Released before the long press fired: treat it as a tap.
                        val job = longPressJob
                        // If the job has already finished, the long press has fired and the
                        // release does nothing, so a long press never also counts as a tap.
                        if (job != null && job.isActive) {
                            job.cancel()
                            // A null result means the gesture was cancelled, such as by
                            // consumption elsewhere, so the timer stops without a tap.
                            if (up != null) {
                                onTap?.invoke()
                            }
                        }
                        // Cleared so each gesture starts with no job left over.
                        longPressJob = null
                    }
                }
            },
        )
    }
