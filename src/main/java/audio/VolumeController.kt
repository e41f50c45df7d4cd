/*
 * Takes the AudioManager once at construction and passes the stream type to each call.
 */
package audio

import android.content.Context
import android.media.AudioManager

/**
 * Reads and sets the volume index of one audio stream, such as the stream that text-to-speech or
 * the audio player plays on.
 */
class VolumeController(context: Context, private val streamType: Int) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun getStreamType(): Int = streamType

    /**
     * Flag 0 asks for no volume UI or sound on the change. The valid index range depends on the
     * stream.
     */
    fun setVolume(volume: Int) = audioManager.setStreamVolume(streamType, volume, 0)

    fun getVolume(): Int = audioManager.getStreamVolume(streamType)
}
