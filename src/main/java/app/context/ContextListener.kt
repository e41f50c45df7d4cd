/*
 * Being a fun interface, it accepts any lambda that takes a Context as the listener.
 */
package app.context

import android.content.Context

/** Told by [ContextHolder] each time a context is attached. */
fun interface ContextListener {
    fun onContextAttached(context: Context)
}
