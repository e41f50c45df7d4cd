/*
 * Shows a raw video resource full-screen in Compose, picking the portrait or landscape resource by
 * the current orientation. VideoPlayer remembers one ExoPlayer, and a DisposableEffect keyed on it
 * loads the media, attaches a PlayerEventListener and returns a PlayerDisposable that cleans up.
 * The listener's measured ratio sizes the TextureView inside AndroidView, which otherwise fills
 * the background box.
 */
package garnomex.component

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.TextureView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.DefaultRenderersFactory


/**
 * Sets the new view as the player's video output, so frames render into it.
 */
private fun newVideoTextureView(player: ExoPlayer, context: Context): TextureView =
    TextureView(context).apply { player.setVideoTextureView(this) }

private fun setupPlayer(
    rawResId: Int,
    player: ExoPlayer,
    audible: Boolean,
    onFinish: (Unit) -> Unit,
    aspectRatioState: MutableState<Float?>,
    disposableEffectScope: DisposableEffectScope
): PlayerDisposable {
    // The URI uses the android.resource scheme with the numeric resource ID as its path.
    val uri = Uri.Builder()
        .scheme("android.resource")
        .path(rawResId.toString())
        .build()
    player.setMediaItem(MediaItem.fromUri(uri))
    player.volume = if (audible) 1f else 0f
    player.playWhenReady = true
    val eventListener = PlayerEventListener(onFinish, aspectRatioState)
    player.addListener(eventListener)
    // The listener is attached before prepare so it sees size and ending events, and playWhenReady
    // starts playback as soon as the player is ready.
    player.prepare()
    return PlayerDisposable(player, eventListener)
}

fun createVideoView(player: ExoPlayer, context: Context): TextureView =
    newVideoTextureView(player, context)

@Composable
fun VideoPlayer(
    backgroundColor: Color,
    portraitRawRes: Int,
    landscapeRawRes: Int = portraitRawRes,
    portraitAspectRatio: Float? = null,
    landscapeAspectRatio: Float? = portraitAspectRatio,
    audible: Boolean = true,
    onFinish: (Unit) -> Unit,
) {
    val context = LocalContext.current
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val rawId = if (isLandscape) landscapeRawRes else portraitRawRes
    val defaultAspectRatio = if (isLandscape) landscapeAspectRatio else portraitAspectRatio

    // remember keeps one player across recompositions; only the effect's PlayerDisposable releases
    // it.
    val player = remember {
        val renderersFactory = DefaultRenderersFactory(context)
        renderersFactory.forceEnableMediaCodecAsynchronousQueueing()
        ExoPlayer.Builder(context, renderersFactory).build()
    }
    // Starts at the caller's default ratio and is recreated whenever that default changes.
    val aspectRatio = remember(defaultAspectRatio) { mutableStateOf(defaultAspectRatio) }

    // Runs once per player instance; the returned PlayerDisposable is disposed when VideoPlayer
    // leaves composition.
    DisposableEffect(player) {
        setupPlayer(rawId, player, audible, onFinish, aspectRatio,this)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = remember(player) { { ctx: Context -> createVideoView(player, ctx) } },
            modifier = aspectRatio.value?.let {
                Modifier.aspectRatio(it)
            } ?: Modifier.fillMaxSize()
        )
    }
}
