/*
 * Compose pieces for a modal list chooser. While collapsed the expandable composable emits
 * nothing; otherwise it shows a dialog with a lazy list of every chip, passed on with enabled set
 * and a selected flag. The menu item picks its colour from those flags. A tap first calls the
 * dismiss callback and then reports the index and chip.
 */
package garnomex.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** One entry of the large drop-down: its text, greyed when disabled, highlighted when selected. */
@Composable
fun LargeDropdownMenuItem(text: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit) {
    val color = when {
        // Disabled is checked first, so a disabled entry stays greyed at 0.38 alpha of the surface
        // text colour even when it is selected.
        !enabled -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
        selected -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.onSurface
    }
    // clickable comes before padding, so the whole padded area takes taps; with enabled false taps
    // are ignored and onClick never runs.
    Box(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp)) {
        Text(text, color = color, style = MaterialTheme.typography.titleSmall)
    }
}

/**
 * The settings rows' chooser: while expanded, a dialog lists the chips by their string form;
 * picking one dismisses it and hands its index and value to dispatchSelection.
 */
@Composable
fun <T> GarnoMexLargeDropDownExpandable(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    selectedIndex: Int,
    chips: List<T>,
    dispatchSelection: (Int, T) -> Unit,
) {
    // When collapsed the dialog leaves the composition entirely rather than being kept hidden.
    if (!expanded) return
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = defaultCornerShape) {
            LazyColumn(Modifier.testTag("LargeDropDown")) {
                // Every chip is marked enabled; selected is true only where index equals
                // selectedIndex, so -1 or an out-of-range index highlights nothing.
                itemsIndexed(chips) { index, chip ->
                    GarnoMexLargeDropDownComposables.largeDropDownLambda1(chip, true, index == selectedIndex) {
                        // The caller's dismissal runs before dispatchSelection, so the request to
                        // close is made even if handling the choice throws.
                        onDismissRequest()
                        dispatchSelection(index, chip)
                    }
                }
            }
        }
    }
}
