/*
 * Turns player callbacks into composable state: each positive video size updates a width-to-height
 * ratio, and playback state 4 calls the finish callback with Unit.
 */
package garnomex.component

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class PlayerEventListener(
    private val onFinish: (Unit) -> Unit,
    private val aspectRatioState: MutableState<Float?>
) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val width = videoSize.width
        val height = videoSize.height
        // Zero dimensions are skipped, leaving the previous ratio; e.g. 1920 by 1080 stores about
        // 1.78.
        if (width > 0 && height > 0) {
            aspectRatioState.value = width.toFloat() / height.toFloat()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // 4: playback has ended
            4 -> onFinish(Unit)
        }
    }
}
