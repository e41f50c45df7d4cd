/*
 * Builds a session from an optional asset entry. A native builder turns the entry and options into
 * an array, element 0 the token and element 3 the base options, and init passes that array with
 * this to a second native call. Processing is external, and a private overload takes an (Int) ->
 * Unit handler like the one the companion lambda makes. The nested Outcome is built by the same
 * native pattern.
 */
package app.session

import com.calderex.sdkphonepos.ErrorCode
import sdkphonepos.Loader

class TokenSession private constructor(os: Array<Any?>) :
    BaseSession(os[0] as String, os[3] as BaseSession.SessionOptions) {
    /**
     * Non-null even though the constructor accepts a null entry; reading it before the native fill
     * sets it throws.
     */
    private lateinit var tokenSource: AssetEntry
    private var attempts: Int = 0

    init {
        `$sdkphonepos$E13772c77`(this, os)
    }

    constructor(flowId: AssetEntry?, config: BaseSession.SessionOptions) :
        this(`$sdkphonepos$B13772c77`(flowId, config))

    private external suspend fun a(response: Response2, handler: (Int) -> Unit)

    override external suspend fun process(response: Response2)

    external suspend fun b(response: Response2)

    /** The choice a reset is run with; native code makes it. */
    class SelectedActor

    data class Outcome(
        val success: Boolean,
        val error: ErrorCode? = null,
        val payload: Any? = null
    ) {
        /**
         * Outcome(true) reaches the builder as (true, null, null) through the defaults, and copy()
         * reruns it.
         */
        init {
            val os = `$sdkphonepos$B345ab334`(success, error, payload)
            `$sdkphonepos$E345ab334`(this, os)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(914676879)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B345ab334`(
                success: Boolean,
                error: ErrorCode?,
                payload: Any?
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E345ab334`(self: Any?, os: Any?)
        }
    }

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-369944040)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B13772c77`(
            flowId: AssetEntry?,
            config: BaseSession.SessionOptions
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E13772c77`(self: Any?, os: Any?)

        @JvmStatic
        private external fun d(i: Int): Unit

        // Handler lambda handed out to the native implementation.
        @JvmStatic
        private fun `$sdkphonepos$C38263224`(): (Int) -> Unit = { i -> d(i) }
    }
}
