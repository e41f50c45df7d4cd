/*
 * Builds the app's alert dialogs in Jetpack Compose. Each public dialog goes through one private
 * wrapper around the Material 3 AlertDialog. The wrapper applies the theme's background colours,
 * centres the title and passes the caller's LocalContext back into the button and text slots.
 * Callers decide when a dialog is shown and learn of confirm or dismiss through callbacks.
 * OfflineDialog instead shows itself from connectivity state, and FatalDialog dismisses itself for
 * errors flagged as hidden. The previews at the end render each dialog inside PreviewTheme.
 */
package garnomex.component

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calderex.sdkphonepos.R
import app.tls.ConnectivityMonitor
import app.evvelix.GarnoMexErrorInfo
import app.evvelix.ValueErrorInfo
import permission.MissingPermission
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Uses the platform's own OK string, so the label needs no app resource and follows the system's
 * translation.
 */
@Composable
private fun OkButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(stringResource(android.R.string.ok))
    }
}

@Composable
private fun CancelButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(stringResource(android.R.string.cancel))
    }
}

/**
 * Only title and text are required. By default onDismiss ignores dismiss requests, the confirm
 * slot is empty and no dismiss button is drawn, so most dialogs here put their single OK button in
 * the dismiss slot.
 */
@Composable
private fun GarnoMexAlert(
    title: String,
    onDismiss: () -> Unit = {},
    dismissButton: (@Composable () -> Unit)? = null,
    confirmButton: @Composable () -> Unit = {},
    icon: (@Composable () -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
    text: @Composable () -> Unit,
) {
    // The dialog window gets its own context; the caller's one is provided again to the slots.
    val context: Context = LocalContext.current
    // Both colours are read from the theme in effect where the wrapper is called, then handed to
    // AlertDialog as fixed values.
    val containerColor = MaterialTheme.colorScheme.background
    val textContentColor = MaterialTheme.colorScheme.onBackground
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { CompositionLocalProvider(LocalContext provides context, confirmButton) },
        dismissButton = {
            if (dismissButton != null) {
                // The dismiss slot lambda is always passed to AlertDialog, even when it draws
                // nothing.
                CompositionLocalProvider(LocalContext provides context, dismissButton)
            }
        },
        icon = icon,
        title = {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
            )
        },
        text = { CompositionLocalProvider(LocalContext provides context, text) },
        containerColor = containerColor,
        textContentColor = textContentColor,
        properties = properties,
    )
}

/**
 * The title formats the error's code from getError() and the body uses its human-readable message.
 * Both are read again on every recomposition.
 */
@Composable
fun FatalDialog(
    push: GarnoMexErrorInfo,
    onDismiss: () -> Unit
) {
    // Errors that are not meant to be shown are dismissed right away.
    if (!push.error.getError().show) {
        // This runs during composition and draws nothing, so the caller's callback fires on each
        // composition of this path until the caller stops showing the dialog.
        onDismiss()
        return
    }
    GarnoMexAlert(
        title = stringResource(R.string.fatal_title, push.error.getError().code),
        onDismiss = onDismiss,
        dismissButton = { OkButton(onDismiss) },
    ) {
        Text(push.error.messageForHuman(LocalContext.current))
    }
}

@Composable
fun InfoDialog(push: ValueErrorInfo, onDismiss: () -> Unit) {
    GarnoMexAlert(
        title = stringResource(R.string.info_title),
        onDismiss = onDismiss,
        dismissButton = { OkButton(onDismiss) },
    ) {
        Text(push.error.asString(LocalContext.current))
    }
}

@Composable
fun ResetDialog(onConfirm: (Boolean) -> Unit, onDismiss: () -> Unit) {
    // Starts false and is only ever set to true, so a completed hold stays in effect until the
    // dialog leaves composition. Tapping OK without holding calls onConfirm(false).
    var held by remember { mutableStateOf(false) }
    GarnoMexAlert(
        title = stringResource(R.string.reset_title),
        onDismiss = onDismiss,
        dismissButton = { CancelButton(onDismiss) },
        confirmButton = { OkButton { onConfirm(held) } },
    ) {
        // Holding the text for five seconds switches the flag passed on confirm.
        Text(
            text = stringResource(if (held) R.string.reset_held else R.string.reset_hold_hint),
            modifier = Modifier.holdFor(onHeld = { held = true }, duration = 5.seconds),
        )
    }
}

@Composable
fun SettingsUpdatedDialog(title: String, onDismiss: () -> Unit) {
    GarnoMexAlert(
        title = title,
        onDismiss = onDismiss,
        dismissButton = { OkButton(onDismiss) },
    ) {
        Text(stringResource(R.string.settings_updated_message))
    }
}

@Composable
fun SecondaryDisplayBlockedDialog(onDismiss: () -> Unit) {
    GarnoMexAlert(
        title = stringResource(R.string.secondary_display_blocked_title),
        onDismiss = onDismiss,
        dismissButton = { OkButton(onDismiss) },
    ) {
        Text(stringResource(R.string.secondary_display_blocked_message))
    }
}

@Composable
fun ReportAllowanceDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    GarnoMexAlert(
        title = stringResource(R.string.report_title),
        onDismiss = onDismiss,
        dismissButton = { CancelButton(onDismiss) },
        confirmButton = { OkButton(onConfirm) },
    ) {
        Text(stringResource(R.string.report_allowance_message))
    }
}

@Composable
fun ReportResultDialog(
    duration: Duration,
    onDismiss: () -> Unit
) {
    GarnoMexAlert(
        title = stringResource(R.string.report_title),
        onDismiss = onDismiss,
        dismissButton = { OkButton(onDismiss) },
    ) {
        // There are three cases: exactly zero, any other finite value (negative ones included),
        // and infinite. INFINITE is tested on its own because converting it to whole seconds would
        // give a huge number rather than a readable delay. Finite values are truncated before
        // formatting: 2.7 seconds becomes 2.seconds and is passed as the format argument.
        val message = when {
            duration == Duration.ZERO -> stringResource(R.string.report_result_zero)
            duration != Duration.INFINITE -> stringResource(R.string.report_result_delay, duration.inWholeSeconds.seconds)
            else -> stringResource(R.string.report_result_infinite)
        }
        Text(message)
    }
}

/**
 * The flow is collected only while the lifecycle is at least STARTED. The dialog appears whenever
 * connected is false and disappears once it turns true. It has no buttons, and back press and
 * outside taps are disabled, so the user cannot close it.
 */
@Composable
fun OfflineDialog() {
    val connected by ConnectivityMonitor.connected().collectAsStateWithLifecycle()
    if (!connected) {
        GarnoMexAlert(
            title = stringResource(R.string.offline_title),
            icon = { Icon(Icons.Default.Warning, contentDescription = null) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            Text(stringResource(R.string.offline_message))
        }
    }
}

/**
 * The only action is the settings button. onDismiss is a no-op and both dismiss gestures are off,
 * so the dialog stays until the caller removes it.
 */
@Composable
fun PermissionDialog(missing: List<MissingPermission>, onGoToSettings: () -> Unit) {
    GarnoMexAlert(
        title = stringResource(R.string.permission_title),
        onDismiss = {},
        confirmButton = {
            TextButton(onClick = onGoToSettings) {
                Text(stringResource(R.string.go_to_settings))
            }
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // Scrolls so that a long list of missing permissions still fits. An empty list leaves an
        // empty body.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Each entry draws a bold title, its message and an 8 dp gap; the gap is also added
            // after the last entry.
            missing.forEach { permission ->
                Text(stringResource(permission.titleId), fontWeight = FontWeight.Bold)
                Text(stringResource(permission.messageId))
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Preview
@Composable
private fun PermissionDialogPreview() = PreviewTheme {
    PermissionDialog(missing = emptyList(), onGoToSettings = {})
}

@Preview
@Composable
private fun FatalDialogPreview() = PreviewTheme {
    // Calls the wrapper directly, with 0 as the code in the title, rather than calling
    // FatalDialog.
    GarnoMexAlert(
        title = stringResource(R.string.fatal_title, 0),
        dismissButton = { OkButton {} },
    ) {
        Text("Preview")
    }
}

@Preview
@Composable
private fun SettingsUpdatedDialogPreview() = PreviewTheme {
    SettingsUpdatedDialog(title = "Preview", onDismiss = {})
}

@Preview
@Composable
private fun InfoDialogPreview() = PreviewTheme {
    // Like the fatal preview, builds the wrapper directly instead of calling InfoDialog.
    GarnoMexAlert(
        title = stringResource(R.string.info_title),
        dismissButton = { OkButton {} },
    ) {
        Text("Preview")
    }
}

@Preview
@Composable
private fun ResetDialogPreview() = PreviewTheme {
    ResetDialog(onConfirm = {}, onDismiss = {})
}

@Preview
@Composable
private fun OfflineDialogPreview() = PreviewTheme {
    // Draws something only if ConnectivityMonitor reports no connection while the preview renders.
    OfflineDialog()
}

@Preview
@Composable
private fun ReportDialogPreview() = PreviewTheme {
    // Ten seconds is neither zero nor infinite, so this shows the delay message.
    ReportResultDialog(duration = 10.seconds, onDismiss = {})
}

@Preview
@Composable
private fun ReportAllowanceDialogPreview() = PreviewTheme {
    ReportAllowanceDialog(onConfirm = {}, onDismiss = {})
}
