/*
 * A Function0 that produces CreationExtras for a ComponentActivity, given an optional producer.
 * The Lambda arity comes from element 1 of the array returned by the B function. The E function
 * then receives the finished object, and invoke is native.
 */
package com.calderex.sdkphonepos.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import sdkphonepos.Loader
import sdkphonepos.Value

/**
 * extrasProducer may be null; both it and the activity are passed to the B function as well as
 * stored.
 */
class CreationExtrasProvider private constructor(
    private val extrasProducer: Function0<*>?,
    private val activity: ComponentActivity,
    values: Array<Any?>
) : Lambda<CreationExtras>((values[1] as Value).i), Function0<CreationExtras> {
    init {
        `$sdkphonepos$Efd52be92`(this, values)
    }

    // The arity comes from the native part.
    constructor(
        extrasProducer: Function0<*>?,
        activity: ComponentActivity
    ) : this(extrasProducer, activity, `$sdkphonepos$Bfd52be92`(extrasProducer, activity))

    /**
     * It takes no arguments, so everything it needs comes from the stored producer, the activity
     * and whatever E set up.
     */
    public override external fun invoke(): CreationExtras

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1619578754)
        }

        @JvmStatic
        private external fun `$sdkphonepos$Bfd52be92`(
            extrasProducer: Function0<*>?,
            activity: ComponentActivity?
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$Efd52be92`(target: Any?, values: Any?)
    }
}
