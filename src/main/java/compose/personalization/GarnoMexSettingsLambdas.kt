/*
 * Holds composable lambdas that put together a settings screen for preview: a title badge, a
 * report button, the screen content and a scaffold around that content. Each lambda declares one
 * local composable and calls it once.
 */
package compose.personalization

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.calderex.sdkphonepos.R
import com.calderex.sdkphonepos.activity.ActivityViewModel
import app.garnomex.data.PhoneSdkImpl
import garnomex.component.GarnoMexBadge
import garnomex.component.PreviewScaffold
import garnomex.component.GarnoMexReportButton as reportButton
import reporting.PhonePosReporter as GarnoMexReporter

object GarnoMexSettingsLambdas {

    val lambda1: @Composable () -> Unit = {
        @Composable
        fun SettingsTitleText() {
            GarnoMexBadge(stringResource(R.string.i))
        }

        SettingsTitleText()
    }

    val lambda2: @Composable () -> Unit = {
        @Composable
        fun SettingsReportLambda() {
            // The button gets the reporter's report function as a reference and the fixed key
            // "SettingsScreenReport"; report is not called here.
            reportButton(GarnoMexReporter::report, "SettingsScreenReport")
        }

        SettingsReportLambda()
    }

    /**
     * The Dp parameter is never read, so the padding passed in does not reach the screen.
     */
    val lambda3: @Composable (Dp) -> Unit = { padding ->
        @Composable
        fun GarnoMexContentLambda() {
            GarnoMexSettingsScreen(
                lampViewModel = ActivityViewModel(PhoneSdkImpl(), Intent()),
                triggerConnection = {}
            )
        }

        GarnoMexContentLambda()
    }

    val lambda4: @Composable () -> Unit = {
        @Composable
        fun SettingsButtonLambda() {
            // lambda3 fills the scaffold's content slot, so the settings screen is drawn inside
            // this scaffold.
            PreviewScaffold(content = lambda3)
        }

        SettingsButtonLambda()
    }
}
