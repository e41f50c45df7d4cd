/*
 * Renders the building blocks of the settings rows on their own and drives them with clicks and
 * typing. State lives in remember blocks inside the content, so each control recomposes as it
 * would inside a screen. Callbacks record into lists, which shows what reached them and how often.
 * The tests also fix the test tags the controls derive from the tag, title or prefix they are
 * given.
 */
package garnomex.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import compose.personalization.ErrorMessageRow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The controls the settings rows are built from: the row switch, the chooser, sections, fields. */
@RunWith(RobolectricTestRunner::class)
class SettingsControlsTest {
    @get:Rule
    val rule = createComposeRule()

    private fun show(content: @Composable () -> Unit) = rule.setContent { MaterialTheme(content = content) }

    @Test
    fun chooserHandsTheChosenEntryToItsSetterAndCloses() {
        val chosen = mutableListOf<Pair<Int, String>>()
        show {
            var expanded by remember { mutableStateOf(false) }
            Column {
                // With debouncing off, the single click opens the chooser without any clock
                // advance.
                GarnoMexButton(text = "Orientation", tag = "Orientation", debounce = false, onClick = { expanded = true })
                GarnoMexLargeDropDownExpandable(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    selectedIndex = 0,
                    chips = listOf("PORTRAIT", "LANDSCAPE"),
                    dispatchSelection = { index, value -> chosen += index to value },
                )
            }
        }
        // The chooser's entries exist only while expanded is true.
        rule.onNodeWithText("LANDSCAPE").assertDoesNotExist()
        // The button's tag gets a Button suffix, so Orientation is found as OrientationButton.
        rule.onNodeWithTag("OrientationButton").performClick()
        rule.onNodeWithText("LANDSCAPE").performClick()
        rule.onNodeWithText("LANDSCAPE").assertDoesNotExist()
        // The setter gets the entry's index together with its text, LANDSCAPE being index 1, and
        // the chooser closes after the choice.
        assertEquals(listOf(1 to "LANDSCAPE"), chosen)
    }

    @Test
    fun rowSwitchCallsItsSetterAndErrorRowShowsTheBadge() {
        val set = mutableListOf<Boolean>()
        show {
            var checked by remember { mutableStateOf(false) }
            Column {
                // The switch's tag is the given prefix plus Switch, and its setter both flips the
                // remembered state and records the value.
                Row { switchContent(checked, { checked = it; set += it }, "SettingsScreenNfcPlatformSound") }
                ErrorMessageRow(true).content()
                ErrorMessageRow(false).content()
            }
        }
        rule.onNodeWithTag("SettingsScreenNfcPlatformSoundSwitch").assertIsOff().performClick().assertIsOn()
        // onNodeWithText needs exactly one match, so this also shows the false row renders no
        // Error badge.
        rule.onNodeWithText("Error").assertExists()
        assertEquals(listOf(true), set)
    }

    @Test
    fun sectionOpensOnItsHeaderAndTextFieldPassesInput() {
        val typed = mutableListOf<String>()
        show {
            // The section's content stays hidden until the header, tagged TerminalButton, is
            // clicked.
            expandableSection(title = "Terminal", contentDescription = "Terminal") {
                GarnoMexTextField(value = "", onValueChange = { typed += it }, label = "Password", isPassword = true, testTagPrefix = "Pw")
            }
        }
        rule.onNodeWithText("Password").assertDoesNotExist()
        rule.onNodeWithTag("TerminalButton").performClick()
        // The field's tag is the prefix plus Text, and since its value stays empty the whole typed
        // text arrives in one change.
        rule.onNodeWithTag("PwText").performTextInput("1234")
        assertEquals(listOf("1234"), typed)
    }

    @Test
    fun bottomSheetShowsItsContentAndItsHandleCloses() {
        show {
            var visible by remember { mutableStateOf(true) }
            GarnoMexBottomSheet(visible = visible, onClick = { visible = false }) { Text("Sheet body") }
        }
        // The clock is advanced so the sheet's show animation settles before the body is checked.
        rule.mainClock.advanceTimeBy(500)
        rule.onNodeWithText("Sheet body").assertExists()
        // The handle is taken as the second clickable node on screen; clicking it runs onClick,
        // which hides the sheet.
        rule.onAllNodes(hasClickAction())[1].performClick()
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText("Sheet body").assertDoesNotExist()
    }
}
