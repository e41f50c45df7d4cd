/*
 * Hands most of its work to the sdkphonepos native library. The constructor passes its six
 * dependencies to one native routine, which returns an array. A second native routine then applies
 * that array to this instance. Five of the a overloads take a Continuation and return Any?, which
 * is the calling convention of Kotlin suspend functions resolving to RequestResult or Unit.
 */
package app.position

import app.request.Request
import app.request.RequestContext
import app.request.RequestResult
import app.garnomex.ClientSession
import app.tls.ApiClient
import attestation.AttestationBase
import attestation.PlayIntegrityCheck
import bridge.PaymentSdk
import kotlinx.datetime.Clock
import kotlin.coroutines.Continuation
import sdkphonepos.Loader

class PositionTracker(
    config: PaymentSdk,
    source: ClientSession,
    repository: ApiClient,
    sensors: Array<AttestationBase>,
    clock: Clock,
    callback: PlayIntegrityCheck.IntegrityProvider
) {
    /**
     * These lateinit fields are assigned only by the native call in init, so reading one before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var config: PaymentSdk
    private lateinit var source: ClientSession
    private lateinit var repository: ApiClient
    private lateinit var sensors: Array<AttestationBase>
    private lateinit var clock: Clock
    private lateinit var callback: PlayIntegrityCheck.IntegrityProvider

    init {
        // The native library prepares the arguments and assigns the fields.
        val state = `$sdkphonepos$B36e426f6`(config, source, repository, sensors, clock, callback)
        `$sdkphonepos$E36e426f6`(this, state)
    }

    private external fun a(
        context: RequestContext,
        request: Request,
        exception: Exception,
        continuation: Continuation<in RequestResult>
    ): Any?

    private external fun a(
        context: RequestContext,
        request: Request,
        continuation: Continuation<in RequestResult>
    ): Any?

    private external fun a(request: Request)

    external fun a(request: Request, continuation: Continuation<in RequestResult>): Any?

    external fun a(continuation: Continuation<in Unit>): Any?

    external fun a(flag: Boolean, continuation: Continuation<in Unit>): Any?

    companion object {
        @JvmField
        var RETRY_LIMIT = 8

        init {
            // This runs once when the class initializes, which is before the first constructor
            // makes its native calls.
            System.loadLibrary("sdkphonepos")
            Loader.l(-1694977844)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B36e426f6`(
            config: PaymentSdk,
            source: ClientSession,
            repository: ApiClient,
            sensors: Array<AttestationBase>,
            clock: Clock,
            callback: PlayIntegrityCheck.IntegrityProvider
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E36e426f6`(target: Any?, state: Any?)
    }
}
