// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.secure

import app.model.DeviceIdentity
import bridge.PaymentSdk
import com.fingerprintjs.android.fingerprint.DeviceIdResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableDeferred
import sdkphonepos.Loader
import sdkphonepos.Value
import kotlin.coroutines.jvm.internal.SuspendLambda as i_2

// The constructor argument is handed to the native library, which fills in the field;
// all behaviour is implemented natively.
class DeviceIdProvider(sdk: PaymentSdk) {

    /**
     * No Kotlin code assigns this field. If the native setup in init leaves it unset, any Kotlin
     * read throws UninitializedPropertyAccessException.
     */
    private lateinit var sdk: PaymentSdk

    /**
     * Creating an instance first initializes the class, so the companion's static initializer has
     * already loaded the library before these external calls run.
     */
    init {
        // The static native call turns the constructor argument into a state array. The next line
        // hands that array to native code along with this instance, so these two calls must stay
        // in this order.
        val state = `$sdkphonepos$Ba12c93ba`(sdk)
        `$sdkphonepos$Ea12c93ba`(this, state)
    }

    private external fun a(): String

    /**
     * Takes a Continuation and returns Any?, which is the JVM shape of a suspend function. The
     * result can arrive as the return value or later through the continuation.
     */
    private external fun b(continuation: Continuation<String>): Any?

    private external fun b(): CompletableDeferred<String>

    /**
     * Has the same Kotlin signature as b() but is bound to a separate native symbol.
     */
    private external fun c(): CompletableDeferred<String>

    /**
     * Public suspend-shaped entry point whose result type is DeviceIdentity. The companion has a
     * static overload that takes a provider and a continuation.
     */
    external fun a(continuation: Continuation<DeviceIdentity>): Any?

    companion object {
        // Mutable static field exposed without accessors through JvmField. It starts at 8, and
        // nothing in this file reads it.
        @JvmField
        var stability = 8

        init {
            // The library must be loaded before Loader.l runs and before any native method of this
            // class is called.
            System.loadLibrary("sdkphonepos")
            Loader.l(132394802)
        }

        // Public static wrapper around the private native overload for a String value, so callers
        // get a distinct name and need no overload resolution.
        @JvmStatic
        fun completeWithValue(deferred: CompletableDeferred<*>, value: String): Unit? {
            return a(deferred, value)
        }

        // Does the same as completeWithValue but routes to the native overload that takes a
        // DeviceIdResult.
        @JvmStatic
        fun completeWithResult(deferred: CompletableDeferred<*>, result: DeviceIdResult): Unit? {
            return a(deferred, result)
        }

        // Builds the state array that the constructor then passes to the native filler.
        @JvmStatic
        private external fun `$sdkphonepos$Ba12c93ba`(sdk: PaymentSdk): Array<Any?>

        // Called from native code.
        @JvmStatic
        private fun `$sdkphonepos$C3825208e`(deferred: CompletableDeferred<*>): Function1<*, *> {
            // This factory and the next one differ only in the first argument to
            // DeferredCompletion: 1 here, 0 there.
            return DeferredCompletion(1, deferred)
        }

        // Called from native code.
        @JvmStatic
        private fun `$sdkphonepos$C6418ef1a`(deferred: CompletableDeferred<*>): Function1<*, *> {
            return DeferredCompletion(0, deferred)
        }

        // Receives the new instance and the state array, and performs the native half of
        // construction.
        @JvmStatic
        private external fun `$sdkphonepos$Ea12c93ba`(target: Any?, state: Any?)

        // Static counterparts of the instance methods a, taking the provider explicitly.
        @JvmStatic
        external fun a(provider: DeviceIdProvider, continuation: Continuation<*>): Any?

        @JvmStatic
        external fun a(provider: DeviceIdProvider): String

        // Two private overloads share the name a and differ only by the type of the second
        // argument. JNI binds each one to a signature-qualified symbol, so changing a parameter
        // type changes the native binding.
        @JvmStatic
        private external fun a(deferred: CompletableDeferred<*>, result: DeviceIdResult): Unit?

        @JvmStatic
        private external fun a(deferred: CompletableDeferred<*>, value: String): Unit?
    }

    /**
     * A ContinuationImpl subclass whose invokeSuspend is native. Its fields are JvmField so native
     * code can read and write them directly; label starts at 0.
     */
    class IdContinuation(
        @JvmField val outer: DeviceIdProvider,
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
            // Each nested class has its own static initializer. The repeated loadLibrary call for
            // the same library in the same class loader is ignored by the JVM.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-269281951)
            }
        }
    }

    /**
     * The private constructor takes the native state array. state[1] must be a Value whose i field
     * becomes the SuspendLambda arity, and state[2] must be a Continuation; otherwise the casts
     * throw before the object exists.
     */
    class IdLambda private constructor(
        @JvmField val outer: DeviceIdProvider,
        state: Array<Any?>,
    ) : i_2((state[1] as Value).i, state[2] as Continuation<Any?>), Function1<Continuation<String>, Any?> {
        @JvmField
        var label = 0

        init {
            // Runs after the superclass constructor, so the native filler sees a fully built
            // SuspendLambda.
            `$sdkphonepos$E1842facb`(this, state)
        }

        /**
         * The public entry point. The static native builder runs first, and its result feeds the
         * private constructor.
         */
        constructor(outer: DeviceIdProvider, completion: Continuation<*>) :
            this(outer, `$sdkphonepos$B1842facb`(outer, completion))

        external fun a(continuation: Continuation<String>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        /**
         * Calling the lambda as a function goes straight to the native a.
         */
        override fun invoke(continuation: Continuation<String>): Any? = a(continuation)

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1798696470)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B1842facb`(
                outer: DeviceIdProvider,
                completion: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E1842facb`(target: Any?, state: Any?)
        }
    }

    /**
     * Has the same layout and construction path as IdLambda, but is bound to its own pair of
     * native builder and filler functions.
     */
    class FallbackIdLambda private constructor(
        @JvmField val outer: DeviceIdProvider,
        state: Array<Any?>,
    ) : i_2((state[1] as Value).i, state[2] as Continuation<Any?>), Function1<Continuation<String>, Any?> {
        @JvmField
        var label = 0

        init {
            `$sdkphonepos$E1851124c`(this, state)
        }

        constructor(outer: DeviceIdProvider, completion: Continuation<*>) :
            this(outer, `$sdkphonepos$B1851124c`(outer, completion))

        external fun a(continuation: Continuation<String>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(continuation: Continuation<String>): Any? = a(continuation)

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(346038978)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B1851124c`(
                outer: DeviceIdProvider,
                completion: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E1851124c`(target: Any?, state: Any?)
        }
    }

    /**
     * Works like IdContinuation but has two object spill fields instead of one.
     */
    class IdentityContinuation(
        @JvmField val outer: DeviceIdProvider,
        completion: Continuation<Any?>,
    ) : ContinuationImpl(completion) {
        @JvmField
        var spill0: Any? = null

        @JvmField
        var spill1: Any? = null

        @JvmField
        var result: Any? = null

        @JvmField
        var label = 0

        public external override fun invokeSuspend(value: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(881338273)
            }
        }
    }
}
