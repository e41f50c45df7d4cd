/*
 * Completes the confirmation's completion deferred when an animation end callback fires, whatever
 * the id.
 */
package garnomex.component

import app.pos.Confirmation
import callbacks.SonicListener as AnimationEndListener

class DeferredAnimationListener(private val state: Confirmation) : AnimationEndListener {
    override fun onEnd(id: Int) {
        state.completion.complete(Unit)
    }
}
