/*
 * Turns raw font bytes into a Compose Font whose typeface is already loaded. load builds the
 * Typeface either in memory through FontBuilderApi or from a temporary file, chosen by SDK level.
 * It then wraps the Typeface in LoadedTypefaceFont, which returns that same instance for both
 * blocking and suspending loads.
 */
package app.font

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import java.io.File
import java.nio.ByteBuffer

object FontLoader {

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun loadFromFile(context: Context, bytes: ByteArray): Typeface {
        // createTempFile picks a unique name in the cache directory, so concurrent loads do not
        // overwrite each other's bytes.
        val file = File.createTempFile("font", ".tmp", context.cacheDir)
        return try {
            file.writeBytes(bytes)
            Typeface.createFromFile(file)
        } finally {
            // Deletion sits in finally, so the temporary file is removed whether writing or
            // parsing succeeds or throws.
            file.delete()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun loadFromBuffer(bytes: ByteArray): Typeface {
        val byteBuffer = ByteBuffer.allocateDirect(bytes.size).put(bytes)
        // put moved the position to the end of the buffer; rewinding resets it to zero so the
        // builder reads the whole font.
        byteBuffer.rewind()
        val font = FontBuilderApi.fontBuilder(byteBuffer).build()
        val fontFamily = FontBuilderApi.familyBuilder(font).build()
        return FontBuilderApi.typefaceBuilder(fontFamily).build()
    }

    // Android 10+ builds the typeface from memory; older versions go through a temporary file.
    @SuppressLint("NewApi")
    fun load(context: Context, bytes: ByteArray, weight: FontWeight, style: FontStyle): Font {
        val typeface = if (Build.VERSION.SDK_INT >= 29) loadFromBuffer(bytes) else loadFromFile(context, bytes)
        return LoadedTypefaceFont(typeface, weight, style)
    }

    class LoadedTypefaceFont(
        private val typeface: Typeface,
        override val weight: FontWeight,
        override val style: FontStyle
    ) : AndroidFont(
        FontLoadingStrategy.Blocking,
        object : AndroidFont.TypefaceLoader {
            override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface = typeface
            override fun loadBlocking(context: Context, font: AndroidFont): Typeface = typeface
        },
        FontVariation.Settings()
    )
}
