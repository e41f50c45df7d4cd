/*
 * Holds one shared boolean StateFlow that starts as true. connected() exposes it read-only, and
 * awaitConnection suspends until it holds true.
 */
package app.tls

import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/**
 * Whether the device has a network connection, for the retry loop and the offline banner.
 * Nothing in the repository reports connection changes to it yet, so it stays connected.
 */
object ConnectivityMonitor {
    private val connected = MutableStateFlow(true)

    fun connected(): StateFlow<Boolean> = connected

    /** Returns once connected; throws TimeoutCancellationException after [timeout] without a connection. */
    suspend fun awaitConnection(timeout: Duration) {
        // While the value is true, first returns at once, so the timeout only comes into play
        // after the value has become false.
        withTimeout(timeout) { connected.first { it } }
    }
}
