package app.state

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text given as a string resource and its format arguments; an argument that is itself an
 * ItemKind is resolved first.
 */
class ItemKind(@StringRes val resId: Int, vararg val args: Any?) {
    fun asString(context: Context): String =
        context.getString(resId, *args.map { if (it is ItemKind) it.asString(context) else it }.toTypedArray())
}
