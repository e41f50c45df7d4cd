/*
 * Renders the SDK's dialogs inside a MaterialTheme and clicks through them, checking that each
 * button reaches the lambda it was given and that the right text appears. Compose state or a
 * StateFlow is changed mid-test to see the dialog recompose in place. The main clock is advanced
 * by hand wherever a dialog waits on time: the report button's click rate and the reset dialog's
 * five-second hold.
 */
package garnomex.component

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.evvelix.ValueErrorInfo
import app.state.ItemKind
import com.calderex.sdkphonepos.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.MissingPermission
import permission.PermissionUiState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The SDK's dialogs: each button reaches the lambda it is given. */
@RunWith(RobolectricTestRunner::class)
class GarnoMexDialogsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Every dialog is wrapped in MaterialTheme so its Material 3 components draw with theme
     * values.
     */
    private fun show(content: @Composable () -> Unit) = rule.setContent { MaterialTheme(content = content) }

    @Test
    fun reportButtonAsksThenReportsAndShowsHowLongUntilSent() {
        var reports = 0
        show { GarnoMexReportButton(report = { reports++; 90.seconds }, text = "Report") }
        rule.onNodeWithText("Send problem report").performClick()
        // The first open is cancelled, so report must not have run; onNodeWithText also needs
        // exactly one matching node, so only one Cancel may be on screen.
        rule.onNodeWithText("Cancel").performClick()
        assertEquals(0, reports)
        rule.mainClock.advanceTimeBy(1_100) // the button takes one click a second
        rule.onNodeWithTag("ReportButton").performClick()
        rule.onNodeWithText("OK").performClick()
        // The 90 seconds returned by report are shown as 1m 30s.
        rule.onNodeWithText("The report will be sent in 1m 30s.").assertExists()
        rule.onNodeWithText("OK").performClick()
        // The second OK closes the result dialog.
        rule.onNodeWithText("The report will be sent in 1m 30s.").assertDoesNotExist()
        assertEquals(1, reports)
    }

    @Test
    fun reportResultSaysSentOrNotSent() {
        val duration = mutableStateOf(Duration.ZERO)
        // Duration.ZERO reads as sent and INFINITE as not sent; changing the state recomposes the
        // same dialog.
        show { ReportResultDialog(duration.value) {} }
        rule.onNodeWithText("The report was sent.").assertExists()
        duration.value = Duration.INFINITE
        rule.onNodeWithText("The report could not be sent.").assertExists()
    }

    @Test
    fun resetDialogConfirmsAsAdminOnlyAfterTheTextIsHeldFiveSeconds() {
        val confirmed = mutableListOf<Boolean>()
        var dismissed = 0
        show { ResetDialog(onConfirm = { confirmed += it }, onDismiss = { dismissed++ }) }
        // The first OK, before any hold, confirms with false.
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Cancel").performClick()
        // Holding the description down for more than five seconds switches the dialog to its admin
        // text, which the substring match finds before the finger is lifted; the second OK then
        // confirms with true.
        rule.onNodeWithText("All settings and data of the app are deleted and the app closes.").performTouchInput { down(center) }
        rule.mainClock.advanceTimeBy(5_100)
        rule.onNodeWithText("The app is reset as app administrator", substring = true).performTouchInput { up() }
        rule.onNodeWithText("OK").performClick()
        assertEquals(listOf(false, true), confirmed)
        assertEquals(1, dismissed)
    }

    @Test
    fun infoDialogShowsItsTextAndOkDismisses() {
        var dismissed = 0
        // The message comes from the string resource wrapped in ItemKind and appears under a fixed
        // Information title.
        show { InfoDialog(ValueErrorInfo(ItemKind(R.string.ppos_resent_successfully)), onDismiss = { dismissed++ }) }
        rule.onNodeWithText("Information").assertExists()
        rule.onNodeWithText("The code was sent again.").assertExists()
        rule.onNodeWithText("OK").performClick()
        assertEquals(1, dismissed)
    }

    @Test
    fun permissionGateShowsWhatIsMissingOpensSettingsAndThenTheContent() {
        val state = MutableStateFlow(PermissionUiState(listOf(MissingPermission.CAMERA)))
        show { GarnoMexEnsurePermissions(state) { Text("Payment") } }
        rule.onNodeWithText("Camera").assertExists()
        rule.onNodeWithText("Payment").assertDoesNotExist()
        rule.onNodeWithText("Go to settings").performClick()
        // Go to settings starts the app details settings screen for this package, and Robolectric
        // records the intent instead of opening it.
        val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + ApplicationProvider.getApplicationContext<Application>().packageName, intent.dataString)
        // An empty PermissionUiState means nothing is missing, so the gate replaces the list with
        // its content.
        state.value = PermissionUiState()
        rule.onNodeWithText("Payment").assertExists()
        rule.onNodeWithText("Camera").assertDoesNotExist()
    }
}
