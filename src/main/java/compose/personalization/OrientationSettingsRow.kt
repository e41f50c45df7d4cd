/*
 * Lets the user pick an AppOrientation from a dropdown opened by a tagged button labelled with the
 * current orientation. The orientation is collected from the view model as lifecycle-aware state.
 * Each pick updates the highlighted index and passes the orientation, with
 * GarnoMexSession::setOrientation, to the view model. When writeText is true, it also writes the
 * constructor's text into the shared textState.
 */
package compose.personalization

import sdk.garnomex.SdkState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calderex.sdkphonepos.GarnoMexSession
import com.calderex.sdkphonepos.activity.ActivityViewModel
import garnomex.component.GarnoMexButton
import garnomex.component.GarnoMexLargeDropDownExpandable
import sdk.info.AppOrientation

internal class OrientationSettingsRow(
    private val viewModel: ActivityViewModel,
    private val writeText: Boolean,
    private val text: String,
    private val textState: MutableState<String>
) {
    @Composable
    internal fun RowScope.SettingsRowContent() {
        val appOrientation by viewModel.g().orientation.collectAsStateWithLifecycle()
        val expanded = remember { mutableStateOf(false) }
        // -1 marks that no orientation is selected
        val appOrientationIndex = remember { mutableIntStateOf(appOrientation?.ordinal ?: -1) }
        // A null orientation labels the button with the key held by SdkState's eventBus.
        val buttonTitle = appOrientation?.key ?: SdkState.instance.eventBus.key
        GarnoMexButton(
            text = buttonTitle,
            tag = "SettingsScreenOrientation",
            onClick = { expanded.value = true }
        )
        // The callback is rebuilt only when viewModel, writeText or text change. textState is not
        // a key, so the callback keeps the textState held by this instance.
        val selectOrientation = remember(viewModel, writeText, text) {
            { index: Int, orientation: AppOrientation ->
                appOrientationIndex.intValue = if (AppOrientation.NONE == orientation) -1 else index
                viewModel.a(orientation, GarnoMexSession::setOrientation)
                if (writeText) {
                    textState.value = text
                }
                // This pins the lambda's return type to Unit, since the last statement is an if
                // without an else.
                Unit
            }
        }
        GarnoMexLargeDropDownExpandable(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            selectedIndex = appOrientationIndex.intValue,
            chips = AppOrientation.entries,
            dispatchSelection = selectOrientation
        )
    }
}
