/*
 * Builds a tip-selection screen from POS layout data: a title and selected-percent card, optional
 * toggle and shortcut buttons, and a pin pad whose keys map to touchable areas.
 * GarnoMexTipSelector measures the available width and places TipInfoSection and TipPinPad side by
 * side or stacked. Both read the same touchableAreas map, and every button press goes to
 * PosService.onTouch with the matching Layoutable. Text comes from layoutMessages group 1 and
 * inputInfo entry 4, and an empty string hides the title or subtitle.
 */
package garnomex.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.pos.LayoutInfo.Code
import app.pos.LayoutInfo.Price
import app.pos.Layoutable
import app.pos.PosService
import app.pos.TextPair
import app.pos.TextSource
import app.pos.TextArea
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.SwapHoriz
import compose.common.provideThemePreview

/**
 * Percentage labels keyed to image file names. Iteration follows insertion order, so the shortcut
 * buttons appear as 5%, 10%, 15%, 20%, 25%, whatever order the areas have.
 */
private val tipImageByPercent = mapOf(
    "5%" to "tip_5.png",
    "10%" to "tip_10.png",
    "15%" to "tip_15.png",
    "20%" to "tip_20.png",
    "25%" to "tip_25.png",
)

/**
 * Minimum width for the two-column layout. At 480dp or more the screen uses a Row, and below it
 * uses a Column.
 */
private val wideLayoutBreakpoint = 480.dp

@Composable
fun GarnoMexTipSelector(
    layoutMessages: Map<Int, List<Code>>,
    inputInfo: Map<Int, Price>,
    touchableAreas: Map<String, Layoutable>,
) {
    // BoxWithConstraints exposes maxWidth, so the layout is chosen from the width actually given
    // to this composable rather than the whole screen.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Side by side on wide screens, stacked otherwise
        if (maxWidth >= wideLayoutBreakpoint) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both children take weight 1f, so each gets half the width left after the 24dp
                // padding and spacing.
                TipInfoSection(layoutMessages, touchableAreas, inputInfo, modifier = Modifier.weight(1f))
                TipPinPad(touchableAreas, modifier = Modifier.weight(1f))
            }
        } else {
            // tabletContentPadding is applied before the vertical padding, and the pin pad fills
            // the column width through its own fillMaxWidth.
            Column(
                modifier = Modifier.tabletContentPadding()
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TipInfoSection(layoutMessages, touchableAreas, inputInfo, modifier = Modifier.fillMaxWidth())
                TipPinPad(touchableAreas)
            }
        }
    }
}

@Composable
private fun TipInfoSection(
    layoutMessages: Map<Int, List<Code>>,
    touchableAreas: Map<String, Layoutable>,
    inputInfo: Map<Int, Price>,
    modifier: Modifier = Modifier,
) {
    // Group 1 of the layout messages holds the title at index 0 and the subtitle at index 1. A
    // missing group or index gives an empty string, which skips that Text.
    val messages = layoutMessages[1]
    val selectionTitle = messages?.getOrNull(0)?.text.orEmpty()
    val selectionSubtitle = messages?.getOrNull(1)?.text.orEmpty()
    // Keyed on inputInfo, so the value is read again only when a new map arrives. The preview's
    // Price(1000, 0, "10") displays "10", and a missing entry 4 shows an empty line.
    val selectedPercent = remember(inputInfo) { inputInfo[4]?.displayValue ?: "" }
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (selectionTitle.isNotEmpty()) {
            Text(
                selectionTitle,
                style = MaterialTheme.typography.displayMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
        OutlinedCard(
            modifier = Modifier.fillMaxWidth(),
            shape = defaultCornerShape,
            colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (selectionSubtitle.isNotEmpty()) {
                    Text(
                        selectionSubtitle,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                    )
                }
                Text(
                    selectedPercent,
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The toggle button appears only when a "KRF1" area exists. Its label is the area's text
        // when it is a TextSource, and a fixed fallback otherwise.
        val togglePriceLayoutArea = touchableAreas["KRF1"]
        if (togglePriceLayoutArea != null) {
            // Remembering the lambda per area keeps the onClick reference stable across
            // recompositions while the area stays the same.
            val toggleClick = remember(togglePriceLayoutArea) { { PosService.onTouch(togglePriceLayoutArea) } }
            OutlinedButton(
                onClick = toggleClick,
                modifier = Modifier.fillMaxWidth(),
                shape = defaultCornerShape,
            ) {
                Icon(Icons.Filled.SwapHoriz, null, Modifier.size(20.dp))
                Text(
                    (togglePriceLayoutArea as? TextSource)?.text ?: "Switch tip / total",
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
        // Pairs each tip percentage with the touchable area that shows its image
        val percentButtons = remember(touchableAreas) {
            // Each percentage takes the first area that is a TextPair whose second value contains
            // its image name, and percentages with no such area are dropped. With the preview data
            // only 5% and 10% get buttons, because only tip_5.png and tip_10.png appear.
            tipImageByPercent.mapNotNull { (percentage, image) ->
                touchableAreas.values.firstOrNull { it is TextPair && it.second.contains(image) }?.let { percentage to it }
            }
        }
        // IntrinsicSize.Min sets the row's height from its children, and each shortcut button
        // takes an equal weighted share of the width.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The "KStop" button comes first and uses error colors. It shows only when that key is
            // present.
            touchableAreas["KStop"]?.let { quick ->
                TipShortcutButton(quick, containerColor = MaterialTheme.colorScheme.error, contentColor = MaterialTheme.colorScheme.onError) {
                    Text("", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                }
            }
            // Each percentage button sends its matched area, not the percentage text, to
            // PosService when pressed.
            percentButtons.forEach { (percentage, item) ->
                TipShortcutButton(item, containerColor = MaterialTheme.colorScheme.primary, contentColor = MaterialTheme.colorScheme.onPrimary) {
                    Text(
                        percentage,
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Declared on RowScope so it can apply weight(1f). That ties it to the shortcut Row, where each
 * button gets an equal width share.
 */
@Composable
private fun RowScope.TipShortcutButton(
    item: Layoutable,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    content: @Composable RowScope.() -> Unit,
) {
    // Remembered per item, so the click lambda stays the same for an unchanged Layoutable.
    val click = remember(item) { { PosService.onTouch(item) } }
    Button(
        onClick = click,
        modifier = Modifier.weight(1f),
        shape = defaultCornerShape,
        contentPadding = PaddingValues(vertical = 14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        content = content,
    )
}

@Composable
private fun TipPinPad(
    touchableAreas: Map<String, Layoutable>,
    modifier: Modifier = Modifier,
) {
    // The rightZero slot is set to "KOk" with primary colors and a check icon. The leftZero slot
    // is set to "KCorrection" with error colors and a backspace icon.
    val rows = rememberKeyLayout(
        rightZero = { KeyConfig("KOk", it.primary, it.onPrimary, null, Icons.Filled.Check, null) },
        leftZero = { KeyConfig("KCorrection", it.error, it.onError, null, Icons.AutoMirrored.Filled.Backspace, null) },
    )
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each returned row becomes a Row of equal-weight keys with 8dp gaps.
        rows.forEach { rowKeys ->
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Keys look up their area by keyValue, so a key with no matching entry gets a null
                // layoutable. aspectRatio(1.6f) makes a 160dp-wide key 100dp tall.
                rowKeys.forEach { key ->
                    GarnoMexKey(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1.6f),
                        layoutable = touchableAreas[key.keyValue],
                        config = key,
                    )
                }
            }
        }
    }
}

/**
 * Sample data for the IDE preview: both message lines, a selected value of "10", a toggle and stop
 * area, and two tip areas whose image names match the 5% and 10% entries.
 */
@Preview
@Composable
private fun GarnoMexTipPreview() {
    // Wraps the selector in the theme setup from provideThemePreview, so MaterialTheme colors and
    // typography resolve in the preview.
    provideThemePreview {
        GarnoMexTipSelector(
            layoutMessages = mapOf(
                1 to listOf(
                    Code(128, "How much do you want to tip?"),
                    Code(129, "Previous tip: 10.00 €"),
                ),
            ),
            inputInfo = mapOf(
                4 to Price(1000, 0, "10"),
            ),
            touchableAreas = linkedMapOf(
                "KRF1" to TextArea(1000, 0, "Switch tip / total", ""),
                "KStop" to TextArea(1000, 0, "Finish", ""),
                "Tip5" to TextArea(1000, 105, "Tip 5%", "tip_5.png"),
                "Tip10" to TextArea(1000, 110, "Tip 10%", "tip_10.png"),
            ),
        )
    }
}
