/*
 * Renders a settings switch whose checked state comes straight from the constructor's enabled flag
 * and is not collected from the session. A toggle goes through the companion's launchAdaptiveUi,
 * which passes the new value and a reference to invokeSetAdaptiveUi to the view model.
 */
package compose.personalization

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.calderex.sdkphonepos.GarnoMexSession
import com.calderex.sdkphonepos.activity.ActivityViewModel
import garnomex.component.switchContent

class AdaptiveUiRow (
    private val enabled: Boolean,
    private val viewModel: ActivityViewModel
) {

    @Composable
    fun RowScope.content() {
        switchContent(enabled, { launchAdaptiveUi(viewModel, it) }, "SettingsScreenAdaptiveUI")
    }

    internal object SetAdaptiveUiReference {
        suspend fun invokeSetAdaptiveUi(session: GarnoMexSession, enabled: Boolean) {
            session.setAdaptiveUiEnabled(enabled)
        }
    }

    companion object {
        @JvmStatic
        private fun launchAdaptiveUi(ViewModel: ActivityViewModel,enabled:Boolean) {
            // The function reference lets the view model call the setter later with its own
            // session and the toggled value.
            ViewModel.a(enabled, AdaptiveUiRow.SetAdaptiveUiReference::invokeSetAdaptiveUi)
        }
    }
}
