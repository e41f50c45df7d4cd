/*
 * Renders the secondary-display switch, combining the session's secondaryDisplayEnabled flow with
 * caller-owned flags and two MutableState holders that it writes on toggle. The clearText flag
 * decides the path. When clearText is true, the switch is shown off and a toggle only sets
 * flagState. Otherwise, the switch follows the session, the toggle goes to the view model with a
 * setter reference, and text may be copied into textState.
 */
package compose.personalization

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calderex.sdkphonepos.GarnoMexSession
import com.calderex.sdkphonepos.activity.ActivityViewModel
import garnomex.component.switchContent

class SecondaryDisplayRow (
    private val viewModel: ActivityViewModel,
    private val clearText: Boolean,
    private val secondaryEnabled: Boolean,
    private val text: String,
    private val flagState: MutableState<Boolean>,
    private val textState: MutableState<String>
) {

    @Composable
    fun RowScope.content() {
        val sessionState = viewModel.g().secondaryDisplayEnabled().collectAsStateWithLifecycle()

        // The collected value is only read when the switch is not forced off
        val enabled = if (!clearText) (sessionState.unwrapBoolean() != false) else false
        // When clearText is false, null or true shows checked and false shows unchecked.
        switchContent(
            checked = enabled,
            onCheckedChange = { applySecondaryDisplayChange(clearText, viewModel, secondaryEnabled, text, flagState, textState, it) },
            label = "SettingsScreenSecondaryDisplay"
        )
    }

    private companion object {
        fun State<Boolean?>.unwrapBoolean(): Boolean? =
            value

        private fun applySecondaryDisplayChange(
            clearText: Boolean,
            viewModel: ActivityViewModel,
            secondaryEnabled: Boolean,
            text: String,
            flagState: MutableState<Boolean>,
            textState: MutableState<String>,
            checked: Boolean
        ) {
            // Under clearText the session setter is never reached, and enabled stays false, so the
            // switch remains unchecked after the toggle.
            if (clearText) {
                setFlagAction(flagState, true)
            } else {
                viewModel.a(checked, SetSecondaryDisplayReference::invokeSetSecondaryDisplay)
                // Only the secondaryEnabled value passed in at construction decides this write,
                // not the checked value. Turning the switch off still copies text when that value
                // is true.
                if (secondaryEnabled) {
                    writeTextState(textState, text)
                }
            }
        }
    }

    private object SetSecondaryDisplayReference {
        suspend fun invokeSetSecondaryDisplay(session: GarnoMexSession, enabled: Boolean) {
            session.setSecondaryDisplayEnabled(enabled)
        }
    }
}

/**
 * Assigning to the MutableState makes Compose recompose any reader of flagState.
 */
private fun setFlagAction(flagState: MutableState<Boolean>, value: Boolean) { flagState.value = value }

/**
 * Replaces textState's value with the given text, which recomposes any reader of textState.
 */
private fun writeTextState(textState: MutableState<String>, text: String) { textState.value = text }
