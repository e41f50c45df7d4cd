/*
 * Any kind other than 1 takes the device-id branch. A null or wrongly typed value makes the cast
 * throw before DeviceIdProvider is called.
 */
package app.secure

import com.fingerprintjs.android.fingerprint.DeviceIdResult
import kotlinx.coroutines.CompletableDeferred

/**
 * The callback that DeviceIdProvider's native side hands out for [deferred]: kind 1 completes it
 * with a string, kind 0 with a device id result.
 */
class DeferredCompletion(private val kind: Int, private val deferred: CompletableDeferred<*>) : (Any?) -> Unit? {
    override fun invoke(value: Any?): Unit? =
        if (kind == 1) DeviceIdProvider.completeWithValue(deferred, value as String)
        else DeviceIdProvider.completeWithResult(deferred, value as DeviceIdResult)
}
