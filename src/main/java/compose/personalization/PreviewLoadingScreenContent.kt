/*
 * Previews ShowLoadingScreen with a sample ItemSettings whose step has been advanced, inside the
 * theme, localization and preview scaffold wrappers.
 */
package compose.personalization

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.garnomex.model.ItemSettings
import app.state.ItemKind
import com.calderex.sdkphonepos.R
import garnomex.component.PreviewScaffold
import garnomex.component.ThemeAndLocalization

@Preview(showBackground = true)
@Composable
private fun ShowLoadingScreenPreview() {
    val settings = ItemSettings(
        ItemKind(R.string.ppos_status_email_sent),
        estimatedTimeAmount = 10,
        name = "Preview"
    ).apply {
        // Runs stepUpdater with 7 inside apply, before the settings are passed to
        // ShowLoadingScreen.
        stepUpdater.invoke(7)
    }

    ThemeAndLocalization {
        PreviewScaffold {
            // The progress Dp is the value that PreviewScaffold passes into its content lambda.
            ShowLoadingScreen(
                state = settings,
                progress = it
            )
        }
    }
}
