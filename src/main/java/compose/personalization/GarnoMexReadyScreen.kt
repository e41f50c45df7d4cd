/*
 * Draws a readiness checklist. GarnoMexReadyScreen reads TID, EMV and charge state from a
 * GarnoMexState, plus optional device facts from a DeviceSnapshot, and turns each into a
 * ReadyScreenRow with a check or not-ready icon. Charge state comes from a flow collected with
 * lifecycle awareness, so the charge row recomposes when that flow emits. Test tags join the
 * screen tag with a row suffix, and each row extends that tag again for its texts. A preview
 * composes the screen with fixed sample state.
 */
package compose.personalization

import app.state.PosGate.GateState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calderex.sdkphonepos.R
import device.DeviceSnapshot
import rest.models.AppSecurityColor as EmvStatus
import rest.models.UpdatePolicy as EmvUpdateAction
import androidx.compose.material.icons.filled.Close as NotReady
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.update
import garnomex.GarnoMexState
import garnomex.component.PreviewScaffold as AppScaffold
import garnomex.component.PreviewTheme as AppTheme
import garnomex.component.GarnoMexScreenLayout as ScreenContainer
import garnomex.component.GarnoMexIcon as StatusIcon
import ui.SystemBarColor

/**
 * Renders the readiness checklist for the phone POS startup flow.
 */
@Composable
fun GarnoMexReadyScreen(state: GarnoMexState, device: DeviceSnapshot?, elevation: Dp) {
    // The delegate makes every read of chargeState subscribe this composition to the flow, and
    // collection pauses while the lifecycle is below STARTED.
    val chargeState by state.chargeState().collectAsStateWithLifecycle()
    // This is the container's tag and the prefix of every row tag. For example, the TID row is
    // tagged "ReadyScreenTid" and its title text "ReadyScreenTidCategory".
    val screenTag = "ReadyScreen"
    ScreenContainer(elevation, screenTag) {
        SystemBarColor(MaterialTheme.colorScheme.background)
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The row is passed true, so it shows the check icon whatever tid() returns.
            ReadyScreenRow(
                true,
                stringResource(R.string.tid_title),
                state.tid(),
                screenTag + "Tid",
            )
            // The icon and the text both come from isEmvReady(), so they cannot disagree within
            // one composition.
            ReadyScreenRow(
                state.isEmvReady(),
                stringResource(R.string.emv_title),
                stringResource(if (state.isEmvReady()) R.string.emv_ready else R.string.emv_not_ready),
                screenTag + "Emv",
            )
            // Without a snapshot, both device rows are left out rather than shown as not ready.
            if (device != null) {
                // The readiness flag is the negation of isUpdateRequired(), so a required update
                // shows the not-ready icon together with the "required" text.
                ReadyScreenRow(
                    !device.isUpdateRequired(),
                    stringResource(R.string.security_update_title),
                    stringResource(
                        if (device.isUpdateRequired()) R.string.security_update_required
                        else R.string.security_update_not_required
                    ),
                    screenTag + "SecurityUpdate",
                )
                // The description shows the status key as it is, not a string resource.
                ReadyScreenRow(
                    device.isOperational(),
                    stringResource(R.string.device_status_title),
                    device.status().key,
                    screenTag + "Status",
                )
            }
            // The first format argument is "AC" on AC power and otherwise the percentage, so
            // percent() of 45 gives "45%". The second argument is the fixed literal "10%". The
            // icon follows isSufficient() alone.
            ReadyScreenRow(
                chargeState.isSufficient(),
                stringResource(R.string.charge_level_title),
                stringResource(
                    R.string.charge_level_description,
                    if (chargeState.isOnAc()) "AC" else "${chargeState.percent()}%",
                    "10%",
                ),
                screenTag + "ChargeLevel",
            )
        }
    }
}

/**
 * Displays a single readiness row with a status icon, a category and a description.
 */
@Composable
private fun ReadyScreenRow(
    ready: Boolean,
    category: String,
    description: String,
    tag: String = "",
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon gets the row tag unchanged, while the two texts add "Category" and
        // "Description". This lets tests find all three separately. With the default empty tag,
        // the texts are tagged just "Category" and "Description".
        StatusIcon(
            if (ready) Icons.Default.Check else Icons.Default.NotReady,
            50.dp,
            tag,
        )
        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = category,
                modifier = Modifier.testTag(tag + "Category"),
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = description,
                modifier = Modifier.testTag(tag + "Description"),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // A fixed 25dp gap follows the text column at the row's end.
        Spacer(modifier = Modifier.size(25.dp))
    }
}

/**
 * Shows payment startup ready state for design-time verification.
 */
@Preview
@Composable
private fun GarnoMexPaymentStartupScreenPreview() {
    // remember keeps one lambda across recompositions. Each call returns a new CompletableDeferred
    // that nothing here completes.
    val onStartup = remember<suspend () -> Deferred<Unit>> { { CompletableDeferred<Unit>() } }
    val state = GarnoMexState(
        tid = "ABCD1234",
        emvReady = false,
        onStartup = onStartup,
        source = "Preview",
    )
    // The state is not remembered, so each recomposition of the preview builds a fresh state and
    // sets this value again before the screen collects it.
    state.chargeState().update {
        GateState(2)
    }
    // A non-null snapshot makes both device rows appear in the preview.
    val snapshot = DeviceSnapshot(
        /* emvStatus = */ EmvStatus.GREEN,
        /* emvActions = */ listOf(EmvUpdateAction.REMIND_UPDATE),
        /* allowUpdate = */ true,
    )
    AppTheme {
        // The scaffold's lambda value is passed as the screen's elevation argument.
        AppScaffold { padding ->
            GarnoMexReadyScreen(state, snapshot, padding)
        }
    }
}
