package garnomex.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.B_2

class PlayerDisposable(
    private val player: B_2,
    private val listener: PlayerEventListener
) : DisposableEffectResult {
    /**
     * Hands back the listener given at setup, then releases the player last.
     */
    override fun dispose() {
        player.g0(listener)
        player.release()
    }
}
