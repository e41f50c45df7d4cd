/*
 * A Function0 that returns a ViewModelProvider.Factory for the given ComponentActivity. Its Lambda
 * arity comes from element 1 of the B array, and the E call then completes setup. invoke is
 * native.
 */
package com.calderex.sdkphonepos.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import sdkphonepos.Loader
import sdkphonepos.Value

class ViewModelFactoryProvider private constructor(
    private val activity: ComponentActivity,
    values: Array<Any?>
) : Lambda<ViewModelProvider.Factory>((values[1] as Value).i), Function0<ViewModelProvider.Factory> {
    init {
        `$sdkphonepos$E23a13a35`(this, values)
    }

    // The arity comes from the native part.
    constructor(activity: ComponentActivity) : this(activity, `$sdkphonepos$B23a13a35`(activity))

    /**
     * Takes no arguments, so it relies on the stored activity.
     */
    public override external fun invoke(): ViewModelProvider.Factory

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1602732372)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B23a13a35`(activity: ComponentActivity?): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E23a13a35`(target: Any?, values: Any?)
    }
}
