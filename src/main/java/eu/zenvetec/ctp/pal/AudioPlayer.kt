/*
 * Plays a queue of audio file paths one after another through a single reused MediaPlayer, and
 * sets volume on the music stream through a volume controller. addAudio queues a path and calls
 * processNextAudioFile, which starts the next file only when the player is idle. When a file ends,
 * the completion listener takes the same object lock, stops the player and pulls the next path, so
 * queued files play back to back. The playing flag goes up when a file is queued and drops when
 * the queue runs empty or stopAudio clears it.
 */
package eu.zenvetec.ctp.pal

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.annotation.Keep
import audio.VolumeController
import logging.Logger
import java.util.LinkedList
import java.util.Queue

class AudioPlayer(
    context: Context,
) {
    /**
     * Volume is applied to the music stream through volumeController, while the player's own gain
     * stays at the 1f set in init.
     */
    @Synchronized
    @Keep
    fun setVolume(value: Int) {
        Logger.debug("setVolume($value)")
        volumeController.setVolume(value)
    }

    @Synchronized
    @Keep
    fun getVolume(): Int {
        return volumeController.getVolume()
    }

    @Keep
    fun isPlaying(): Boolean {
        return playing
    }

    @Keep
    @Synchronized
    fun addAudio(audioFile: String) {
        Logger.debug("addAudio($audioFile)")

        // An empty path is ignored and leaves playing unchanged.
        if (audioFile.isEmpty()) return

        try {
            playing = true
            pendingFiles.add(audioFile)
        } catch (e: NullPointerException) {
            playing = false
            throw e
        }
        // If a file is already playing this returns at once, and the new path waits for the
        // completion listener.
        processNextAudioFile()
    }

    @Keep
    @Synchronized
    fun stopAudio() {
        Logger.debug("stopAudio()")

        // The queue is emptied before stopping, so nothing is left for playback to advance to.
        pendingFiles.clear()
        mediaPlayer.stop()
        playing = false
    }

    private fun processNextAudioFile() {
        Logger.debug("processNextAudioFile()")

        // Only one file plays at a time; onPlaybackCompleted drains the rest of the queue.
        if (mediaPlayer.isPlaying) return

        if (pendingFiles.isEmpty()) {
            playing = false
            return
        }

        val audiofile = (pendingFiles.poll() ?: run {
            playing = false
            return
        })

        playAudio(audiofile)
    }

    private fun playAudio(audioFile: String) {
        Logger.debug("playAudio($audioFile)")

        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }

        try {
            // The player is reused for every file, so reset returns it to the idle state that
            // setDataSource requires. Any failure here is logged and the next queued file is tried.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(audioFile)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            Logger.debug("playAudio exception: $e")
            // Each failing file recurses into the next one, so unplayable paths are skipped until
            // one starts or the queue is empty, which clears playing.
            processNextAudioFile()
        }
    }

    /**
     * Initializers and init run top to bottom, so mediaPlayer must stay declared above the init
     * block that configures it.
     */
    private val mediaPlayer = MediaPlayer()
    private val pendingFiles: Queue<String> = LinkedList<String>()
    private var playing: Boolean = false

    init {
        mediaPlayer.setVolume(1f, 1f)
        mediaPlayer.isLooping = false
        mediaPlayer.setOnCompletionListener { mp ->
            onPlaybackCompleted(
                this@AudioPlayer, mp
            )
        }
    }

    private val volumeController = VolumeController(context, AudioManager.STREAM_MUSIC)

    companion object {
        // Locking on audioPlayer orders this callback with addAudio and stopAudio, which are
        // @Synchronized on the same instance.
        private fun onPlaybackCompleted(audioPlayer: AudioPlayer, mp: MediaPlayer?) {
            synchronized(audioPlayer) {
                audioPlayer.mediaPlayer.stop()
                audioPlayer.processNextAudioFile()
            }
        }
    }
}
