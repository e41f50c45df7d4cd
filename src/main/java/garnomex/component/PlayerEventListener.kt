package garnomex.component

import androidx.compose.runtime.MutableState
import androidx.media3.common.S_2
import androidx.media3.common.r0_2

class PlayerEventListener(
    private val onFinish: (Unit) -> Unit,
    private val aspectRatioState: MutableState<Float?>
) : S_2 {

    /**
     * Sizes with a zero side are skipped, avoiding division by zero; 1920×1080 stores about 1.78.
     */
    override fun a(videoSize: r0_2) {
        val width = videoSize.a
        val height = videoSize.b
        if (width > 0 && height > 0) {
            aspectRatioState.value = width.toFloat() / height.toFloat()
        }
    }

    /**
     * Every other state is ignored.
     */
    override fun p(playbackState: Int) {
        when (playbackState) {
            // 4: playback has ended
            4 -> onFinish(Unit)
        }
    }
}
