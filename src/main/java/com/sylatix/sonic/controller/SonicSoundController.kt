/*
 * Plays one raw sound resource once through a single-stream SoundPool and reports success or error
 * through callbacks. load must run first: it builds the pool, starts loading, and sets loaded from
 * the completion listener. play fails at once if loading has not succeeded or a sound is already
 * playing. After starting playback, play schedules completion on the main looper after the clip's
 * duration and then calls reset, which releases the pool, so load must be called again before the
 * next play.
 */
package com.sylatix.sonic.controller

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.util.Log
import resources.RawResources
import java.io.IOException

class SonicSoundController(private val context: Context) {

    private var playing = false
    private var loaded = false

    private val soundResId: Int = RawResources.sound
    private lateinit var soundPool: SoundPool
    /**
     * Holds the ID returned by SoundPool.load, which play and unload use. It stays -1 until load
     * has run.
     */
    private var streamId: Int = -1

    private fun getDurationMillis(): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val descriptor: AssetFileDescriptor =
            context.resources.openRawResourceFd(soundResId)
        mediaMetadataRetriever.setDataSource(
            descriptor.fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )

        // The duration in milliseconds comes from the file's metadata. When that metadata is
        // missing the result is 0, so completion runs almost at once.
        return mediaMetadataRetriever
            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
    }

    private fun reset() {
        playing = false
        releasePool()
    }

    private fun releasePool() {
        if (::soundPool.isInitialized) {
            soundPool.unload(streamId)
            soundPool.release()
            loaded = false
        }
    }

    fun play(completion: () -> Unit, error: () -> Unit) {
        if (playing) {
            error()
            return
        }

        if (loaded) {
            try {
                playing = true
                // Both volumes are 1f, priority is 1, loop 0 plays the sound once, and rate 1f is
                // normal speed.
                soundPool.play(streamId, 1f, 1f, 1, 0, 1f)
            } catch (exception: Exception) {
                reset()
                error()
            }
            val handler = Looper.getMainLooper()
            Handler(handler).postDelayed({
                completion()
                reset()
            }, getDurationMillis())
        } else {
            error()
        }
    }

    fun load(completion: () -> Unit, error: () -> Unit) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()

        // SoundPool needs to be instantiated and loaded before it can be played.
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributes)
            .build()
        soundPool.setOnLoadCompleteListener { _, _, status ->
            loaded = status == 0
            if (loaded) {
                completion()
            } else {
                error()
            }
        }

        try {
            streamId = soundPool.load(context, soundResId, 1)
        } catch (e: IOException) {
            Log.e("SonicSoundController", "Error from sound controller : ${e.message}")
            error()
        }
    }
}
