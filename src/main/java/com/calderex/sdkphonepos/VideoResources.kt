/*
 * A singleton holding three raw resource ids as Int properties, one per frame shape.
 */
package com.calderex.sdkphonepos

/**
 * The raw ids of the sensory-branding videos. The videos are placeholders: one solid-colour frame
 * each (blue portrait, orange landscape, green square).
 */
object VideoResources {
    val PORTRAIT = R.raw.sensory_branding_portrait
    val LANDSCAPE = R.raw.sensory_branding_landscape
    val SQUARE = R.raw.sensory_branding_square
}
