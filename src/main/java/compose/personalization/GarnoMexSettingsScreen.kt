/*
 * Lays out a scrolling column of settings rows, then a reset button. Each row is a label beside a
 * control from a row class bound to the same ActivityViewModel. Two remembered states link the
 * rows: textState is shared by the orientation and secondary-display rows, and flagState is passed
 * to the secondary-display row while its value drives the error row at the top.
 */
package compose.personalization

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calderex.sdkphonepos.R
import com.calderex.sdkphonepos.activity.ActivityViewModel
import garnomex.component.GarnoMexButton

/**
 * The SDK's settings: one labelled row per setting, each writing its choice to the session through
 * the view model, and a reset. triggerConnection is called after a reset.
 */
@Composable
fun GarnoMexSettingsScreen(lampViewModel: ActivityViewModel, triggerConnection: () -> Unit) {
    // remember keeps both states across recompositions; they start over when the screen leaves
    // composition.
    val textState = remember { mutableStateOf("") }
    val flagState = remember { mutableStateOf(false) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // Reading flagState.value here makes the column recompose when the flag changes, so the
        // error row follows it.
        ErrorMessageRow(flagState.value).content()
        SettingsRow(R.string.settings_language) { with(LanguageSettingsRow(lampViewModel)) { SettingsRowContent() } }
        SettingsRow(R.string.settings_orientation) {
            with(OrientationSettingsRow(lampViewModel, false, "", textState)) { SettingsRowContent() }
        }
        SettingsRow(R.string.settings_nfc_position) { with(LegacyNfcPositionRow(lampViewModel)) { SettingsRowContent() } }
        SettingsRow(R.string.settings_nfc_sound) { with(NfcPlatformSoundRow(lampViewModel)) { content() } }
        SettingsRow(R.string.settings_secondary_display) {
            with(SecondaryDisplayRow(lampViewModel, false, false, "", flagState, textState)) { content() }
        }
        SettingsRow(R.string.settings_adaptive_ui) { with(AdaptiveUiRow(false, lampViewModel)) { content() } }
        SettingsRow(R.string.settings_card_schemes) { with(CardSchemesRow(lampViewModel)) { content() } }
        GarnoMexButton(text = stringResource(R.string.ppos_reset), tag = "SettingsScreenReset") {
            // triggerConnection runs straight after a returns, in the same click handler.
            lampViewModel.a(true, ResetReference::invokeReset)
            triggerConnection()
        }
    }
}

@Composable
private fun SettingsRow(label: Int, content: @Composable RowScope.() -> Unit) = Row {
    Text(stringResource(label), Modifier.weight(1f))
    content()
}
