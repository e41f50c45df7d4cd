/*
 * Back-press callback whose initial enabled flag and handling both come from native code,
 * following the same array-then-init construction.
 */
package com.calderex.sdkphonepos.ui.activity

import androidx.activity.OnBackPressedCallback
import sdkphonepos.Loader
import sdkphonepos.Value

/**
 * Element 0 is compared with zero: any non-zero value starts the callback enabled, and 0 starts it
 * disabled.
 */
class BackPressCallback private constructor(values: Array<Any?>) :
    OnBackPressedCallback((values[0] as Value).i != 0) {
    init {
        `$sdkphonepos$E3fb2ac40`(this, values)
    }

    // Whether the callback starts enabled comes from the native part.
    constructor() : this(`$sdkphonepos$B3fb2ac40`())

    /**
     * The dispatcher calls this only while the callback is registered and enabled.
     */
    public override external fun handleOnBackPressed()

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-548196834)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B3fb2ac40`(): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E3fb2ac40`(target: Any?, values: Any?)
    }
}
