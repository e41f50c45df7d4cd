/*
 * Wraps a session and its transfer steps whose state and behaviour all live in the sdkphonepos
 * native library, with Kotlin supplying only types and method signatures. Every class uses the
 * same pattern. Its companion loads the library when the class is first initialized. Its
 * constructor passes its arguments to a native builder, and the array that builder returns goes,
 * with the new instance, to a native writer that fills the fields. ReadStep, WriteStep,
 * VerifyStep, FinishStep and BatchRunner implement TransferSink and receive a SessionState in
 * their suspend methods, while CipherSession accepts and returns lists of TransferSink.
 */
package app.secure

import app.crypto.SkbCryptoClient
import app.network.DataFetcher
import app.network.NetworkClient
import app.pos.ConnectionController
import app.garnomex.flow.GarnoMexLoader
import R.ThemeLoader
import app.tls.ApiClient
import bridge.ConfigState
import bridge.PaymentSdk
import rest.models.AppConfigStateInfo
import sdkphonepos.Loader

/**
 * Session object whose state and behaviour live in the sdkphonepos native library.
 */
class CipherSession(
    config: SkbCryptoClient,
    cipher: PaymentSdk,
    keys: ApiClient,
    signer: GarnoMexLoader,
    store: ThemeLoader,
    channel: ConnectionController
) {
    /**
     * The constructor parameters share these names but Kotlin never stores them here. The fields
     * get values only from the native writer called in init, so reading one before that call
     * finishes would throw UninitializedPropertyAccessException.
     */
    private lateinit var config: SkbCryptoClient
    private lateinit var cipher: PaymentSdk
    private lateinit var keys: ApiClient
    private lateinit var signer: GarnoMexLoader
    private lateinit var store: ThemeLoader
    private lateinit var channel: ConnectionController
    /**
     * Property initializers run in textual order before the init block below. These zeros are
     * therefore written first, and any value the native writer stores afterwards replaces them.
     */
    private var position = 0
    private var limit = 0

    init {
        // The native library builds the field values and writes them into this instance.
        val state = `$sdkphonepos$B9cd83ad1`(config, cipher, keys, signer, store, channel)
        // Kotlin never inspects the returned array, so each builder and the writer with the same
        // suffix must stay paired and be called in this order.
        `$sdkphonepos$E9cd83ad1`(this, state)
    }

    private external suspend fun a(sessionCode: String, header: ByteArray, data: ByteArray): ByteArray

    private external fun a(packets: List<Payload>, header: ConfigState, data: ByteArray)

    external fun a(): Int

    /**
     * The list may mix any of the step classes below, since each of them implements TransferSink.
     */
    external fun a(packets: List<TransferSink>): Int

    /**
     * On the JVM every suspend function gains a trailing Continuation parameter, so the native
     * code binds to that extended signature. Adding or removing suspend, or changing the
     * parameters, needs the matching change on the native side.
     */
    external suspend fun a(path: String, name: String, onProgress: (Int) -> Unit)

    external suspend fun a(name: String, onProgress: (Int) -> Unit): List<TransferSink>

    external suspend fun a(packets: List<TransferSink>, onProgress: (Int) -> Unit)

    external fun b(): Int

    companion object {
        /**
         * Runs once at class initialization, which happens before the first constructor call, so
         * the native builder and writer are available when init uses them.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-595767864)
        }

        /**
         * The parameter order and types here must match what the native side expects; the
         * constructor passes its arguments in the same order.
         */
        @JvmStatic
        private external fun `$sdkphonepos$B9cd83ad1`(
            config: SkbCryptoClient,
            cipher: PaymentSdk,
            keys: ApiClient,
            signer: GarnoMexLoader,
            store: ThemeLoader,
            channel: ConnectionController
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E9cd83ad1`(target: Any?, state: Any?)
    }

    /**
     * Pairs a ConfigState with a byte array. The private list-taking overload of CipherSession
     * accepts a list of these alongside a separate ConfigState and bytes.
     */
    class Payload(header: ConfigState, data: ByteArray) {
        private lateinit var header: ConfigState
        private lateinit var data: ByteArray

        init {
            val state = `$sdkphonepos$B111386c2`(header, data)
            `$sdkphonepos$E111386c2`(this, state)
        }

        external fun a(): ConfigState

        external suspend fun a(config: SkbCryptoClient, data: ByteArray)

        external fun b(): ByteArray

        companion object {
            /**
             * Nested classes are initialized independently of CipherSession, so this companion
             * loads the library itself. System.loadLibrary ignores repeat calls for a library
             * already loaded by the same class loader, so the repeated loads across companions are
             * harmless.
             */
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1028772313)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B111386c2`(header: ConfigState, data: ByteArray): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E111386c2`(target: Any?, state: Any?)
        }
    }

    /**
     * Same shape as WriteStep, VerifyStep and FinishStep: one AppConfigStateInfo in, an index
     * starting at zero, and the two TransferSink overrides. Only the native suffix and the value
     * passed to Loader.l differ between them.
     */
    class ReadStep(source: AppConfigStateInfo) : TransferSink {
        private lateinit var source: AppConfigStateInfo
        private var index = 0

        init {
            val state = `$sdkphonepos$B1192648f`(source)
            `$sdkphonepos$E1192648f`(this, state)
        }

        override external fun a(): Int

        override external suspend fun a(session: SessionState, onProgress: (Int) -> Unit)

        external fun b(): AppConfigStateInfo

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-852854999)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B1192648f`(source: AppConfigStateInfo): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E1192648f`(target: Any?, state: Any?)
        }
    }

    class WriteStep(source: AppConfigStateInfo) : TransferSink {
        private lateinit var source: AppConfigStateInfo
        private var index = 0

        init {
            val state = `$sdkphonepos$B11a07c10`(source)
            `$sdkphonepos$E11a07c10`(this, state)
        }

        override external fun a(): Int

        override external suspend fun a(session: SessionState, onProgress: (Int) -> Unit)

        external fun b(): AppConfigStateInfo

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1854164091)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B11a07c10`(source: AppConfigStateInfo): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E11a07c10`(target: Any?, state: Any?)
        }
    }

    class VerifyStep(source: AppConfigStateInfo) : TransferSink {
        private lateinit var source: AppConfigStateInfo
        private var index = 0

        init {
            val state = `$sdkphonepos$B11ae9391`(source)
            `$sdkphonepos$E11ae9391`(this, state)
        }

        override external fun a(): Int

        override external suspend fun a(session: SessionState, onProgress: (Int) -> Unit)

        external fun b(): AppConfigStateInfo

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(660809027)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B11ae9391`(source: AppConfigStateInfo): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E11ae9391`(target: Any?, state: Any?)
        }
    }

    class FinishStep(source: AppConfigStateInfo) : TransferSink {
        private lateinit var source: AppConfigStateInfo
        private var index = 0

        init {
            val state = `$sdkphonepos$B11bcab12`(source)
            `$sdkphonepos$E11bcab12`(this, state)
        }

        override external fun a(): Int

        override external suspend fun a(session: SessionState, onProgress: (Int) -> Unit)

        external fun b(): AppConfigStateInfo

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-2065511375)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B11bcab12`(source: AppConfigStateInfo): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E11bcab12`(target: Any?, state: Any?)
        }
    }

    /**
     * Follows the same pattern as the other steps but adds a progress field, which also starts at
     * zero before the native writer runs, and a private six-argument suspend overload.
     */
    class BatchRunner(source: AppConfigStateInfo) : TransferSink {
        private lateinit var source: AppConfigStateInfo
        private var index = 0
        private var progress = 0

        init {
            val state = `$sdkphonepos$B11cac293`(source)
            `$sdkphonepos$E11cac293`(this, state)
        }

        /**
         * No Kotlin code in this class calls this private overload, so any caller lives in the
         * native library; renaming or reordering its parameters affects only that side.
         */
        private external suspend fun a(
            session: SessionState,
            onProgress: (Int) -> Unit,
            metadata: String,
            label: String,
            configState: ConfigState,
            text: String
        )

        override external fun a(): Int

        override external suspend fun a(session: SessionState, onProgress: (Int) -> Unit)

        external fun b(): AppConfigStateInfo

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(43374281)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B11cac293`(source: AppConfigStateInfo): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E11cac293`(target: Any?, state: Any?)
        }
    }

    /**
     * Takes six collaborators, a different set from CipherSession's: DataFetcher and NetworkClient
     * appear in place of ApiClient and GarnoMexLoader, and the parameter order differs.
     */
    class SessionState(
        cryptoClient: SkbCryptoClient,
        dataFetcher: DataFetcher,
        networkClient: NetworkClient,
        paymentSdk: PaymentSdk,
        themeLoader: ThemeLoader,
        connectionController: ConnectionController
    ) {
        private lateinit var cryptoClient: SkbCryptoClient
        private lateinit var dataFetcher: DataFetcher
        private lateinit var networkClient: NetworkClient
        private lateinit var paymentSdk: PaymentSdk
        private lateinit var themeLoader: ThemeLoader
        private lateinit var connectionController: ConnectionController

        init {
            val state = `$sdkphonepos$B1efa309b`(
                cryptoClient,
                dataFetcher,
                networkClient,
                paymentSdk,
                themeLoader,
                connectionController
            )
            `$sdkphonepos$E1efa309b`(this, state)
        }

        /**
         * Takes the same six types as the constructor, in the same order, and returns a
         * SessionState.
         */
        external fun a(
            cryptoClient: SkbCryptoClient,
            dataFetcher: DataFetcher,
            networkClient: NetworkClient,
            paymentSdk: PaymentSdk,
            themeLoader: ThemeLoader,
            connectionController: ConnectionController
        ): SessionState

        external fun a(): SkbCryptoClient

        external fun b(): DataFetcher

        external fun c(): NetworkClient

        external fun d(): PaymentSdk

        external fun e(): ThemeLoader

        /**
         * Both equals and hashCode are native. Putting a SessionState into a HashMap or HashSet
         * relies on the two agreeing, so any change to one must be made to the other.
         */
        external override fun equals(other: Any?): Boolean

        external fun f(): ConnectionController

        external fun g(): ConnectionController

        external fun h(): NetworkClient

        external override fun hashCode(): Int

        external fun i(): PaymentSdk

        external fun j(): SkbCryptoClient

        external fun k(): DataFetcher

        external fun l(): ThemeLoader

        /**
         * Native as well, so logging or string-concatenating an instance calls into the library.
         */
        external override fun toString(): String

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(953294805)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B1efa309b`(
                cryptoClient: SkbCryptoClient,
                dataFetcher: DataFetcher,
                networkClient: NetworkClient,
                paymentSdk: PaymentSdk,
                themeLoader: ThemeLoader,
                connectionController: ConnectionController
            ): Array<Any?>

            /**
             * Pairs with the builder above and receives this instance as target, in the same way
             * as every other writer in this file.
             */
            @JvmStatic
            private external fun `$sdkphonepos$E1efa309b`(target: Any?, state: Any?)
        }
    }
}
