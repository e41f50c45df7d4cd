package app.state

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text for the user: the string resource [item] formatted with [args], which may themselves be
 * ItemKinds (e.g. "code sent to {channel}" with the channel's own resource).
 */
class ItemKind(@StringRes val item: Int, vararg val args: Any) {
    /** The text in [context]'s language, nested ItemKinds resolved first. */
    fun asString(context: Context): String =
        context.getString(item, *args.map { if (it is ItemKind) it.asString(context) else it }.toTypedArray())
}
