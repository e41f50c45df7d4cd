package app.state

import androidx.annotation.StringRes

/**
 * A text for the user: the string resource [item] formatted with [args], which may themselves be
 * ItemKinds (e.g. "code sent to {channel}" with the channel's own resource).
 */
class ItemKind(@StringRes val item: Int, vararg val args: Any)
