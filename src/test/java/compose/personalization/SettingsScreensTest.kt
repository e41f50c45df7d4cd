/*
 * Renders the settings and ready screens under Robolectric and checks what each row shows and
 * which setter each user choice is launched with. The shadowed ActivityViewModel hands out one
 * shared PhoneSdkApi proxy whose flows fix the starting language, orientation and image position.
 * Its shadowed a records each launch as the value paired with the setter's callable name, and
 * never runs the setter. Three companion StateFlows feed the session switch rows and start as
 * null. show() must run first in every settings test: it empties launched and builds a fresh view
 * model before composing.
 */
package compose.personalization

import android.content.Intent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.unit.dp
import app.garnomex.data.PhoneSdkApi
import app.state.PosGate.GateState
import device.DeviceSnapshot
import garnomex.GarnoMexState
import kotlinx.coroutines.CompletableDeferred
import rest.models.AppSecurityColor
import rest.models.UpdatePolicy
import com.calderex.sdkphonepos.activity.ActivityViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import sdk.info.ApasLegacyNfcImagePosition
import sdk.info.AppLanguage
import sdk.info.AppOrientation
import java.lang.reflect.Proxy
import kotlin.jvm.internal.CallableReference

/**
 * The ready screen's rows; the settings screen and its rows on a real ActivityViewModel. The view model's state and launch,
 * and the session's setting names, are native: the shadows below stand in for those natives only,
 * so what is checked is the rows' own rules and which setter each choice is launched with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["com.calderex.sdkphonepos.activity", "sdkphonepos", "compose.personalization.SessionSettingNamesKt"],
    shadows = [SettingsScreensTest.NativeViewModel::class, SettingsScreensTest.NativeSettingNames::class],
)
class SettingsScreensTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Robolectric swaps in these methods only for classes it instruments, which is why the view
     * model's package is listed in instrumentedPackages.
     */
    @Implements(ActivityViewModel::class)
    class NativeViewModel {
        @Implementation
        fun g(): PhoneSdkApi = api

        // Returns a fresh Job without calling block, so only the pairing of value and setter name
        // is checked. The cast holds only for a function reference such as ::setOrientation; a
        // plain lambda is not a CallableReference and would throw ClassCastException.
        @Implementation
        fun a(value: Any?, block: Function3<*, *, *, *>): Job {
            launched += value to (block as CallableReference).name
            return Job()
        }
    }

    /**
     * The setting lookups are top-level functions, so the shadow names their file class
     * SessionSettingNamesKt, which is also instrumented. Each lookup ignores api and returns the
     * test's own flow.
     */
    @Implements(className = "compose.personalization.SessionSettingNamesKt")
    class NativeSettingNames {
        companion object {
            @JvmStatic @Implementation
            fun nfcReaderPlatformSoundEnabled(api: PhoneSdkApi): StateFlow<Boolean?> = nfcSound

            @JvmStatic @Implementation
            fun secondaryDisplayEnabled(api: PhoneSdkApi): StateFlow<Boolean?> = secondaryDisplay

            @JvmStatic @Implementation
            fun showCardSchemes(api: PhoneSdkApi): StateFlow<Boolean?> = cardSchemes

            /**
             * Fixing the default off is why the NFC switch starts off while its session value is
             * null.
             */
            @JvmStatic @Implementation
            fun defaultNfcPlatformSoundEnabled(): Boolean = false
        }
    }

    companion object {
        /**
         * Static so the shadows can reach it, and shared by all tests; show() empties it.
         */
        val launched = mutableListOf<Pair<Any?, String>>()
        val nfcSound = MutableStateFlow<Boolean?>(null)
        val secondaryDisplay = MutableStateFlow<Boolean?>(null)
        val cardSchemes = MutableStateFlow<Boolean?>(null)
        /**
         * Keyed by PhoneSdkApi method name. Map.getValue throws NoSuchElementException for any
         * other method the screens call on the proxy.
         */
        private val flows = mapOf(
            "m" to MutableStateFlow(AppLanguage.ENGLISH),
            "getOrientation" to MutableStateFlow(AppOrientation.PORTRAIT),
            "q" to MutableStateFlow(ApasLegacyNfcImagePosition.NO_IMAGE),
        )
        val api = Proxy.newProxyInstance(PhoneSdkApi::class.java.classLoader, arrayOf(PhoneSdkApi::class.java)) { _, method, _ ->
            flows.getValue(method.name)
        } as PhoneSdkApi
    }

    /**
     * JUnit builds a new instance per test, so this starts at 0 each time.
     */
    private var connections = 0

    private fun show() {
        launched.clear()
        val viewModel = ActivityViewModel(api, Intent())
        rule.setContent { MaterialTheme { GarnoMexSettingsScreen(viewModel) { connections++ } } }
    }

    @Test
    fun chosenOrientationIsLaunchedWithTheSessionSetter() {
        show()
        rule.onNodeWithTag("SettingsScreenOrientationButton").assertTextEquals("PORTRAIT")
        rule.onNodeWithTag("SettingsScreenOrientationButton").performClick()
        // Picking English again below still launches setLanguage, so choosing the current value
        // launches too.
        rule.onNodeWithText("LANDSCAPE").performClick()
        rule.onNodeWithTag("Button").assertTextEquals("English").performClick()
        // With the list open, two nodes read English: the button and the list entry; index 1 makes
        // the choice.
        rule.onAllNodesWithText("English")[1].performClick()
        assertEquals(listOf(AppOrientation.LANDSCAPE to "setOrientation", AppLanguage.ENGLISH to "setLanguage"), launched)
    }

    @Test
    fun switchesFallBackAsTheirRowsSayAndLaunchTheirSetters() {
        show()
        // No session value: NFC sound shows the SDK default (off here), card schemes and the
        // secondary display show on.
        rule.onNodeWithTag("SettingsScreenNfcPlatformSoundSwitch").assertIsOff().performClick()
        rule.onNodeWithTag("SettingsScreenShowCardSchemesSwitch").assertIsOn()
        rule.onNodeWithTag("SettingsScreenSecondaryDisplaySwitch").assertIsOn().performClick()
        rule.onNodeWithTag("SettingsScreenAdaptiveUISwitch").performScrollTo().assertIsOff().performClick()
        // Each click launches the switch's new value: off NFC becomes true and on secondary
        // display becomes false. Card schemes is only checked, so it adds no entry.
        assertEquals(
            listOf(true to "invokeSetNfcPlatformSound", false to "invokeSetSecondaryDisplay", true to "invokeSetAdaptiveUi"),
            launched,
        )
    }

    @Test
    fun resetLaunchesTheSessionResetAndThenTriggersTheConnection() {
        show()
        rule.onNodeWithTag("SettingsScreenResetButton").performScrollTo().performClick()
        // Lets the screen's callback run before connections is read.
        rule.waitForIdle()
        assertEquals(listOf(true to "invokeReset"), launched)
        assertEquals(1, connections)
    }

    @Test
    fun readyScreenShowsDeviceRowsOnlyWithASnapshotAndChargeFromItsState() {
        val state = GarnoMexState("ABCD1234", false, { CompletableDeferred() }, "test")
        state.chargeState().value = GateState(2)
        // Held in Compose state, so assigning it later recomposes the screen.
        val device = mutableStateOf<DeviceSnapshot?>(null)
        rule.setContent { MaterialTheme { GarnoMexReadyScreen(state, device.value, 0.dp) } }
        rule.onNodeWithTag("ReadyScreenTidDescription").assertTextEquals("ABCD1234")
        rule.onNodeWithTag("ReadyScreenEmvDescription").assertTextEquals("Not ready")
        rule.onNodeWithTag("ReadyScreenChargeLevelDescription").assertTextEquals("2% (at least 10% needed)")
        rule.onNodeWithTag("ReadyScreenStatusDescription").assertDoesNotExist()
        // Both changes recompose the screen, and the rule's node queries below wait for that
        // before asserting.
        device.value = DeviceSnapshot(AppSecurityColor.RED, listOf(UpdatePolicy.ENFORCE_UPDATE), true)
        state.chargeState().value = GateState(2, onAc = true)
        // With ENFORCE_UPDATE the row reads Required, the status shows RED, and on AC the
        // percentage gives way to AC while the 10% minimum stays.
        rule.onNodeWithTag("ReadyScreenSecurityUpdateDescription").assertTextEquals("Required")
        rule.onNodeWithTag("ReadyScreenStatusDescription").assertTextEquals("RED")
        rule.onNodeWithTag("ReadyScreenChargeLevelDescription").assertTextEquals("AC (at least 10% needed)")
    }
}
