/*
 * Holds the current Context in a volatile field and calls each registered listener whenever a
 * Context is attached. A listener added while a Context is held is told about it at once.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

    private val listeners = CopyOnWriteArraySet<ContextListener>()

    @Volatile
    private var context: Context? = null

    fun addListener(listener: ContextListener) {
        context?.let { listener.onContextAttached(it) }
        // The set ignores a listener that is already registered, but the immediate callback above
        // still fires again.
        listeners.add(listener)
    }

    fun detach() {
        context = null
    }

    fun attach(context: Context) {
        this.context = context
        listeners.forEach { listener ->
            listener.onContextAttached(context)
        }
    }

    fun getContext(): Context? {
        return context
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }
}
