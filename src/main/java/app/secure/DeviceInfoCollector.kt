// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.secure

import app.crypto.SkbCryptoClient
import app.secure.CipherSession.Payload
import bridge.PaymentSdk
import app.garnomex.DeviceSettings
import app.sdk.ServiceContract
import app.network.ServiceRepository
import app.tls.ApiClient
import com.calderex.sdkphonepos.securitycheck.SecurityCheck
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import sdkphonepos.Loader
import sdkphonepos.Value
import kotlin.coroutines.jvm.internal.SuspendLambda as i_2

// The constructor arguments are handed to the native library, which fills in the fields;
// all behaviour is implemented natively.
class DeviceInfoCollector(
    sdk: PaymentSdk,
    cryptoClient: SkbCryptoClient,
    apiClient: ApiClient,
    settings: DeviceSettings,
    securityCheck: SecurityCheck,
    idProvider: DeviceIdProvider,
) {

    /**
     * Six lateinit fields with no Kotlin assignment. Native setup in init fills them, and a Kotlin
     * read of any field left unset throws UninitializedPropertyAccessException.
     */
    private lateinit var sdk: PaymentSdk
    private lateinit var cryptoClient: SkbCryptoClient
    private lateinit var apiClient: ApiClient
    private lateinit var settings: DeviceSettings
    private lateinit var securityCheck: SecurityCheck
    private lateinit var idProvider: DeviceIdProvider
    /**
     * Both counters start at 0, and no Kotlin code here changes them.
     */
    private var maxAttempts = 0
    private var attemptCount = 0

    init {
        // All six constructor arguments go to the static native builder in declaration order. The
        // returned array is then passed, together with this, to the native filler on the next
        // line.
        val state = `$sdkphonepos$B513de8f0`(sdk, cryptoClient, apiClient, settings, securityCheck, idProvider)
        `$sdkphonepos$E513de8f0`(this, state)
    }

    /**
     * The zero-argument a() and b() both return Int and are bound to different native symbols.
     */
    external fun a(): Int

    /**
     * Counts over a list of transfer sources. Overloads named a are told apart only by parameter
     * types, so JNI binds each to a signature-qualified symbol.
     */
    external fun a(sources: List<TransferSource>): Int

    /**
     * A suspend-shaped call on a ServiceRequest that yields a String, either returned directly or
     * delivered through the continuation.
     */
    external fun a(request: ServiceContract.ServiceRequest, continuation: Continuation<String>): Any?

    external fun a(first: String, second: String, continuation: Continuation<Boolean>): Any?

    external fun a(
        first: String,
        second: String,
        onProgress: (Int) -> Unit,
        continuation: Continuation<List<TransferSource>>,
    ): Any?

    external fun a(
        sources: List<TransferSource>,
        onProgress: (Int) -> Unit,
        continuation: Continuation<Unit>,
    ): Any?

    external fun b(): Int

    /**
     * Has the same parameter list as the ServiceRequest overload of a, but runs a separate native
     * function.
     */
    external fun b(request: ServiceContract.ServiceRequest, continuation: Continuation<String>): Any?

    external fun b(
        first: String,
        second: String,
        onProgress: (Int) -> Unit,
        continuation: Continuation<Unit>,
    ): Any?

    companion object {
        // Mutable static field exposed without accessors. It starts at 8, and nothing in this file
        // reads it.
        @JvmField
        var stability = 8

        init {
            System.loadLibrary("sdkphonepos")
            // The library load must come before Loader.l and before any native method of this
            // class runs.
            Loader.l(1028956596)
        }

        // The parameter order matches the constructor, and the native side receives the arguments
        // in this order.
        @JvmStatic
        private external fun `$sdkphonepos$B513de8f0`(
            sdk: PaymentSdk,
            cryptoClient: SkbCryptoClient,
            apiClient: ApiClient,
            settings: DeviceSettings,
            securityCheck: SecurityCheck,
            idProvider: DeviceIdProvider,
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E513de8f0`(target: Any?, state: Any?)

        // Public static native that returns an SkbCryptoClient for the given collector.
        @JvmStatic
        external fun a(collector: DeviceInfoCollector): SkbCryptoClient
    }

    /**
     * Wraps a Payload as a TransferSource. It is built through the same native builder-then-filler
     * sequence as the outer class.
     */
    class PayloadSource(payload: Payload) : TransferSource {

        /**
         * Like the outer fields, this is filled only by the native setup.
         */
        private lateinit var payload: Payload
        /**
         * Starts at 0 and is not changed by any Kotlin code.
         */
        private var progress = 0

        init {
            val state = `$sdkphonepos$B72d19b4b`(payload)
            `$sdkphonepos$E72d19b4b`(this, state)
        }

        /**
         * Implements the Int-returning member of TransferSource natively.
         */
        external override fun a(): Int

        /**
         * Suspend-shaped transfer that takes a repository, the SDK and an onProgress callback
         * receiving Int values. It completes with Unit.
         */
        external override fun a(
            repository: ServiceRepository,
            sdk: PaymentSdk,
            onProgress: (Int) -> Unit,
            continuation: Continuation<Unit>,
        ): Any?

        external fun b(): Payload

        companion object {
            /**
             * Starts at 0 here, while the outer class's field of the same name starts at 8.
             */
            @JvmField
            var stability = 0

            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-816237804)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B72d19b4b`(payload: Payload): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E72d19b4b`(target: Any?, state: Any?)
        }

        /**
         * Continuation whose native invokeSuspend uses four object spill fields plus result and
         * label. All are JvmField so native code can access them.
         */
        class TransferContinuation(
            @JvmField val outer: PayloadSource,
            completion: Continuation<Any?>,
        ) : ContinuationImpl(completion) {
            @JvmField
            var spill0: Any? = null

            @JvmField
            var spill1: Any? = null

            @JvmField
            var spill2: Any? = null

            @JvmField
            var spill3: Any? = null

            @JvmField
            var result: Any? = null

            @JvmField
            var label = 0

            /**
             * Native resume entry called when this continuation is resumed with a Result.
             */
            public external override fun invokeSuspend(value: Result<Any?>): Any?

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(-1308836276)
                }
            }
        }
    }

    /**
     * Has the same layout as TransferContinuation but belongs to the collector rather than to a
     * PayloadSource.
     */
    class SubmitContinuation(
        @JvmField val outer: DeviceInfoCollector,
        completion: Continuation<Any?>,
    ) : ContinuationImpl(completion) {
        @JvmField
        var spill0: Any? = null

        @JvmField
        var spill1: Any? = null

        @JvmField
        var spill2: Any? = null

        @JvmField
        var spill3: Any? = null

        @JvmField
        var result: Any? = null

        @JvmField
        var label = 0

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1676225105)
            }
        }
    }

    /**
     * Continuation with three object spill fields, plus result and label.
     */
    class VerifyContinuation(
        @JvmField val outer: DeviceInfoCollector,
        completion: Continuation<Any?>,
    ) : ContinuationImpl(completion) {
        @JvmField
        var spill0: Any? = null

        @JvmField
        var spill1: Any? = null

        @JvmField
        var spill2: Any? = null

        @JvmField
        var result: Any? = null

        @JvmField
        var label = 0

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1944394463)
            }
        }
    }

    /**
     * The largest continuation in this file, with eight object spill fields and two Int spill
     * fields.
     */
    class CollectContinuation(
        @JvmField val outer: DeviceInfoCollector,
        completion: Continuation<Any?>,
    ) : ContinuationImpl(completion) {
        @JvmField
        var spill0: Any? = null

        @JvmField
        var spill1: Any? = null

        @JvmField
        var spill2: Any? = null

        @JvmField
        var spill3: Any? = null

        @JvmField
        var spill4: Any? = null

        @JvmField
        var spill5: Any? = null

        @JvmField
        var spill6: Any? = null

        @JvmField
        var spill7: Any? = null

        /**
         * Int values are kept in separate primitive fields rather than in the object spills.
         */
        @JvmField
        var intSpill0 = 0

        @JvmField
        var intSpill1 = 0

        @JvmField
        var result: Any? = null

        @JvmField
        var label = 0

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-424035368)
            }
        }
    }

    /**
     * Suspend lambda producing a ByteArray. It is constructed like the other lambdas: state[1]
     * must be a Value whose i field gives the arity, and state[2] must be a Continuation.
     */
    class ReadBytesLambda private constructor(
        @JvmField val outer: DeviceInfoCollector,
        state: Array<Any?>,
    ) : i_2((state[1] as Value).i, state[2] as Continuation<Any?>), Function1<Continuation<ByteArray>, Any?> {
        @JvmField
        var label = 0

        init {
            // Runs after the SuspendLambda constructor has completed, so the native filler
            // receives a fully built object.
            `$sdkphonepos$Eaea0c34a`(this, state)
        }

        /**
         * The static native builder runs before the private constructor, and its array is what the
         * superclass arguments are read from.
         */
        constructor(outer: DeviceInfoCollector, completion: Continuation<*>) :
            this(outer, `$sdkphonepos$Baea0c34a`(outer, completion))

        external fun a(continuation: Continuation<ByteArray>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        /**
         * Invoking the lambda forwards to the native a.
         */
        override fun invoke(continuation: Continuation<ByteArray>): Any? = a(continuation)

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(286375546)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Baea0c34a`(
                outer: DeviceInfoCollector,
                completion: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eaea0c34a`(target: Any?, state: Any?)
        }
    }

    /**
     * Has the same shape as ReadBytesLambda but is bound to its own native builder and filler.
     */
    class LoadBytesLambda private constructor(
        @JvmField val outer: DeviceInfoCollector,
        state: Array<Any?>,
    ) : i_2((state[1] as Value).i, state[2] as Continuation<Any?>), Function1<Continuation<ByteArray>, Any?> {
        @JvmField
        var label = 0

        init {
            `$sdkphonepos$Eaeaedacb`(this, state)
        }

        constructor(outer: DeviceInfoCollector, completion: Continuation<*>) :
            this(outer, `$sdkphonepos$Baeaedacb`(outer, completion))

        external fun a(continuation: Continuation<ByteArray>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        /**
         * Invoking the lambda forwards to the native a.
         */
        override fun invoke(continuation: Continuation<ByteArray>): Any? = a(continuation)

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1389313766)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Baeaedacb`(
                outer: DeviceInfoCollector,
                completion: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eaeaedacb`(target: Any?, state: Any?)
        }
    }

    /**
     * Continuation with a single object spill field, plus result and label.
     */
    class RequestContinuation(
        @JvmField val outer: DeviceInfoCollector,
        completion: Continuation<Any?>,
    ) : ContinuationImpl(completion) {
        @JvmField
        var spill0: Any? = null

        @JvmField
        var result: Any? = null

        @JvmField
        var label = 0

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-135166180)
            }
        }
    }

    /**
     * Has the same layout as RequestContinuation but is a distinct class with its own static
     * initializer.
     */
    class ReplyContinuation(
        @JvmField val outer: DeviceInfoCollector,
        completion: Continuation<Any?>,
    ) : ContinuationImpl(completion) {
        @JvmField
        var spill0: Any? = null

        @JvmField
        var result: Any? = null

        @JvmField
        var label = 0

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-225818118)
            }
        }
    }

    /**
     * Continuation with four object spill fields, like SubmitContinuation.
     */
    class SendContinuation(
        @JvmField val outer: DeviceInfoCollector,
        completion: Continuation<Any?>,
    ) : ContinuationImpl(completion) {
        @JvmField
        var spill0: Any? = null

        @JvmField
        var spill1: Any? = null

        @JvmField
        var spill2: Any? = null

        @JvmField
        var spill3: Any? = null

        @JvmField
        var result: Any? = null

        @JvmField
        var label = 0

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-827088040)
            }
        }
    }
}
