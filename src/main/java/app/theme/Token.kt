package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Pairs a label with a color. The Kotlin form of Token.java, whose Java cannot box a Color (its
 * box-impl is a mangled name).
 */
object Token {

    // colorHex is ARGB, so 0xFF000000L is opaque black; boxed for Pair.
    @JvmStatic
    fun namedColor(label: String, colorHex: Long): Pair<String, Color> = label to Color(colorHex)
}
