/*
 * Draws the app's Material 3 text button, passing the modifier through fillWidthTablet and using
 * filled colors or a transparent outlined style. A click calls onClick directly, or, with debounce
 * on, goes through handleDebouncedButtonClick. That helper runs onClick, then ignores this
 * button's clicks for one second using a remembered flag and this composition's coroutine scope.
 */
package garnomex.component

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun GarnoMexButton(
    text: String,
    modifier: Modifier = Modifier,
    debounce: Boolean = true,
    outlined: Boolean = false,
    enabled: Boolean = true,
    tag: String = "",
    onClick: () -> Unit
) {
    // This scope runs the debounce reset, and Compose cancels that reset if the button leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered per GarnoMexButton call, so one button's pending debounce never blocks clicks on
    // another button.
    val isGloballyPressed = remember { mutableStateOf(false) }
    val newModifier = modifier
        .fillWidthTablet()
        .testTag(tag + "Button")
    val buttonShape = defaultCornerShape
    val buttonColors = when (outlined) {
        false -> ButtonDefaults.buttonColors()
        else -> ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onBackground
        )
    }

    Button(
        onClick = {
            when (debounce) {
                false -> onClick()
                else -> handleDebouncedButtonClick(
                    isGloballyPressed,
                    onClick,
                    coroutineScope
                )
            }
        },
        modifier = newModifier,
        enabled = enabled,
        shape = buttonShape,
        colors = buttonColors
    ) {
        // The label's tag shares the button's prefix, so tag "Save" yields "SaveButton" and
        // "SaveButtonText".
        Text(
            text = text,
            modifier = Modifier.testTag("${tag}ButtonText"),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * For example, clicks at 0 s and 0.5 s call onClick once, the flag clears about 1 s after the
 * first click, and a click at 1.2 s calls onClick again.
 */
private fun handleDebouncedButtonClick(
    isGloballyPressed: MutableState<Boolean>,
    onClick: () -> Unit,
    coroutineScope: CoroutineScope
) {
    // Ignore clicks while a previous click is still within the one-second debounce window
    if (isGloballyPressed.value.not()) {
        onClick()
        // The flag is set only after onClick returns, so if onClick throws, the flag stays false.
        isGloballyPressed.value = true
        coroutineScope.launch {
            delay(1.seconds)
            isGloballyPressed.value = false
        }
    }
}
