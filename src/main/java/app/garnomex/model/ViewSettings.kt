package app.garnomex.model

import app.session.Notice
import app.state.ItemKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * State of the one-time-code screen: the delivery methods offered, the status text, and the
 * callbacks for an entered code, a resend by the chosen method and cancelling.
 */
class ViewSettings(
    val items: Set<Notice.Item>,
    val onTextChanged: (String) -> Unit,
    val onDismiss: () -> Unit,
    val onItemSelected: (Notice.Item) -> Unit,
    val statusFlow: StateFlow<ItemKind>,
    val itemFlow: StateFlow<Notice.Item>,
    val authenticationInProgress: String,
    val enabledFlow: StateFlow<Boolean> = MutableStateFlow(true),
    val loadingFlow: StateFlow<Boolean> = MutableStateFlow(true),
    val timeoutFlow: StateFlow<Duration> = MutableStateFlow(Duration.ZERO),
)
