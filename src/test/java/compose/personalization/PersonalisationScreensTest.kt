/*
 * Renders the personalisation screens with a Compose test rule under Robolectric and drives them
 * through test tags and texts. show builds the OTP screen with SMS and MAIL as resend methods and
 * SMS preselected. Its status names the e-mail resource and an address, and its callbacks record
 * entered codes, chosen methods and dismissals in the fields below. JUnit makes a fresh instance
 * for every test, so the recorded values start empty each time.
 */
package compose.personalization

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import app.garnomex.model.ItemSettings
import app.garnomex.model.ViewSettings
import app.session.Notice
import app.state.ItemKind
import com.calderex.sdkphonepos.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalisationScreensTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Filled by the screen's callbacks and asserted after the clicks.
     */
    private val entered = mutableListOf<String>()
    private val resent = mutableListOf<Notice.Item>()
    private var dismissed = 0

    private fun show() = rule.setContent {
        MaterialTheme {
            GarnoMexOtpScreen(
                ViewSettings(
                    items = setOf(Notice.Item.SMS, Notice.Item.MAIL),
                    onTextChanged = { entered += it },
                    onDismiss = { dismissed++ },
                    onItemSelected = { resent += it },
                    statusFlow = MutableStateFlow(ItemKind(R.string.ppos_status_otp_sent, ItemKind(R.string.ppos_email), "a@b.example")),
                    itemFlow = MutableStateFlow(Notice.Item.SMS),
                    authenticationInProgress = "test",
                )
            )
        }
    }

    @Test
    fun typedCodeReachesItsCallbackOnConfirm() {
        show()
        // The status text is built from string resources and the address carried in statusFlow.
        rule.onNodeWithTag("OtpScreenTextStatus").assertTextEquals("A code was sent by e-mail to a@b.example")
        rule.onNodeWithTag("OtpScreenEntry").performTextInput("123456")
        rule.onNodeWithTag("OtpScreenConfirmButton").assertIsEnabled().performClick()
        // A single entry holding the whole code shows that typing alone does not call
        // onTextChanged; only the confirm click does.
        assertEquals(listOf("123456"), entered)
    }

    @Test
    fun emptyOrShortCodeIsRefusedAndNonDigitsAreDropped() {
        show()
        rule.onNodeWithTag("OtpScreenConfirmButton").assertIsNotEnabled()
        // Letters are dropped as they are typed, which leaves 1234 in the entry; digit cell 3 is
        // the fourth cell and shows 4.
        rule.onNodeWithTag("OtpScreenEntry").performTextInput("12ab34")
        // useUnmergedTree is needed to reach a cell whose semantics are merged into the entry.
        rule.onNodeWithTag("OtpScreenDigit3", useUnmergedTree = true).assertTextEquals("4")
        rule.onNodeWithTag("OtpScreenEntry").assert(hasText("1234"))
        // Four digits keep confirm disabled, and a click on it records nothing.
        rule.onNodeWithTag("OtpScreenConfirmButton").assertIsNotEnabled().performClick()
        assertEquals(emptyList<String>(), entered)
    }

    @Test
    fun resendGoesByTheChosenMethodAndCancelDismisses() {
        show()
        // Choosing MAIL calls no callback by itself; only resend reports the chosen method, which
        // is why resent holds MAIL once rather than the preselected SMS.
        rule.onNodeWithText("MAIL").performClick()
        rule.onNodeWithTag("OtpScreenResendButton").performClick()
        rule.onNodeWithTag("OtpScreenCancelButton").performClick()
        assertEquals(listOf(Notice.Item.MAIL), resent)
        assertEquals(1, dismissed)
    }

    @Test
    fun updateMandatoryScreenShowsTitleVersionAndHint() {
        rule.setContent { MaterialTheme { GarnoMexUpdateMandatoryScreen() } }
        rule.onNodeWithText("Update required").assertExists()
        rule.onNodeWithText("4.01.25.0270_96").assertExists()
        rule.onNodeWithText("Please install the latest version of the app to continue.").assertExists()
    }

    @Test
    fun loadingScreenShowsItsMessageAndAStepSpinner() {
        // The step is set to 3 before composing, and the last assertion shows that displaying the
        // screen leaves it unchanged.
        val state = ItemSettings(ItemKind(R.string.ppos_status_email_sent), estimatedTimeAmount = 4).apply { stepUpdater(3) }
        rule.setContent { MaterialTheme { ShowLoadingScreen(state, 0.dp) } }
        rule.onNodeWithTag("LoadingScreenTextBundle").assertTextEquals("A confirmation was sent by e-mail.")
        rule.onNodeWithTag("LoadingScreenSpinner").assertExists()
        assertEquals(3, state.step.value)
    }
}
