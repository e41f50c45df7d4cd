/*
 * The second a takes an explicit Continuation and returns Any?, the shape a Kotlin suspend
 * function has when seen from Java.
 */
package app.secure

import app.network.ServiceRepository
import bridge.PaymentSdk
import kotlin.coroutines.Continuation

/** One payload to send: its progress, and its transfer through the repository (suspend convention). */
interface TransferSource {
    fun a(): Int

    fun a(
        repository: ServiceRepository,
        sdk: PaymentSdk,
        onProgress: (Int) -> Unit,
        continuation: Continuation<Unit>,
    ): Any?
}
