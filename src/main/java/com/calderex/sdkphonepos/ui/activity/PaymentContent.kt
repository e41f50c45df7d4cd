/*
 * A Function2 of Composer and an Int changed flag, tied to a PaymentActivity, whose body a is
 * native.
 */
package com.calderex.sdkphonepos.ui.activity

import androidx.compose.runtime.Composer
import sdkphonepos.Loader

class PaymentContent(
    private val recipientId: PaymentActivity
) : Function2<Composer?, Int, Unit> {
    external fun a(composer: Composer?, changed: Int)
    /**
     * Passes a null composer through as is.
     */
    override fun invoke(p1: Composer?, p2: Int) { a(p1, p2) }
    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1639430764)
        }
    }
}
