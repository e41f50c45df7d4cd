/*
 * Callable reference with no arguments, built from array elements 1 to 6: arity, bound receiver,
 * owner class, name, signature and flags. Calling it runs the native a.
 */
package com.calderex.sdkphonepos.ui.activity

import kotlin.jvm.internal.FunctionReferenceImpl
import sdkphonepos.Loader
import sdkphonepos.Value

class RefreshAction private constructor(values: Array<Any?>) : FunctionReferenceImpl(
    (values[1] as Value).i,
    values[2],
    values[3] as Class<*>?,
    values[4] as String?,
    values[5] as String?,
    (values[6] as Value).i
), Function0<Any?> { // Any?: FunctionReferenceImpl is already a Function<Any?>
    init {
        `$sdkphonepos$E9f1da279`(this, values)
    }

    // The reference details come from the native part.
    constructor(o: Any) : this(`$sdkphonepos$B9f1da279`(o))
    external fun a()
    /**
     * a returns Unit, so invoke returns Unit even though its declared result is Any?.
     */
    override fun invoke() = a()

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-197883758)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B9f1da279`(receiver: Any?): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E9f1da279`(target: Any?, values: Any?)
    }
}
