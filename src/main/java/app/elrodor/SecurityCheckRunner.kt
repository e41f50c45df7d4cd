/*
 * Uses the same native setup as SecurityCheckFlow, for one PaymentSdk: a native call packs it into
 * an array, and a second fills this object's config and handlers from it. Seven native members
 * take a Continuation, and only a is public.
 */
package app.elrodor

import bridge.PaymentSdk

import kotlin.coroutines.Continuation
import kotlin.reflect.KFunction

import sdkphonepos.Loader

class SecurityCheckRunner(properties: PaymentSdk) {

    private lateinit var config: PaymentSdk
    /**
     * Filled only by native code; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handlers: Map<String, KFunction<Unit>>

    init {
        // The fields are set up by the native library.
        val state = `$sdkphonepos$B8e26ca8b`(properties)
        `$sdkphonepos$E8e26ca8b`(this, state)
    }

    external fun a(continuation: Continuation<in Unit>): Any?

    private external fun b(continuation: Continuation<in Unit>): Any?

    private external fun c(continuation: Continuation<in Unit>): Any?

    private external fun d(continuation: Continuation<in Unit>): Any?

    private external fun e(continuation: Continuation<in Unit>): Any?

    private external fun f(continuation: Continuation<in Unit>): Any?

    private external fun g(continuation: Continuation<in Unit>): Any?

    companion object {
        // Loads the library when the class initializes, before the native calls in init run.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-149785238)
        }

        @JvmStatic private external fun `$sdkphonepos$B8e26ca8b`(config: PaymentSdk): Array<Any?>

        @JvmStatic private external fun `$sdkphonepos$E8e26ca8b`(target: Any?, state: Any?)
    }
}
