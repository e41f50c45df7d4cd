/*
 * A Function0 that returns a ViewModelStore for the given ComponentActivity. The arity comes from
 * element 1 of the B array, and E receives the object afterwards. invoke is native.
 */
package com.calderex.sdkphonepos.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda
import sdkphonepos.Loader
import sdkphonepos.Value

class ViewModelStoreProvider private constructor(
    private val activity: ComponentActivity,
    values: Array<Any?>
) : Lambda<ViewModelStore>((values[1] as Value).i), Function0<ViewModelStore> {
    init {
        `$sdkphonepos$E23af51b6`(this, values)
    }

    // The arity comes from the native part.
    constructor(activity: ComponentActivity) : this(activity, `$sdkphonepos$B23af51b6`(activity))

    /**
     * Depends only on the stored activity and what E set up.
     */
    public override external fun invoke(): ViewModelStore

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(513032202)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B23af51b6`(activity: ComponentActivity?): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E23af51b6`(target: Any?, values: Any?)
    }
}
