/*
 * Provides ready-made composable lambdas for dialog bodies and buttons. Each lambda is stored once
 * in a val and only forwards to the render function of a nested object. Those render functions
 * either stack string resources as Text or call a dialog composable with fixed sample arguments
 * and callbacks that do nothing. Button lambdas carry a RowScope receiver and pass `this` on,
 * while content lambdas take no receiver.
 */
package component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.evvelix.GarnoMexErrorInfo
import app.evvelix.ValueErrorInfo
import app.state.ItemKind
import permission.MissingPermission
import garnomex.component.*
import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.R
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import kotlin.time.Duration.Companion.milliseconds

/**
 * Every val below is built once when this object is first used, so each access returns the same
 * lambda instance.
 */
internal object DialogContent {

    /**
     * `this` inside the lambda is the RowScope receiver, which is handed to the render function as
     * an ordinary argument.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = { OkButtonLambda.renderButton(this) }
    val cancelButtonLambda: @Composable RowScope.() -> Unit = { CancelButtonLambda.renderButton(this) }

    /**
     * For content slots that must be filled but should show nothing.
     */
    val emptyLambda: @Composable () -> Unit = { EmptyLambda.render() }

    val dialogLambda4: @Composable () -> Unit = { DialogLambda4.render() }
    val dialogLambda5: @Composable () -> Unit = { DialogLambda5.render() }
    val dialogLambda6: @Composable () -> Unit = { DialogLambda6.render() }

    val dialogLambda7: @Composable () -> Unit = { DialogLambda7.render() }

    val dialogLambda8: @Composable () -> Unit = { DialogLambda8.render() }

    val dialogLambda9: @Composable RowScope.() -> Unit = { DialogLambda9.render(this) }

    val permissionsLambda: @Composable () -> Unit = { PermissionsLambda.render() }

    val errorLambda: @Composable () -> Unit = { ErrorLambda.render() }

    val stringLambda: @Composable () -> Unit = { StringLambda.render() }

    val resentLambda: @Composable () -> Unit = { ResentLambda.render() }

    val flowLambda: @Composable () -> Unit = { FlowLambda.render() }

    val bannerLambda: @Composable () -> Unit = { BannerLambda.render() }

    val durationLambda: @Composable () -> Unit = { DurationLambda.render() }

    val dialogLambda17: @Composable () -> Unit = { DialogLambda17.render() }

    object OkButtonLambda {
        @Composable
        fun renderButton(rowScope: RowScope) {
            // Uses the platform's android.R ok string rather than the app's R, and reads its color
            // from the current MaterialTheme, so it follows theme changes.
            Text(text = stringResource(id = android.R.string.ok), color = MaterialTheme.colorScheme.onBackground)
        }
    }

    object CancelButtonLambda {
        @Composable
        fun renderButton(rowScope: RowScope) {
            Text(text = stringResource(id = android.R.string.cancel), color = MaterialTheme.colorScheme.onBackground)
        }
    }

    object EmptyLambda {
        @Composable
        fun render() {
            // Intentionally empty content.
        }
    }

    object DialogLambda4 {
        @Composable
        fun render() {
            // These Text calls are emitted straight into whatever layout runs this lambda, so the
            // caller decides how they are arranged.
            Text(text = stringResource(id = R.string.ppos_test_dialog_warning))
            Text(text = stringResource(id = R.string.ppos_test_dialog_notice))
            Text(text = stringResource(id = R.string.ppos_test_dialog_close_instructions))
        }
    }

    object DialogLambda5 {
        @Composable
        fun render() {
            Text(text = stringResource(id = R.string.ppos_test_dialog_terminal_warning))
            Text(text = stringResource(id = R.string.ppos_test_dialog_notice))
            Text(text = stringResource(id = R.string.ppos_test_dialog_dismiss_instructions))
        }
    }

    object DialogLambda6 {
        @Composable
        fun render() {
            // The dismiss line is the same resource DialogLambda5 ends with.
            Text(text = stringResource(id = R.string.ppos_test_dialog_approved_terminal_warning))
            Text(text = stringResource(id = R.string.ppos_test_dialog_reset_instructions))
            Text(text = stringResource(id = R.string.ppos_test_dialog_dismiss_instructions))
        }
    }

    object DialogLambda7 {
        @Composable
        fun render() {
            Text(text = stringResource(id = R.string.ppos_retry_title))
            Text(text = stringResource(id = R.string.ppos_retry_message))
            Text(text = stringResource(id = R.string.ppos_retry_hint))
        }
    }

    object DialogLambda8 {
        @Composable
        fun render() {
            Text(text = stringResource(id = R.string.ppos_settings_updated))
        }
    }

    object DialogLambda9 {
        @Composable
        fun render(rowScope: RowScope) {

            // Title and message are joined with no separator, so the resulting text runs straight
            // from one into the other.
            val closeSpace = stringResource(id = R.string.ppos_report_close_title) +
                    stringResource(id = R.string.ppos_report_close_message)

            val space = stringResource(id = R.string.ppos_report_space_title) + stringResource(id = R.string.ppos_report_space_message)
            // `with` makes the passed RowScope the receiver for the Text calls inside it.
            with(rowScope) {

                Text(text = closeSpace)
                Text(text = space)
            }
        }
    }

    object PermissionsLambda {
        /**
         * Passed by function reference so the dialog's settings callback does nothing.
         */
        private fun noop() {}

        @Composable
        fun render() {
            // The missing list is fixed to these two entries in this order.
            PermissionDialog(
                missing = listOf(
                    MissingPermission.CAMERA,
                    MissingPermission.NOTIFICATION,
                ),
                onGoToSettings = ::noop,
            )
        }
    }

    object ErrorLambda {
        private fun noop() {}

        @Composable
        fun render() {
            // The exception gets ErrorCode.BAD_HTTP_CODE and the number 418, and the wrapper gets
            // the name "Preview".
            FatalDialog(
                push = GarnoMexErrorInfo(
                    GarnoMexException(
                        ErrorCode.BAD_HTTP_CODE,
                        418,
                    ),
                    name = "Preview",
                ),
                onDismiss = ::noop,
            )
        }
    }

    object StringLambda {
        private fun noop() {}

        @Composable
        fun render() {
            // The same resource DialogLambda8 shows as body text is passed here as the dialog
            // title.
            val string = stringResource(id = R.string.ppos_settings_updated)
            SettingsUpdatedDialog(
                title = string,
                onDismiss = ::noop,
            )
        }
    }

    object ResentLambda {
        private fun noop() {}

        @Composable
        fun render() {
            // ItemKind is given a string resource id, not resolved text.
            InfoDialog(
                push = ValueErrorInfo(
                    error = ItemKind(
                        item = R.string.ppos_resent_successfully,
                    ),
                    name = "Preview",
                ),
                onDismiss = ::noop,
            )
        }
    }

    object FlowLambda {

        /**
         * Takes a Boolean because ResetDialog's onConfirm passes one, and the function reference
         * must match that type.
         */
        private fun noopWithFlag(flag: Boolean) {}
        private fun noop() {}

        @Composable
        fun render() {
            ResetDialog(
                onConfirm = ::noopWithFlag,
                onDismiss = ::noop,
            )
        }
    }

    object BannerLambda {
        @Composable
        fun render() {
            // OfflineDialog is called with no arguments.
            OfflineDialog()
        }
    }

    object DurationLambda {
        private fun noop() {}

        @Composable
        fun render() {
            ReportResultDialog(
                12345678.milliseconds,
                onDismiss = ::noop,
            )
        }
    }

    object DialogLambda17 {
        /**
         * Unlike FlowLambda's version, this one takes no parameter, matching the onConfirm type
         * ReportAllowanceDialog expects.
         */
        private fun noopWithFlag() {}
        private fun noop() {}

        @Composable
        fun render() {
            ReportAllowanceDialog(
                onConfirm = ::noopWithFlag,
                onDismiss = ::noop,
            )
        }
    }
}
