/*
 * Shows a badge with the settings error string in the theme's error and onError colors when
 * showError is true, and emits nothing otherwise.
 */
package compose.personalization

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calderex.sdkphonepos.R
import garnomex.component.GarnoMexBadge

class ErrorMessageRow(
    private val showError: Boolean
) {

    @Composable
    fun content() {
        if (showError) {
            val text = stringResource(R.string.settings_error_badge)
            GarnoMexBadge(
                text = text,
                bgColor = MaterialTheme.colorScheme.error,
                color = MaterialTheme.colorScheme.onError
            )
        }
    }
}
