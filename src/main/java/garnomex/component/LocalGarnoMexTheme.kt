/*
 * A composition local carries the theme down the tree. Reading it with no provider above gives a
 * fresh GarnoMexTheme with an empty colour map, so every lookup by name misses.
 */
package garnomex.component

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The SDK theme as the components read it: the colours of its config by name (e.g. "spinner",
 * "spinnerTrack"); a component falls back to its default for a name the theme lacks.
 * ThemeAndLocalization.kt (left out) provides the theme from the SDK's assets; until it builds,
 * this default (no named colours) is in effect.
 */
class GarnoMexTheme(val config: Config = Config()) {
    class Config(val colors: Map<String, Color> = emptyMap())
}

val LocalGarnoMexTheme = compositionLocalOf { GarnoMexTheme() }
