/*
 * Wraps the three platform constructors that lead from a ByteBuffer to a Font, from a Font to a
 * FontFamily, and from that to a Typeface builder. The RequiresApi mark makes lint demand an API
 * 29 check at each caller.
 */
package app.font

import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.os.Build
import androidx.annotation.RequiresApi
import java.nio.ByteBuffer

/** The Android 10 font builders that [FontLoader] uses to make a typeface from memory. */
@RequiresApi(Build.VERSION_CODES.Q)
internal object FontBuilderApi {
    fun fontBuilder(buffer: ByteBuffer): Font.Builder = Font.Builder(buffer)

    fun familyBuilder(font: Font): FontFamily.Builder = FontFamily.Builder(font)

    fun typefaceBuilder(family: FontFamily): Typeface.CustomFallbackBuilder = Typeface.CustomFallbackBuilder(family)
}
