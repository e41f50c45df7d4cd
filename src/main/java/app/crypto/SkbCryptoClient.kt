/*
 * Wraps a native library, sdkphonepos, in a Kotlin class whose instance methods are all external.
 * The companion's initializer loads the library and runs native setup once per class load, so that
 * setup finishes before any instance exists or any external method is called. Each instance then
 * asks native code for an array of values and passes it back together with the instance itself,
 * which is how the lateinit fields get set. Every instance method has the same shape: a trailing
 * Continuation and an Any? return, the form Kotlin uses for suspend functions, so a result comes
 * either directly or later through the continuation.
 */
package app.crypto

import com.selrifen.skb.provider.SkbPrivateKey
import com.selrifen.skb.provider.SkbProvider
import java.security.PrivateKey
import java.security.SecureRandom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex
import sdkphonepos.Loader
import app.garnomex.flow.IndexedLambda

class SkbCryptoClient {

    // Set up by the native library when the instance is created.
    private lateinit var mutex: Mutex

    /**
     * Like mutex, this field is left for native setup, and reading it before the init block
     * finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var keyData: ByteArray

    private lateinit var ivData: ByteArray

    init {
        // The array returned here is handed straight back with this on the next line, so the
        // fields are filled only after both calls return, and the two calls must stay in this
        // order.
        val values = `$sdkphonepos$Bfa380b41`()
        `$sdkphonepos$Efa380b41`(this, values)
    }

    /**
     * It is private, like the two-ByteArray overload below, and the generic T ties the block's
     * result type to the continuation's type.
     */
    private external fun <T> a(tag: String, block: suspend () -> T, completion: Continuation<T>): Any?

    private external fun a(first: ByteArray, second: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun a(name: String, data: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun a(
        name: String,
        data: ByteArray,
        callback: suspend (ByteArray) -> Unit,
        completion: Continuation<ByteArray>
    ): Any?

    external fun a(privateKey: PrivateKey, data: ByteArray, completion: Continuation<String>): Any?

    external fun a(random: SecureRandom, completion: Continuation<ByteArray>): Any?

    external fun a(completion: Continuation<ByteArray>): Any?

    external fun a(data: ByteArray, random: SecureRandom, extra: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun a(data: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun a(first: ByteArray, second: ByteArray, third: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun a(items: Array<ByteArray>, data: ByteArray, completion: Continuation<Array<ByteArray>>): Any?

    external fun b(completion: Continuation<ByteArray>): Any?

    external fun b(data: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun b(first: ByteArray, second: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun b(first: ByteArray, second: ByteArray, third: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun c(data: ByteArray, completion: Continuation<SkbPrivateKey>): Any?

    external fun c(first: ByteArray, second: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun c(first: ByteArray, second: ByteArray, third: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun d(data: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun d(first: ByteArray, second: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun e(data: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun e(first: ByteArray, second: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun f(first: ByteArray, second: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun g(first: ByteArray, second: ByteArray, completion: Continuation<Boolean>): Any?

    external fun h(first: ByteArray, second: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun i(first: ByteArray, second: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun j(first: ByteArray, second: ByteArray, completion: Continuation<ByteArray>): Any?

    external fun k(first: ByteArray, second: ByteArray, completion: Continuation<Int>): Any?

    companion object {

        // @JvmField exposes loadCount as a plain static field with no getter or setter, so Java
        // and native code can read and write it directly.
        @JvmField
        var loadCount: Int = 0

        // Assigned by the native library during class initialization.
        private lateinit var providerLazy: Lazy<SkbProvider>

        init {
            // This must run first, because every external method, including the setup calls below,
            // throws UnsatisfiedLinkError until the library is loaded.
            System.loadLibrary("sdkphonepos")
            Loader.l(1398326762)
            Loader.l(949853486)
            `$sdkphonepos$COI`()
        }

        private external fun `$sdkphonepos$Bfa380b41`(): Array<Any?>

        // Initializer handed to the provider's lazy holder.
        private fun `$sdkphonepos$C65549362`(): Function0<*> {
            return IndexedLambda(1)
        }

        private external fun `$sdkphonepos$COI`()

        private external fun `$sdkphonepos$Efa380b41`(target: Any?, values: Any?)

        // A Lazy computes its value at most once, on first access, so callers obtain the provider
        // only when they read it.
        external fun a(): Lazy<SkbProvider>

        private external fun b(): SkbProvider
    }
}
