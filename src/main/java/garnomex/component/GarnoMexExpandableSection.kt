/*
 * Draws a bordered section whose header row toggles a boolean state that shows or hides the
 * caller's content with animation. The flag is a MutableState built and flipped through small
 * private helpers and held by rememberSaveable, so it outlives recomposition and is restored with
 * saved state. One color, picked from the error flag first and the expanded flag second, tints the
 * border, title, chevron and divider. Private wrappers render sample sections inside a
 * MaterialTheme surface.
 */
package garnomex.component

import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.ArrowDropDown

private fun createExpandedState(expanded: Boolean): MutableState<Boolean> = mutableStateOf(expanded)

private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Reads the current value and writes its negation, so composables that read the state recompose
 * with the new value.
 */
private fun flipState(state: MutableState<Boolean>) {
    setExpanded(state, !isExpanded(state))
}

private fun toggle(state: MutableState<Boolean>) {
    flipState(state)
}

@Composable
fun expandableSection(
    title: String,
    modifier: Modifier = Modifier,
    initialExpanded: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    contentDescription: String = "",
    content: @Composable ColumnScope.() -> Unit
) {
    // rememberSaveable has no keys, so initialExpanded is read only on first composition; later
    // changes to that argument do not open or close the section.
    val expanded = rememberSaveable { createExpandedState(initialExpanded) }
    // Error takes precedence over expansion: with isError true and the section collapsed, the
    // error color is still used.
    val dividerColor = if (isError) {
        MaterialTheme.colorScheme.error
    } else if (isExpanded(expanded)) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.outline
    }

    val outlineModifier = modifier
        .fillWidthTablet()
        .clip(defaultCornerShape)
        .border(1.dp, dividerColor, defaultCornerShape)

    Column(
        modifier = outlineModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row toggles the section only when enabled.
        val clickableModifier = if (enabled) {
            // When disabled, no click handler is attached, so the section stays in whatever state
            // it was created or restored with.
            Modifier.clickable { toggle(expanded) }
        } else {
            Modifier
        }

        // The clickable modifier comes before padding, so the whole padded header, not just its
        // text, responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(clickableModifier)
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .testTag(contentDescription + "Button"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f lets the title take all width the chevron does not need, pushing the icon
            // to the end.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .testTag(contentDescription + "Text"),
                color = dividerColor,
                style = MaterialTheme.typography.titleMedium
            )
            // Animates between 0 and 180 degrees, turning the drop-down arrow upside down while
            // expanded.
            val rotation by animateFloatAsState(
                targetValue = if (isExpanded(expanded)) 180f else 0f,
                label = "expandChevron"
            )
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
                tint = dividerColor
            )
        }

        // The divider appears only while expanded, using this AnimatedVisibility's default enter
        // and exit transitions, at 60 percent of the current color's alpha.
        androidx.compose.animation.AnimatedVisibility(visible = isExpanded(expanded)) {
            HorizontalDivider(color = dividerColor.copy(alpha = 0.6f))
        }

        // Content grows in height while fading in, and shrinks while fading out, so the border
        // follows the animation.
        androidx.compose.animation.AnimatedVisibility(
            visible = isExpanded(expanded),
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // The caller's lambda becomes this Column's content, so its children stack vertically
            // with no added spacing.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
    }
}

/**
 * Wraps preview content in a theme, a surface and 16 dp of padding.
 */
@Composable
private fun GarnoMexPreview(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface {
            Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
                content()
            }
        }
    }
}

/**
 * Shows the default collapsed state, where only the header and outline are drawn.
 */
@Composable
private fun previewCollapsed() {
    GarnoMexPreview {
        expandableSection(title = "Section") {
            Text(text = "Content")
        }
    }
}

@Composable
private fun previewExpanded() {
    GarnoMexPreview {
        expandableSection(title = "Section", initialExpanded = true) {
            Text(text = "Content")
        }
    }
}

/**
 * Exercises the color precedence: expanded, yet tinted with the error color.
 */
@Composable
private fun previewErrorExpanded() {
    GarnoMexPreview {
        expandableSection(title = "Section", initialExpanded = true, isError = true) {
            Text(text = "Content")
        }
    }
}

/**
 * Three text fields stacked in one expanded section show the zero spacing between children.
 */
@Composable
private fun previewThreeOutlinedTextFields() {
    GarnoMexPreview {
        expandableSection(title = "Section", initialExpanded = true) {
            OutlinedTextField(value = "", onValueChange = {}, label = { Text(text = "First") })
            OutlinedTextField(value = "", onValueChange = {}, label = { Text(text = "Second") })
            OutlinedTextField(value = "", onValueChange = {}, label = { Text(text = "Third") })
        }
    }
}
