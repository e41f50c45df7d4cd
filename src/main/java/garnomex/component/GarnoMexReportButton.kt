/*
 * Runs a suspend report function and shows the Duration it returns, but only after the user
 * confirms in ReportAllowanceDialog. Compose state flags drive the flow: the click opens the
 * confirmation, confirming launches the report in a coroutine scope tied to this composable, and a
 * non-null duration shows ReportResultDialog until it is dismissed.
 */
package garnomex.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.calderex.sdkphonepos.R
import kotlinx.coroutines.launch
import kotlin.time.Duration
import reporting.PhonePosReporter

@Composable
fun GarnoMexReportButton(report: suspend () -> Duration = PhonePosReporter::report, text: String = "") {
    val scope = rememberCoroutineScope()
    // Null means no result dialog, so dismissing resets it to null.
    var duration by remember { mutableStateOf<Duration?>(null) }
    var editable by remember { mutableStateOf(true) }
    var showReportAllowanceDialog by remember { mutableStateOf(false) }
    GarnoMexButton(
        text = stringResource(if (editable) R.string.f0 else R.string.g0), enabled = editable,
        tag = text,
        onClick = { showReportAllowanceDialog = true })
    if (showReportAllowanceDialog) {
        ReportAllowanceDialog(
            onConfirm = {
                showReportAllowanceDialog = false
                scope.launch {
                    // The button is disabled and relabelled while report() is suspended, which
                    // blocks a second concurrent report.
                    editable = false
                    duration = report()
                    editable = true
                }
            },
            onDismiss = {
                showReportAllowanceDialog = false
            }
        )
    }
    duration?.let {
        ReportResultDialog(
            duration = it,
            onDismiss = { duration = null })
    }
}
