/*
 * Builds a session from options alone: a native builder returns an array, element 0 the token and
 * element 2 the base options, and init passes that array with this to a second native call.
 */
package app.session

import app.garnomex.model.ItemSettings
import sdkphonepos.Loader

class PaymentSession private constructor(os: Array<Any?>) :
    BaseSession(os[0] as String, os[2] as BaseSession.SessionOptions) {
    /**
     * Initialised to 0 before the init block, since initializers run in declaration order.
     */
    private var retryCount: Int = 0

    init {
        `$sdkphonepos$E8de3915c`(this, os)
    }

    constructor(config: BaseSession.SessionOptions) : this(`$sdkphonepos$B8de3915c`(config))

    override external suspend fun process(response: Response2)

    external suspend fun a(key: String?, data: String?, item: String?, pin: ItemSettings?)

    external fun d(): Int

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(74747863)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B8de3915c`(config: BaseSession.SessionOptions): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E8de3915c`(self: Any?, os: Any?)
    }
}
