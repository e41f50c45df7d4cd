/*
 * Keeps request values in a ConcurrentHashMap keyed by ConfigState, so threads can share them
 * without outside locking. It also holds the installed theme in a StateFlow that observers
 * collect. request reads a value, sendRequest stores or clears one, and the overload with a
 * default fills an empty slot.
 */
package bridge

import android.content.Context
import app.asset.config.AuthenticTheme
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The SDK's store of request values by [ConfigState] key (e.g. the recovery UID that a retried
 * backend call must reuse until it succeeds).
 */
class PaymentSdk {
    /**
     * Values are stored as Any and cast on read, so T is not checked. A wrong type fails only
     * where the caller uses the result.
     */
    private val values = ConcurrentHashMap<ConfigState, Any>()

    /** The app's context, set when the SDK creates its store; the theme loader reads bundled assets through it. */
    lateinit var context: Context

    /** The SDK's state as the theme loader sees it. */
    val state = State()

    class State {
        /** The installed theme; null while the SDK is unthemed. */
        val appTheme = MutableStateFlow<AuthenticTheme?>(null)
    }

    /** Installs [theme]; null leaves the SDK unthemed. */
    fun updateAppTheme(theme: AuthenticTheme?) {
        state.appTheme.value = theme
    }

    /** The value stored under [key], or null when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> request(key: ConfigState): T? = values[key] as T?

    /** Stores [value] under [key]; null clears it. */
    fun <T> sendRequest(key: ConfigState, value: T?) {
        // ConcurrentHashMap rejects null values, so a null removes the key instead of being
        // stored.
        if (value == null) values.remove(key) else values[key] = value
    }

    /** The value stored under [key]; when there is none, [default]'s value, stored for next time. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> sendRequest(key: ConfigState, default: () -> T): T = values.getOrPut(key, default) as T
}
