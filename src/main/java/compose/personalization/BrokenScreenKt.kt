/*
 * Renders a full-screen failure view for a PosFailure. It shows an icon, the exception's error
 * code, a not-operational notice and the localized message, then a report button, reset and exit
 * buttons and terminal info. A remembered boolean, changed only through the small helpers below,
 * decides whether the reset dialog is shown: the reset button sets it true and the dialog's
 * dismiss callback sets it false. Confirming the dialog clears stored preferences and ends the
 * process, while the exit button ends the process directly. A preview builds a sample failure to
 * render the screen.
 */
package compose.personalization

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.garnomex.GarnoMex
import app.garnomex.model.PosFailure
import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.R
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import icons.brokenScreenIcon
import kotlinx.coroutines.CompletableDeferred
import garnomex.component.GarnoMexButton
import garnomex.component.GarnoMexConstrainedBox
import garnomex.component.GarnoMexInfo
import garnomex.component.PreviewScaffold
import garnomex.component.ResetDialog
import garnomex.component.ThemeAndLocalization
import garnomex.component.centerOnTabletElseTopCenter
import garnomex.component.icon
import garnomex.component.reportButton
import garnomex.component.tabletContentPadding
import kotlin.system.exitProcess

@Composable
fun GarnoMexBrokenScreen(
    state: PosFailure,
    tabletScreenPercentage: Float
) {
    // The context is read once here because both the localized exception message and the
    // preference clearing on reset need it.
    val context = LocalContext.current

    GarnoMexConstrainedBox(
        tabletScreenPercentage,
        centerOnTabletElseTopCenter(),
        "BrokenScreen"
    ) {
        icon(Icons.Outlined.brokenScreenIcon)

        Column(
            modifier = Modifier.tabletContentPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows the raw error code carried by the exception's error, such as the code of
            // GENERAL_INITIALIZATION_ERROR in the preview.
            Text(
                modifier = Modifier.testTag("BrokenScreenErrorMessageTextBundle"),
                text = state.exception.error.code,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontSize = 30.sp
            )
            Text(
                modifier = Modifier.testTag("BrokenScreenErrorTextBundle"),
                fontSize = 30.sp,
                lineHeight = 30.sp,
                textAlign = TextAlign.Center,
                text = stringResource(R.string.ppos_not_operational)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                textAlign = TextAlign.Center,
                text = state.exception.messageForHuman(context)
            )

            Spacer(Modifier.height(16.dp))

            reportButton()

            // Visibility is remembered across recompositions and starts false, so the dialog
            // appears only after the reset button is pressed.
            val showDialog = remember { mutableStateOf(value = false) }
            if (isDialogVisible(showDialog)) {
                // The first callback is keyed on context, so a new context yields a new lambda
                // bound to it. The second callback only hides the dialog again.
                ResetDialog(
                    remember(context) {
                        { asAppAdmin: Boolean -> onClearCacheAndExit(context, asAppAdmin) }
                    },
                    remember { { onHideDialog(showDialog) } }
                )
            }

            // Pressing reset only opens the dialog; nothing is cleared until the dialog's confirm
            // callback runs.
            GarnoMexButton(
                text = stringResource(R.string.ppos_reset_app),
                onClick = remember { { onShowDialog(showDialog) } }
            )

            // This path ends the process without clearing preferences, unlike the dialog's confirm
            // path.
            GarnoMexButton(
                text = stringResource(R.string.ppos_exit_app),
                onClick = remember { { onHaltJvm() } }
            )

            GarnoMexInfo(state.posInfo)
        }
    }
}

@Preview
@Composable
private fun GarnoMexBrokenScreenPreview() {
    // The CompletableDeferred is never completed here, because the preview only needs a value to
    // construct the failure.
    val failure = PosFailure(
        GarnoMexException(ErrorCode.GENERAL_INITIALIZATION_ERROR),
        "TEST_TERMINAL_VERSION",
        CompletableDeferred(),
        rarelyRequiredInfo = "Preview"
    )
    ThemeAndLocalization {
        // The PreviewScaffold lambda argument supplies the tablet screen percentage through
        // it.value.
        PreviewScaffold { GarnoMexBrokenScreen(state = failure, tabletScreenPercentage = it.value) }
    }
}

/**
 * Writing the MutableState triggers recomposition, which adds or removes the ResetDialog on the
 * next pass.
 */
private fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

private fun isDialogVisible(state: MutableState<Boolean>): Boolean = state.value

private fun onHideDialog(state: MutableState<Boolean>) = setDialogVisible(state, false)

private fun onShowDialog(state: MutableState<Boolean>) = setDialogVisible(state, true)

// Terminates the process immediately.
private fun onHaltJvm(): Nothing = exitProcess(0)

// Clears the stored preferences, then terminates the process.
private fun onClearCacheAndExit(context: Context, asAppAdmin: Boolean) {
    // Preferences must be cleared first, since exitProcess never returns and nothing placed after
    // it would run.
    GarnoMex.clearPreferences(context)
    exitProcess(0)
}
