/*
 * Renders a one-time-code screen: a status line, a fixed-length digit entry with a confirm button,
 * an optional delivery-method selector, a resend button and a cancel button. GarnoMexOtpScreen
 * reads everything it shows from the flows on ViewSettings, collected with lifecycle awareness. It
 * reports user actions back only through that object's callbacks. OtpEntry keeps its own saveable
 * text state and filters input to digits. It hands the code upward only when confirm is pressed.
 * The segmented selector writes the chosen method into a local MutableState, which the resend
 * button reads at click time.
 */
package compose.personalization

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calderex.sdkphonepos.R
import app.session.Notice
import app.garnomex.model.ViewSettings
import app.state.ItemKind
import garnomex.component.GarnoMexButton
import garnomex.component.PreviewScaffold
import compose.common.provideThemePreview
import compose.common.screenLayout
import compose.common.shouldCenterVertically
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration

/**
 * Shared vertical padding; chaining testTag onto it builds a new modifier, so every user keeps the
 * same base padding.
 */
private val otpPadding = Modifier.padding(top = 8.dp, bottom = 8.dp)

/**
 * Draws length boxes driven by a BasicTextField's value and exposes the typed digits through a
 * confirm button rather than on every keystroke.
 */
@Composable
private fun OtpEntry(
    length: Int = 6,
    enabled: Boolean,
    testTags: String = "",
    onOtpEntered: (String) -> Unit
) {
    // TextFieldValue.Saver keeps both text and selection across configuration changes, so the
    // highlighted box survives rotation.
    val textState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    // Because onValueChange caps the text at length, this is true only when the code is exactly
    // full and the caller allows submission.
    val canSubmit = textState.value.text.length >= length && enabled
    val keyboardController = LocalSoftwareKeyboardController.current

    BasicTextField(
        value = textState.value,
        onValueChange = { value: TextFieldValue ->
            // Keep digits only, capped at [length]; the selection marks the box to fill next.
            val digits = Regex("\\D*").replace(value.text, "")
            val limited = if (digits.length > length) digits.take(length) else digits
            textState.value = TextFieldValue(
                text = limited,
                selection = if (limited.length == length) {
                    // When full, for example "123456" with length 6, the selection becomes 5..6 so
                    // the last box stays highlighted instead of pointing past the end.
                    TextRange(length - 1, length)
                } else {
                    // Otherwise the selection marks the next empty slot: "123" gives 3..4,
                    // highlighting the fourth box.
                    TextRange(limited.length, limited.length + 1)
                }
            )
            if (limited.length == length) {
                // Filling the last digit only hides the keyboard; the user must still press
                // confirm to submit.
                keyboardController?.hide()
            }
        },
        modifier = otpPadding
            .testTag("${testTags}Entry"),
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        decorationBox = { innerTextField: @Composable () -> Unit ->
            Row(
                modifier = Modifier
                    .widthIn(max = 350.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One box per position; positions beyond the typed text show a space so empty
                // boxes keep their size.
                repeat(length) { position: Int ->
                    val ch = textState.value.text.getOrNull(position) ?: ' '
                    // The highlighted box follows selection.start, which onValueChange always sets
                    // to the next empty slot or the last box.
                    val isFocused = position == textState.value.selection.start

                    // A weight of 1/length splits the row evenly; the focused box is 5 dp taller
                    // with a thicker primary-colored border.
                    Box(
                        modifier = Modifier
                            .weight(1f / length)
                            .height(if (isFocused) 55.dp else 50.dp)
                            .border(
                                width = if (isFocused) 2.dp else 1.dp,
                                color = if (isFocused) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.onBackground
                                },
                                shape = RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = ch.toString(),
                            modifier = Modifier
                                .testTag("${testTags}Digit$position"),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }

                    // Gaps go only between boxes, so length boxes get length − 1 spacers.
                    if (position != length - 1) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }
    )

    // Confirm hides the keyboard first, then passes the current text, which is digits only, to the
    // caller.
    GarnoMexButton(
        enabled = canSubmit,
        tag = "OtpScreenConfirm",
        onClick = {
            keyboardController?.hide()
            onOtpEntered(textState.value.text)
        },
        text = stringResource(R.string.ppos_otp_confirm)
    )
}

/**
 * Lays out the full screen from ViewSettings and routes confirm, resend and cancel into its
 * callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun GarnoMexOtpScreen(
    state: ViewSettings
) {
    val context = LocalContext.current
    // Exposes the testTag values below as resource ids for UI automation.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
    ) {
        Column(
            modifier = Modifier
                .screenLayout()
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Optional top filler, balancing the bottom one below the entry.
            if (shouldCenterVertically()) {
                // When vertical centering applies, this filler and the one after the entry share
                // free space equally, centering the status and entry block.
                Row(modifier = Modifier.weight(0.5f)) {}
            }

            // The status value is resolved to text with the current context on every
            // recomposition.
            val shouldDisplayPrompt by state.statusFlow.collectAsStateWithLifecycle()
            Text(
                modifier = otpPadding
                    .testTag("OtpScreenTextStatus"),
                text = shouldDisplayPrompt.asString(context),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )

            // enabledFlow gates only the confirm button; the digit field itself still accepts
            // typing.
            val isEnabled by state.enabledFlow.collectAsStateWithLifecycle()
            // A confirmed code is forwarded unchanged to onTextChanged.
            OtpEntry(
                enabled = isEnabled,
                testTags = "OtpScreen",
                onOtpEntered = { otp -> state.onTextChanged(otp) }
            )

            // This bottom filler is always present; without the top one, the content sits at the
            // top.
            Row(modifier = Modifier.weight(0.5f)) {}

            HorizontalDivider(modifier = otpPadding)

            Text(
                modifier = Modifier
                    .testTag("OtpScreenTextCodeNotReceived"),
                text = stringResource(R.string.ppos_otp_code_not_received),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )

            // The remembered state is seeded from the first itemFlow value only; later emissions
            // do not reset the user's selection.
            val currentItem by state.itemFlow.collectAsStateWithLifecycle()
            val isActiveItem = remember { mutableStateOf(currentItem) }

            val itemCount = state.items.size
            // The selector appears only with two or more methods; with one, resend uses the
            // initially collected item.
            if (itemCount > 1) {
                SingleChoiceSegmentedButtonRow(
                    modifier = otpPadding.fillMaxWidth()
                ) {
                    ProgressSteps(
                        viewState = state,
                        activeItem = isActiveItem,
                        size = itemCount
                    )
                }
            }

            val isLoading by state.loadingFlow.collectAsStateWithLifecycle()
            val timeout by state.timeoutFlow.collectAsStateWithLifecycle()
            // Resend is enabled while loadingFlow is true. Its label prefers a countdown while
            // timeout is positive. For example, 30 seconds left shows the countdown string
            // formatted with that Duration, even when loading is true. Otherwise it shows resend
            // when loading and unavailable when not. Clicking sends the currently selected method.
            GarnoMexButton(
                enabled = isLoading,
                tag = "OtpScreenResend",
                onClick = { state.onItemSelected(isActiveItem.value) },
                text = when {
                    timeout > Duration.ZERO -> stringResource(R.string.ppos_otp_resend_countdown, timeout)
                    isLoading -> stringResource(R.string.ppos_otp_resend)
                    else -> stringResource(R.string.ppos_otp_resend_unavailable)
                }
            )
            HorizontalDivider(modifier = otpPadding)
            // Cancel is always enabled and only calls onDismiss.
            GarnoMexButton(
                outlined = true,
                tag = "OtpScreenCancel",
                onClick = { state.onDismiss() },
                text = stringResource(R.string.ppos_cancel)
            )
        }
    }
}

/**
 * Uses two delivery methods so the selector row is rendered, with SMS preselected.
 */
@Preview
@Composable
private fun GarnoMexOtpScreenPreview() {
    val viewState = ViewSettings(
        items = setOf(Notice.Item.SMS, Notice.Item.MAIL),
        onTextChanged = { },
        onDismiss = { },
        onItemSelected = { _ -> },
        statusFlow = MutableStateFlow(
            ItemKind(R.string.ppos_status_otp_sent, ItemKind(R.string.ppos_email), "user@mail.example")
        ),
        itemFlow = MutableStateFlow(Notice.Item.SMS),
        authenticationInProgress = "Preview"
    )
    provideThemePreview {
        PreviewScaffold { GarnoMexOtpScreen(state = viewState) }
    }
}

/**
 * Lets the user pick one of the available OTP delivery methods; the choice is kept in [activeItem].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SingleChoiceSegmentedButtonRowScope.ProgressSteps(
    viewState: ViewSettings,
    activeItem: MutableState<Notice.Item>,
    size: Int
) {
    // Passing index and size to itemShape gives the first and last buttons the row's outer rounded
    // corners; size must equal the number of items iterated here.
    viewState.items.forEachIndexed { index, item ->
        SegmentedButton(
            selected = activeItem.value == item,
            onClick = { activeItem.value = item },
            shape = SegmentedButtonDefaults.itemShape(index = index, count = size)
        ) {
            // Shows the item's name exactly as declared, without a string resource.
            Text(text = item.name)
        }
    }
}
