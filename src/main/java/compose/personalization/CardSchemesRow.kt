/*
 * Renders the card-schemes switch from the session's showCardSchemes flow, collected with
 * lifecycle awareness so the row recomposes when the value changes. A toggle goes through
 * launchCardSchemes, which passes the new value and a setter reference to the view model.
 */
package compose.personalization

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calderex.sdkphonepos.GarnoMexSession
import com.calderex.sdkphonepos.activity.ActivityViewModel
import garnomex.component.switchContent

class CardSchemesRow (
    private val viewModel: ActivityViewModel
) {

    @Composable
    fun RowScope.content() {
        val sessionState = viewModel.g().showCardSchemes().collectAsStateWithLifecycle()
        val rawEnabled = sessionState.unwrapBoolean()

        // A null state counts as enabled. Null shows checked, true shows checked, and only false
        // shows unchecked.
        val enabled = rawEnabled ?: true
        switchContent(enabled, { launchCardSchemes(viewModel, it) }, "SettingsScreenShowCardSchemes")
    }

    internal object SetCardSchemesReference {
        suspend fun invokeSetCardSchemes(session: GarnoMexSession, enabled: Boolean) {
            session.setShowCardSchemes(enabled)
        }
    }

    companion object {
        /**
         * This returns the State's value unchanged, including null, so content can choose its own
         * fallback.
         */
        private fun State<Boolean?>.unwrapBoolean(): Boolean? = value

        private fun launchCardSchemes(ViewModel: ActivityViewModel,enabled:Boolean) {
            ViewModel.a(enabled, CardSchemesRow.SetCardSchemesReference::invokeSetCardSchemes)
        }
    }
}
