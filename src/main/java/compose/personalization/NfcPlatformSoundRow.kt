/*
 * Renders the NFC platform sound switch from the session's nfcReaderPlatformSoundEnabled flow. A
 * toggle goes through launchNfcPlatformSound, which passes the new value and a reference to
 * invokeSetNfcPlatformSound to the view model, as the other switch rows do.
 */
package compose.personalization

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calderex.sdkphonepos.GarnoMexSession
import com.calderex.sdkphonepos.activity.ActivityViewModel
import garnomex.component.switchContent

class NfcPlatformSoundRow (
    private val viewModel: ActivityViewModel
) {

    @Composable
    fun RowScope.content() {
        val sessionState = viewModel.g().nfcReaderPlatformSoundEnabled().collectAsStateWithLifecycle()
        val rawEnabled = sessionState.unwrapBoolean()

        // A null value falls back to defaultNfcPlatformSoundEnabled() instead of a fixed true, so
        // the unset state follows that function's result.
        val enabled = rawEnabled ?: defaultNfcPlatformSoundEnabled()
        switchContent(enabled, { launchNfcPlatformSound(viewModel, it) }, "SettingsScreenNfcPlatformSound")
    }

    internal object SetNfcPlatformSoundReference {
        suspend fun invokeSetNfcPlatformSound(session: GarnoMexSession, enabled: Boolean) {
            session.setNfcReaderPlatformSoundEnabled(enabled)
        }
    }

    companion object {
        /**
         * The nullable return keeps null distinct from false, so the fallback above can apply.
         */
        private fun State<Boolean?>.unwrapBoolean(): Boolean? = value

        private fun launchNfcPlatformSound(ViewModel: ActivityViewModel,enabled:Boolean) {
            ViewModel.a(enabled, NfcPlatformSoundRow.SetNfcPlatformSoundReference::invokeSetNfcPlatformSound)
        }
    }
}
