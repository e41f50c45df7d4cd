/*
 * A singleton with one composable: a full-screen Box centres a fixed Text, so the screen shows
 * only that message, with no progress or state.
 */
package com.calderex.garnomex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Screens shown while the SDK app works for a caller; the deep link shows the payment startup
 * screen while its operation runs.
 */
object PosUiMimic {

    /**
     * Takes no parameters and reads no state, so every recomposition draws the same thing.
     */
    @Composable
    fun paymentStartupScreen() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = "Starting payment")
        }
    }
}
