/*
 * Tests ThemeLoader's choice between adaptive and classic UI mode, and its load path when no theme
 * config is stored, using a local config helper and a fresh PaymentSdk.
 */
package R

import app.crypto.ClientConfig
import bridge.PaymentSdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import rest.models.AppThemeConfig
import rest.models.AppThemeConfigUiModeSelectionType
import rest.models.AppThemeConfigUiModeType

class ThemeLoaderTest {
    /**
     * The six positional strings are the same in every config, so only the two enums can change an
     * outcome.
     */
    private fun config(mode: AppThemeConfigUiModeType, selection: AppThemeConfigUiModeSelectionType) =
        AppThemeConfig("t", "1", "r", "rh", "a", "ah", uiModeType = mode, uiModeSelectionType = selection)

    @Test
    fun adaptiveModeFollowsServerPreferenceOrDefault() {
        val forcedClassic = config(AppThemeConfigUiModeType.CLASSIC, AppThemeConfigUiModeSelectionType.FORCE_SERVER)
        // FORCE_SERVER with CLASSIC overrides the caller's true, so adaptive is refused.
        assertFalse(ThemeLoader.shouldUseAdaptive(forcedClassic, true))
        val apiClassic = config(AppThemeConfigUiModeType.CLASSIC, AppThemeConfigUiModeSelectionType.API)
        // With API selection the second argument decides: true gives adaptive, while null does
        // not.
        assertTrue(ThemeLoader.shouldUseAdaptive(apiClassic, true))
        assertFalse(ThemeLoader.shouldUseAdaptive(apiClassic, null))
        // With no config an explicit false is honoured, and null falls back to adaptive.
        assertFalse(ThemeLoader.shouldUseAdaptive(null, false))
        assertTrue(ThemeLoader.shouldUseAdaptive(null, null))
    }

    @Test
    fun withoutStoredConfigTheSdkStaysUnthemedAndReportsAllSteps() = runBlocking {
        val sdk = PaymentSdk()
        var steps = 0
        // The lambda receives step increments and the test adds them, checking that steps are
        // reported even when nothing loads.
        ThemeLoader(sdk, ClientConfig()).loadTheme { steps += it }
        assertNull(sdk.state.appTheme.value)
        // The sum is asserted, not the number of calls, so changing any step's size or dropping a
        // step moves it off 17.
        assertEquals(17, steps)
    }
}
