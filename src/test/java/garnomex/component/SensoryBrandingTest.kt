/*
 * Shows the SensoryBranding composable for confirmation modes 1 to 4 in turn and checks that each
 * one completes its confirmation. The mode 0 confirmation set at the start must never complete.
 * Sound is off, and each mode gets up to 40 rounds to finish.
 */
package garnomex.component

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.pos.Confirmation
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SensoryBrandingTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun brandingSonicAndVideoModesReleaseTheWaitingCallerOtherModesDoNot() {
        val none = Confirmation(0)
        // Mode 0 is shown first and then replaced, so it must stay incomplete even after the other
        // modes have run.
        var shown by mutableStateOf(none)
        rule.setContent { SensoryBranding(shown, rule.activity, soundEnabled = false) }
        for (mode in listOf(1, 2, 3, 4)) {
            val confirmation = Confirmation(mode)
            // The state is set on the idle UI thread, so the next frame shows the new mode.
            rule.runOnIdle { shown = confirmation }
            // The player runs on its own thread in real time; the animations post on the main looper.
            repeat(40) {
                // Each round lets Compose settle, moves the main looper on by 500 ms and sleeps 25
                // ms of real time for the player thread; the wait is capped at 40 rounds.
                if (!confirmation.completion.isCompleted) {
                    rule.waitForIdle()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                    Thread.sleep(25)
                }
            }
            assertTrue("mode $mode", confirmation.completion.isCompleted)
        }
        assertFalse(none.completion.isCompleted)
    }
}
