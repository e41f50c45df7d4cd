/*
 * Draws a tagged button and a dropdown that choose the legacy NFC image position from all
 * ApasLegacyNfcImagePosition entries. The current position is collected from the view model as
 * lifecycle-aware state and labels the button. Clicking the button opens the dropdown, and a
 * dismiss closes it. Each pick updates the local highlight and passes the value, with
 * GarnoMexSession::setLegacyNfcImagePosition, to the view model.
 */
package compose.personalization

import sdk.garnomex.SdkState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calderex.sdkphonepos.GarnoMexSession
import com.calderex.sdkphonepos.activity.ActivityViewModel
import garnomex.component.GarnoMexButton
import garnomex.component.GarnoMexLargeDropDownExpandable
import sdk.info.ApasLegacyNfcImagePosition

internal class LegacyNfcPositionRow(private val viewModel: ActivityViewModel) {
    @Composable
    internal fun RowScope.SettingsRowContent() {
        val expanded = remember { mutableStateOf(false) }
        val apasLegacyNfcImagePosition by viewModel.g().q().collectAsStateWithLifecycle()
        // -1 marks that no position is selected
        val selected = remember { mutableIntStateOf(apasLegacyNfcImagePosition?.ordinal ?: -1) }
        // A null position falls back to the key held by SdkState's configStore.
        val buttonTitle = apasLegacyNfcImagePosition?.key ?: SdkState.instance.configStore.key
        GarnoMexButton(
            text = buttonTitle,
            tag = "SettingsScreenNfcPosition",
            onClick = { expanded.value = true }
        )
        GarnoMexLargeDropDownExpandable(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            selectedIndex = selected.intValue,
            chips = ApasLegacyNfcImagePosition.entries,
            dispatchSelection = { index, value ->
                selected.intValue = if (ApasLegacyNfcImagePosition.NO_IMAGE == value) -1 else index
                viewModel.a(value, GarnoMexSession::setLegacyNfcImagePosition)
            }
        )
    }
}
