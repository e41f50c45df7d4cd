/*
 * A composable with no UI of its own; after each successful composition it sets the host window's
 * status bar to the colour, converted to ARGB.
 */
package ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

/** Gives the status bar of the activity that shows this screen the screen's colour. */
@Suppress("DEPRECATION")
@Composable
fun SystemBarColor(color: Color) {
    val view = LocalView.current
    // When the view's context is not an Activity, the as? cast yields null and nothing is set.
    SideEffect { (view.context as? Activity)?.window?.statusBarColor = color.toArgb() }
}
