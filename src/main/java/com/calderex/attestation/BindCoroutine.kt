/*
 * Suspend lambda over a CoroutineScope that carries a Bundle, the AttestationService and a
 * Messenger; its create, body and invokeSuspend run in native code. The public constructor gets an
 * array from the B function before SuspendLambda is built: element 1 becomes the arity and element
 * 4 the completion, which may be null. The init block then passes the object and the array to the
 * E function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.calderex.attestation

import android.os.Bundle
import android.os.Messenger
import kotlin.coroutines.jvm.internal.SuspendLambda as CoroutineBase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sdkphonepos.Loader
import sdkphonepos.Value

class BindCoroutine private constructor(
    private val bundle: Bundle,
    private val service: AttestationService,
    private val messenger: Messenger,
    values: Array<Any?>
) : CoroutineBase((values[1] as Value).i, values[4] as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Declared before init, so it is 0 when the E call runs, and E may overwrite it.
     */
    @JvmField
    var label: Int = 0

    init {
        `$sdkphonepos$E4088634c`(this, values)
    }

    // The superclass arguments come from the native part.
    constructor(
        bundle: Bundle,
        service: AttestationService,
        messenger: Messenger,
        continuation: Continuation<BindCoroutine>
    ) : this(bundle, service, messenger, `$sdkphonepos$B4088634c`(bundle, service, messenger, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    /**
     * invoke forwards both arguments here unchanged, so this is what runs when the object is
     * called as a Function2.
     */
    external fun a(scope: CoroutineScope, continuation: Continuation<Unit>): Any?
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = a(p1, p2)
    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1330468205)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B4088634c`(
            bundle: Bundle?,
            service: AttestationService?,
            messenger: Messenger?,
            continuation: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E4088634c`(target: Any?, values: Any?)
    }
}
