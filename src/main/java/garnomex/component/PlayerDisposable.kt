/*
 * Releases an ExoPlayer when a Compose disposable effect ends, removing its event listener before
 * releasing the player.
 */
package garnomex.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposable(
    private val player: ExoPlayer,
    private val listener: PlayerEventListener
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
        player.release()
    }
}
