/*
 * Gates composable content behind permissions by collecting a PermissionUiState flow and choosing
 * between two branches on its allGranted flag. Until every permission is granted it shows a
 * full-screen PermissionDialog for the listed permissions, whose action opens this app's system
 * settings page; afterwards it renders content instead. Each new state triggers recomposition, so
 * the switch to content needs no extra call.
 */
package garnomex.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import permission.PermissionUiState

@Composable
fun GarnoMexEnsurePermissions(
    permissionState: StateFlow<PermissionUiState>,
    content: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    // Collection follows the lifecycle and resumes on return, so a state emitted after the user
    // comes back from settings still reaches this screen.
    val stateUI by permissionState.collectAsStateWithLifecycle()

    val showDialog =  !stateUI.allGranted
    when {
        showDialog -> {
            // If the permission is not granted for any reason
            // display the reason for the permission request.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
                contentAlignment = Alignment.TopStart
            ) {
                PermissionDialog(
                    stateUI.permissions,
                ) {
                    openAppSettings(context)
                }
            }
        }

        else -> {
            content()
        }
    }
}

private fun openAppSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package-scheme URI selects this app's own details page.
        data = Uri.fromParts("package", context.packageName, null)
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context without it throws.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
}
