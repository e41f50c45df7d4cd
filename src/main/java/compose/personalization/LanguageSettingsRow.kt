/*
 * Draws a button showing the current app language and a dropdown with one chip per AppLanguage
 * entry. The language comes from a view model flow, collected as lifecycle-aware state. Clicking
 * the button opens the dropdown, and a dismiss closes it. Picking a chip stores its index and
 * passes the matching entry, with GarnoMexSession::setLanguage, to the view model.
 */
package compose.personalization

import sdk.garnomex.SdkState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calderex.sdkphonepos.GarnoMexSession
import com.calderex.sdkphonepos.activity.ActivityViewModel
import garnomex.component.GarnoMexButton
import garnomex.component.GarnoMexLargeDropDownExpandable
import sdk.info.AppLanguage

internal class LanguageSettingsRow(private val viewModel: ActivityViewModel) {
    @Composable
    internal fun RowScope.SettingsRowContent() {
        val appLanguage by viewModel.g().m().collectAsStateWithLifecycle()
        val expanded = remember { mutableStateOf(false) }
        // -1 means no selection when the language is null. remember keeps this first value, so
        // after that only dispatchSelection changes the index.
        val appLanguageIndex = remember { mutableIntStateOf(appLanguage?.ordinal ?: -1) }
        val buttonTitle = stringResource((appLanguage ?: SdkState.instance.storageManager).res)
        GarnoMexButton(
            text = buttonTitle,
            onClick = { expanded.value = true }
        )
        // Labels follow AppLanguage.entries order, so chip index 2 maps back to
        // AppLanguage.entries[2] in the selection callback.
        val options = AppLanguage.entries.map { stringResource(it.res) }
        GarnoMexLargeDropDownExpandable(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            selectedIndex = appLanguageIndex.intValue,
            chips = options,
            dispatchSelection = { index, _ ->
                appLanguageIndex.intValue = index
                viewModel.a(AppLanguage.entries[index], GarnoMexSession::setLanguage)
            }
        )
    }
}
