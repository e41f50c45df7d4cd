/*
 * Builds a session from a PaymentSession. A static native builder turns it and the options into an
 * array; element 0 becomes the token and element 3 the options for the base constructor. The same
 * array then goes to a second native call.
 */
package app.session

import sdkphonepos.Loader

class CardSession private constructor(os: Array<Any?>) :
    BaseSession(os[0] as String, os[3] as BaseSession.SessionOptions) {
    private lateinit var paymentSession: PaymentSession

    init {
        `$sdkphonepos$E134cc42b`(this, os)
    }

    constructor(paymentSession: PaymentSession, config: BaseSession.SessionOptions) :
        this(`$sdkphonepos$B134cc42b`(paymentSession, config))

    override external suspend fun process(response: Response2)

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-2106644044)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B134cc42b`(
            paymentSession: PaymentSession,
            config: BaseSession.SessionOptions
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E134cc42b`(self: Any?, os: Any?)
    }
}
