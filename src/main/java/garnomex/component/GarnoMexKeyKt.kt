/*
 * Builds and draws the keys of a numeric keypad in Compose. rememberKeyLayout returns a grid of
 * KeyConfig rows: digits 1 to 9 fill three rows, and a bottom row places 0 between two keys that
 * the caller supplies. All digit keys share one pair of container and content colors. GarnoMexKey
 * renders one KeyConfig as a clipped, bordered box that shows either its icon or its text. When
 * given a Layoutable, the key sends that Layoutable to PosService.SyncState.dispatchKey on each
 * tap.
 */
package garnomex.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.pos.Layoutable
import app.pos.PosService

@Composable
fun rememberKeyLayout(
    keyBackground: Color? = null,
    textColor: Color? = null,
    leftZero: (ColorScheme) -> KeyConfig,
    rightZero: (ColorScheme) -> KeyConfig,
): List<List<KeyConfig>> {
    // Reading the theme here ties the layout to the current MaterialTheme, and the same scheme is
    // handed to leftZero and rightZero so the caller's keys can pick matching colors.
    val colorScheme = MaterialTheme.colorScheme
    // Null arguments fall back to the theme's surfaceVariant and onSurfaceVariant, so a caller
    // passing neither gets that standard variant pair on every digit key.
    val containerColor = keyBackground ?: colorScheme.surfaceVariant
    val contentColor = textColor ?: colorScheme.onSurfaceVariant
    // The list is keyed only on colorScheme, so a new keyBackground, textColor, leftZero or
    // rightZero under an unchanged scheme returns the earlier list. Any theme switch rebuilds all
    // twelve entries and calls both callbacks again.
    val layout = remember(colorScheme) {
        listOf(
            listOf(
                KeyConfig(
                    nameValue = "KOne",
                   containerColorValue = containerColor,
                   contentColorValue = contentColor,
                   textValue = "1",
                ),
                KeyConfig(
                    nameValue = "KTwo",
                    containerColor,
                        contentColor,
                    textValue = "2",
                ),
                KeyConfig(
                    nameValue = "KThree",
                    containerColor,
                    contentColor,
                    textValue = "3",
                )
            ),
            listOf(
                KeyConfig(
                    nameValue = "KFour",
                    containerColor,
                    contentColor,
                    textValue = "4",
                ),
                KeyConfig(
                    nameValue = "KFive",
                    containerColor,
                    contentColor,
                    textValue = "5",
                ),
                KeyConfig(
                    nameValue = "KSix",
                    containerColor,
                    contentColor,
                    textValue = "6",
                )
            ),
            listOf(
                KeyConfig(
                    nameValue = "KSeven",
                    containerColor,
                    contentColor,
                    textValue = "7",
                ),
                KeyConfig(
                    nameValue = "KEight",
                    containerColor,

                    contentColor,
                    textValue = "8",
                ),
                KeyConfig(
                    nameValue = "KNine",
                    containerColor,

                    contentColor,
                    textValue = "9",
                )
            ),
            listOf(
                leftZero(colorScheme),
                KeyConfig(
                    nameValue = "KZero",
                    containerColor,
                    contentColor,
                    textValue = "0",
                ),
                rightZero(colorScheme),

            )

        )
    }
    return layout
}
@Composable
fun GarnoMexKey(
    modifier: Modifier = Modifier,
    layoutable: Layoutable? = null,
    config: KeyConfig
) {
    val colorScheme = MaterialTheme.colorScheme

    // The outline color is used only for the border below, drawn at half alpha, while the fill
    // comes from config.containerColor.
    val keyBackground = colorScheme.outline
    val cornerShape = defaultCornerShape

    // Clipping comes first so that the rectangular background is cut to cornerShape instead of
    // painting square corners past the border.
    val baseModifier = modifier
        .clip(cornerShape)
        .border(
            width = 1.dp,
            color = keyBackground.copy(alpha = 0.5f),
            shape = cornerShape
        )
        .background(config.containerColor)

    // Only keys bound to a layoutable react to taps, without a ripple
    val clickableModifier = layoutable?.let {
        // Inside onClick, it is the layoutable captured by let, since onClick itself takes no
        // parameter.
        baseModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { PosService.SyncState.dispatchKey(it) }
        )
    } ?: baseModifier

    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center
    ) {
        // An icon wins over text when both are set, and with neither set the key shows as an empty
        // colored box.
        when {
            config.icon != null -> {
                Icon(
                    imageVector = config.icon,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = config.contentColor
                )
            }
            config.text != null -> {
                // The explicit color and fontWeight take precedence over the values carried by
                // headlineSmall.
                Text(
                    text = config.text,
                    color = config.contentColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
    }
}
