/*
 * ComponentActivity whose onCreate, onStart and view-model access are native. Construction uses
 * the B/E array pair. Companion a and b operate on a given activity, and a returns its
 * PaymentBinding.
 */
package com.calderex.sdkphonepos.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import binding.PaymentBinding
import sdkphonepos.Loader
import com.calderex.sdkphonepos.activity.ActivityViewModel

class PaymentActivity private constructor(values: Array<Any?>) : ComponentActivity() {
    /**
     * Declared before init, so the null initialiser runs before E and cannot overwrite what E
     * stores.
     */
    private var viewModel: Lazy<*>? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PaymentBinding

    init {
        `$sdkphonepos$E7ebd42c1`(this, values)
    }

    constructor() : this(`$sdkphonepos$B7ebd42c1`())

    /**
     * Returns the activity's ActivityViewModel.
     */
    external fun a(): ActivityViewModel
    @SuppressLint("SourceLockedOrientationActivity")
    public override external fun onCreate(savedInstanceState: Bundle?)
    public override external fun onStart()

    companion object {
        @JvmField
        var resumeCount: Int = 0

        // Loads the library at class initialisation, before any external member can run.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-954457849)
            `$sdkphonepos$COI`()
        }

        @JvmStatic
        private external fun `$sdkphonepos$B7ebd42c1`(): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$COI`()

        @JvmStatic
        private external fun `$sdkphonepos$E7ebd42c1`(target: Any?, values: Any?)

        @JvmStatic
        external fun a(activity: PaymentActivity): PaymentBinding

        @JvmStatic
        external fun b(activity: PaymentActivity)
    }
}
