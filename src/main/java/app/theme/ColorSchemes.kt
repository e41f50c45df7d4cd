/*
 * Defines the two fixed Compose colour schemes as object properties, so each is built once, on
 * first access, and shared by every caller. Both pass 29 colours, ending with the scrim. The error
 * roles match across the two schemes, while surfaces and containers swap between light and dark
 * greys.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The Kotlin form of ColorSchemes.java, whose Java cannot name material3's scheme factories
 * (mangled names). Colours are positional arguments, so inserting or swapping one shifts every
 * later slot; the roles after the last one given keep the library defaults. Each 0xffRRGGBB value
 * is fully opaque. The last colour is translucent black: alpha 0x66 is 102/255, about 40%.
 */
object ColorSchemes {
    /**
     * In material3's parameter order, the 1st colour is primary, the 5th inversePrimary, the 14th
     * background, the 16th surface, the 20th surfaceTint, the 23rd error and the 29th scrim. Here
     * surfaceTint repeats primary. The inversePrimary 0xffc4c7cc is the dark scheme's primary, and
     * the dark scheme's inversePrimary is this primary, 0xff5f6368, so change each pair together.
     */
    val lightColorScheme: ColorScheme =
        lightColorScheme(
            Color(0xff5f6368),
            Color(0xffffffff),
            Color(0xffe0e3e7),
            Color(0xff1c1b1f),
            Color(0xffc4c7cc),
            Color(0xff6c7075),
            Color(0xffffffff),
            Color(0xffe5e7eb),
            Color(0xff1c1b1f),
            Color(0xff73777f),
            Color(0xffffffff),
            Color(0xffe8eaed),
            Color(0xff1c1b1f),
            Color(0xfff8f9fa),
            Color(0xff1c1b1f),
            Color(0xffffffff),
            Color(0xff1c1b1f),
            Color(0xffe1e3e6),
            Color(0xff44474f),
            Color(0xff5f6368),
            Color(0xff2d2f31),
            Color(0xfff1f0f4),
            Color(0xffb3261e),
            Color(0xffffffff),
            Color(0xfff9dedc),
            Color(0xff410e0b),
            Color(0xff8e9093),
            Color(0xffc4c7cc),
            Color(0x66000000),
        )

    /**
     * The last colour's alpha 0x99 is 153/255, about 60%. Entries 23 to 27 hold the same values as
     * in the light scheme.
     */
    val darkColorScheme: ColorScheme =
        darkColorScheme(
            Color(0xffc4c7cc),
            Color(0xff2d2f31),
            Color(0xff44474f),
            Color(0xffe0e3e7),
            Color(0xff5f6368),
            Color(0xffc6c9ce),
            Color(0xff2f3133),
            Color(0xff44474f),
            Color(0xffe5e7eb),
            Color(0xffcaced3),
            Color(0xff303134),
            Color(0xff44474f),
            Color(0xffe8eaed),
            Color(0xff1c1b1f),
            Color(0xffe6e1e5),
            Color(0xff1c1b1f),
            Color(0xffe6e1e5),
            Color(0xff44474f),
            Color(0xffc4c7cc),
            Color(0xffc4c7cc),
            Color(0xffe6e1e5),
            Color(0xff2d2f31),
            Color(0xffb3261e),
            Color(0xffffffff),
            Color(0xfff9dedc),
            Color(0xff410e0b),
            Color(0xff8e9093),
            Color(0xff44474f),
            Color(0x99000000),
        )
}
