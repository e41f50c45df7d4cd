/*
 * Activity whose onCreate is native; the companion exposes a native a(url, context).
 */
package com.calderex.sdkphonepos.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import sdkphonepos.Loader

class BrowserActivity : Activity() {
    @SuppressLint("SetJavaScriptEnabled")
    public external override fun onCreate(savedInstanceState: Bundle?)

    companion object UrlLoader {
        @JvmField
        var openCount: Int = 0

        // The two init blocks run in written order at class initialisation: load, Loader.l, COI,
        // then load again and a second Loader.l.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1657720083)
            `$sdkphonepos$COI`()
        }

        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1059326995)
        }

        @JvmStatic
        private external fun `$sdkphonepos$COI`()

        external fun a(url: String?, context: Context?)
    }
}
