package bridge

import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's store of request values by [ConfigState] key (e.g. the recovery UID that a retried
 * backend call must reuse until it succeeds).
 */
class PaymentSdk {
    private val values = ConcurrentHashMap<ConfigState, Any>()

    /** Stores [value] under [key]; null clears it. */
    fun <T> sendRequest(key: ConfigState, value: T?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    /** The value stored under [key]; when there is none, [default]'s value, stored for next time. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> sendRequest(key: ConfigState, default: () -> T): T = values.getOrPut(key, default) as T
}
