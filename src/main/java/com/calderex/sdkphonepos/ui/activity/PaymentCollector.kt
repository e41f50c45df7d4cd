/*
 * Suspend lambda bound to a PaymentActivity, with creation and body in native code. The B function
 * returns an array before SuspendLambda is constructed: element 1 is the arity and element 2 the
 * completion, which may be null. The init block then passes the object and the array to E. Calling
 * it as a Function2 forwards to a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.calderex.sdkphonepos.ui.activity

import kotlin.coroutines.jvm.internal.SuspendLambda as CoroutineBase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sdkphonepos.Loader
import sdkphonepos.Value

class PaymentCollector private constructor(
    private val recipientId: PaymentActivity,
    values: Array<Any?>
) : CoroutineBase((values[1] as Value).i, values[2] as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Initialised to 0 before the init block runs, so E sees 0 and may replace it.
     */
    @JvmField
    var label: Int = 0

    init {
        `$sdkphonepos$Eafa5ba34`(this, values)
    }

    // The superclass arguments come from the native part.
    constructor(
        recipientId: PaymentActivity,
        continuation: Continuation<PaymentCollector>
    ) : this(recipientId, `$sdkphonepos$Bafa5ba34`(recipientId, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    /**
     * This is what invoke calls with the scope and continuation unchanged.
     */
    external fun a(scope: CoroutineScope, continuation: Continuation<Unit>): Any?
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = a(p1, p2)
    /**
     * This is the suspend body and is native.
     */
    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(556289111)
        }

        @JvmStatic
        private external fun `$sdkphonepos$Bafa5ba34`(
            activity: PaymentActivity?,
            continuation: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$Eafa5ba34`(target: Any?, values: Any?)
    }
}
