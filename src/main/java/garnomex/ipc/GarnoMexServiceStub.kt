// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package garnomex.ipc

import app.garnomex.data.PhoneSdkApi
import com.calderex.sdkphonepos.aidl.`IGarnoMex$Stub`
import com.calderex.sdkphonepos.aidl.checkout.CheckoutCreateParams
import com.calderex.sdkphonepos.aidl.checkout.CheckoutLockParams
import com.calderex.sdkphonepos.aidl.checkout.CheckoutResultParams
import com.calderex.sdkphonepos.aidl.checkout.CheckoutStockParams
import com.calderex.sdkphonepos.aidl.checkout.CheckoutUnlockParams
import com.calderex.sdkphonepos.aidl.checkout.CheckoutUpdateParams
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutCreateCallback
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutFetchCallback
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutStockCallback
import com.calderex.sdkphonepos.aidl.checkout.ICheckoutUpdateCallback
import com.calderex.sdkphonepos.aidl.info.IGetInfoCallback
import com.calderex.sdkphonepos.aidl.log.ISubmitLogsCallback
import com.calderex.sdkphonepos.aidl.options.IUpdateOptionsCallback
import com.calderex.sdkphonepos.aidl.options.UpdateOptionsParams
import com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback
import com.calderex.sdkphonepos.aidl.reset.IResetCallback
import com.calderex.sdkphonepos.aidl.session.ISetSessionTokenCallback
import com.calderex.sdkphonepos.aidl.session.SetSessionTokenParams
import com.calderex.sdkphonepos.aidl.status.GetStatusError
import com.calderex.sdkphonepos.aidl.status.GetStatusResult
import com.calderex.sdkphonepos.aidl.status.IGetStatusCallback
import com.calderex.sdkphonepos.aidl.theme.IThemeCallback
import com.calderex.sdkphonepos.aidl.userexistence.CheckUserExistenceParams
import com.calderex.sdkphonepos.aidl.userexistence.ICheckUserExistenceCallback
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import sdkphonepos.Loader
import sdkphonepos.Value
import kotlin.coroutines.jvm.internal.SuspendLambda as i_2

/**
 * AIDL stub wrapper for GarnoMex service.
 */
class GarnoMexServiceStub private constructor(parts: Array<Any?>) : `IGarnoMex$Stub`() {

    // The native half of the constructor runs before the superclass constructor
    constructor(scope: CoroutineScope, handler: PhoneSdkApi) : this(`$sdkphonepos$B66c79bee`(scope, handler))

    // Assigned by the native constructor half
    private lateinit var scope: CoroutineScope
    /**
     * The handler is a non-null PhoneSdkApi with no initializer. Reading it before it has been
     * assigned throws UninitializedPropertyAccessException. Because a lateinit field has no
     * initializer to run, its place relative to the init block at the end of the class does not
     * matter, unlike state below.
     */
    private lateinit var handler: PhoneSdkApi

    @Volatile
    private var state: Int = 0

    /**
     * Companion init blocks are part of GarnoMexServiceStub's own static initialization. The JVM
     * finishes that before the first instance is created, so the library is loaded before the
     * secondary constructor evaluates its native first half.
     */
    companion object {
        init {
            // On Android the name maps to libsdkphonepos.so in the app's native library directory.
            // If it cannot be found, UnsatisfiedLinkError aborts class initialization: the JVM
            // reports ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError. Loading the same name again from the same class loader, as
            // every nested class below does, does not load it a second time.
            System.loadLibrary("sdkphonepos")
            // Called once per class initialization, right after the load, with this class's
            // constant. Every nested class below repeats the same load-then-call pair with a
            // constant of its own.
            Loader.l(404902435)
        }

        /**
         * This runs inside the delegating constructor call, before IGarnoMex.Stub's constructor,
         * where Kotlin forbids any use of this. That is why it gets only the arguments and returns
         * an array for the private constructor.
         */
        @JvmStatic
        private external fun `$sdkphonepos$B66c79bee`(scope: CoroutineScope, handler: PhoneSdkApi): Array<Any?>

        /**
         * Second native half of construction. Both parameters are typed Any?, so nothing at the
         * call checks that it receives this stub and the array built by the first half. The init
         * block at the end of the class is what passes both.
         */
        @JvmStatic
        private external fun `$sdkphonepos$E66c79bee`(self: Any?, parts: Any?)

        // Static counterparts of the private members

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub): Int

        /**
         * This overload and the one above share a name and differ only by the trailing Int.
         * Overloads here are told apart by parameter types alone, so any new one needs a parameter
         * list that still differs after generic erasure.
         */
        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, value: Int)

        /**
         * Takes the stub as an explicit first argument, as every companion static here does,
         * because a companion member has no instance receiver. The declared return type is the
         * same non-null PhoneSdkApi as the handler field.
         */
        @JvmStatic
        external fun b(stub: GarnoMexServiceStub): PhoneSdkApi

        /**
         * This follows the suspend calling convention. The trailing Continuation receives the
         * eventual outcome, and the Any? return is either the finished value or
         * COROUTINE_SUSPENDED; in the latter case the caller must return at once and wait to be
         * resumed through that continuation. The same shape holds for every companion overload
         * that ends with a Continuation.
         */
        @JvmStatic
        external fun a(
            stub: GarnoMexServiceStub,
            input: CheckoutCreateParams,
            callback: ICheckoutCreateCallback,
            continuation: Continuation<*>
        ): Any?

        @JvmStatic
        external fun a(
            stub: GarnoMexServiceStub,
            input: CheckoutLockParams,
            callback: ICheckoutUpdateCallback,
            continuation: Continuation<*>
        ): Any?

        @JvmStatic
        external fun a(
            stub: GarnoMexServiceStub,
            input: CheckoutResultParams,
            callback: ICheckoutResultCallback,
            continuation: Continuation<*>
        ): Any?

        @JvmStatic
        external fun a(
            stub: GarnoMexServiceStub,
            input: CheckoutStockParams,
            callback: ICheckoutStockCallback,
            continuation: Continuation<*>
        ): Any?

        @JvmStatic
        external fun a(
            stub: GarnoMexServiceStub,
            input: CheckoutUnlockParams,
            callback: ICheckoutUpdateCallback,
            continuation: Continuation<*>
        ): Any?

        @JvmStatic
        external fun a(
            stub: GarnoMexServiceStub,
            input: CheckoutUpdateParams,
            callback: ICheckoutUpdateCallback,
            continuation: Continuation<*>
        ): Any?

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ICheckoutFetchCallback, continuation: Continuation<*>): Any?

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IGetInfoCallback, continuation: Continuation<*>): Any?

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ISubmitLogsCallback, continuation: Continuation<*>): Any?

        @JvmStatic
        external fun a(
            stub: GarnoMexServiceStub,
            options: UpdateOptionsParams,
            callback: IUpdateOptionsCallback,
            continuation: Continuation<*>
        ): Any?

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IRecoverTerminalCallback, continuation: Continuation<*>): Any?

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IResetCallback, continuation: Continuation<*>): Any?

        @JvmStatic
        external fun a(
            stub: GarnoMexServiceStub,
            params: SetSessionTokenParams,
            callback: ISetSessionTokenCallback,
            continuation: Continuation<*>
        ): Any?

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IGetStatusCallback, continuation: Continuation<*>): Any?

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IThemeCallback, continuation: Continuation<*>): Any?

        @JvmStatic
        external fun a(
            stub: GarnoMexServiceStub,
            input: CheckUserExistenceParams,
            callback: ICheckUserExistenceCallback,
            continuation: Continuation<*>
        ): Any?

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ICheckoutCreateCallback, exc: GarnoMexException)

        /**
         * When the callback comes from a client in another process it is a Binder proxy. Any
         * method invoked on it may then throw RemoteException, or DeadObjectException once that
         * process has died, so failure reporting can itself fail.
         */
        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ICheckoutFetchCallback, exc: GarnoMexException)

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ICheckoutResultCallback, exc: GarnoMexException)

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ICheckoutStockCallback, exc: GarnoMexException)

        /**
         * One overload covers three operations: checkoutUpdate, checkoutUnlock and checkoutLock
         * all take ICheckoutUpdateCallback, so a change to this overload or its instance
         * counterpart reaches all three.
         */
        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ICheckoutUpdateCallback, exc: GarnoMexException)

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IGetInfoCallback, exc: GarnoMexException)

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ISubmitLogsCallback, exc: GarnoMexException)

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IUpdateOptionsCallback, exc: GarnoMexException)

        /**
         * IRecoverTerminalCallback has its own failure overload even though
         * RecoverTerminalCallback wraps one. Which overload is chosen depends only on the declared
         * type of the callback argument.
         */
        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IRecoverTerminalCallback, exc: GarnoMexException)

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IResetCallback, exc: GarnoMexException)

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ISetSessionTokenCallback, exc: GarnoMexException)

        /**
         * RecoverTerminalCallback extends IGetStatusCallback.Stub and does not implement
         * IRecoverTerminalCallback, so passing one of its instances resolves to this overload, not
         * to the recover-terminal one.
         */
        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IGetStatusCallback, exc: GarnoMexException)

        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: IThemeCallback, exc: GarnoMexException)

        /**
         * This is the last of fourteen companion failure statics, one per callback type. There are
         * also exactly fourteen private instance failure overloads further down, covering the same
         * callback types.
         */
        @JvmStatic
        external fun a(stub: GarnoMexServiceStub, callback: ICheckUserExistenceCallback, exc: GarnoMexException)
    }

    // ═══ CHECKOUT OPERATIONS ═══
    
    external override fun getVersion(): String

    /**
     * IPC entry point. A remote client's call arrives on a Binder thread and the method returns
     * Unit, so whatever the call produces can reach the client only through the callback.
     * Declaring it external keeps the AIDL signature the Stub base class dispatches to unchanged.
     */
    external override fun checkoutCreate(
        input: CheckoutCreateParams,
        callback: ICheckoutCreateCallback
    )

    /**
     * Shares ICheckoutUpdateCallback with checkoutUnlock and checkoutLock, so a client cannot tell
     * these three apart by callback type alone.
     */
    external override fun checkoutUpdate(
        input: CheckoutUpdateParams,
        callback: ICheckoutUpdateCallback
    )

    /**
     * Takes its own pair, CheckoutResultParams and ICheckoutResultCallback. A private suspend
     * overload further down has the same two parameter types plus a Continuation.
     */
    external override fun checkoutResult(
        input: CheckoutResultParams,
        callback: ICheckoutResultCallback
    )

    /**
     * Stock, like create and result, has a callback type used by no other IPC method here, so its
     * failure overloads serve only this call.
     */
    external override fun checkoutStock(
        input: CheckoutStockParams,
        callback: ICheckoutStockCallback
    )

    /**
     * Unlock and lock have no callback type of their own; both report through
     * ICheckoutUpdateCallback, the same as checkoutUpdate.
     */
    external override fun checkoutUnlock(
        input: CheckoutUnlockParams,
        callback: ICheckoutUpdateCallback
    )

    /**
     * Lock takes CheckoutLockParams but reports through ICheckoutUpdateCallback. Its private
     * suspend overload keeps that pair, so the lock, unlock and update suspend overloads are told
     * apart only by their input type.
     */
    external override fun checkoutLock(
        input: CheckoutLockParams,
        callback: ICheckoutUpdateCallback
    )

    /**
     * Takes only a callback. The fetch job class and the private suspend overload with an
     * ICheckoutFetchCallback likewise carry no input parameter.
     */
    external override fun checkoutFetch(callback: ICheckoutFetchCallback)

    // ═══ SYSTEM OPERATIONS ═══

    external override fun getInfo(callback: IGetInfoCallback)

    /**
     * Seven IPC methods here take only a callback: checkoutFetch, getInfo, reset, getStatus,
     * getTheme, recoverTerminal and submitTerminalLogs. Matching that, seven job classes take a
     * callback with no input field.
     */
    external override fun reset(callback: IResetCallback)

    /**
     * A client's IGetStatusCallback here is normally a Binder proxy. RecoverTerminalCallback below
     * is also an IGetStatusCallback, but one implemented inside this process.
     */
    external override fun getStatus(callback: IGetStatusCallback)

    /**
     * The parameter is named options rather than input, and the options-update job stores it in a
     * field of the same name.
     */
    external override fun updateOptions(
        options: UpdateOptionsParams,
        callback: IUpdateOptionsCallback
    )

    /**
     * Takes CheckUserExistenceParams and answers through ICheckUserExistenceCallback. Failure
     * overloads for that callback exist both as a private instance member and as a companion
     * static.
     */
    external override fun checkUserExistence(
        input: CheckUserExistenceParams,
        callback: ICheckUserExistenceCallback
    )

    external override fun getTheme(callback: IThemeCallback)

    /**
     * IRecoverTerminalCallback is also the type that RecoverTerminalCallback wraps. That wrapper
     * is itself a status callback, so it fits wherever an IGetStatusCallback is expected.
     */
    external override fun recoverTerminal(callback: IRecoverTerminalCallback)

    /**
     * The parameter is named params, and the session-token job and its suspend overload keep that
     * name.
     */
    external override fun setSessionToken(
        params: SetSessionTokenParams,
        callback: ISetSessionTokenCallback
    )

    /**
     * Callback-only, like reset. Success and failure of log submission can reach the client only
     * through ISubmitLogsCallback.
     */
    external override fun submitTerminalLogs(callback: ISubmitLogsCallback)

    /**
     * This is the only IPC method here with neither a callback nor a return value, so a remote
     * caller learns nothing about success or failure from this call itself. Its job class likewise
     * holds just the stub.
     */
    external override fun preflightAttestation()

    // Failure reporting per callback type
    
    private external fun a(
        callback: ICheckoutCreateCallback,
        exc: GarnoMexException
    )

    /**
     * Private instance overload. The companion static with the same callback type adds the stub as
     * its first parameter. Overloads here are picked at compile time from the declared type of
     * callback, so an argument typed only as a common supertype matches none and fails to compile
     * rather than falling back.
     */
    private external fun a(
        callback: ICheckoutUpdateCallback,
        exc: GarnoMexException
    )

    private external fun a(
        callback: ICheckoutResultCallback,
        exc: GarnoMexException
    )

    private external fun a(
        callback: ICheckoutStockCallback,
        exc: GarnoMexException
    )

    /**
     * Fetch has no input, so on failure only the callback and the exception are at hand. This
     * overload takes nothing else.
     */
    private external fun a(
        callback: ICheckoutFetchCallback,
        exc: GarnoMexException
    )

    private external fun a(
        callback: IGetInfoCallback,
        exc: GarnoMexException
    )

    private external fun a(
        callback: IResetCallback,
        exc: GarnoMexException
    )

    /**
     * Takes an IGetStatusCallback, so RecoverTerminalCallback instances also resolve here by their
     * declared type.
     */
    private external fun a(
        callback: IGetStatusCallback,
        exc: GarnoMexException
    )

    private external fun a(
        callback: IUpdateOptionsCallback,
        exc: GarnoMexException
    )

    private external fun a(
        callback: ICheckUserExistenceCallback,
        exc: GarnoMexException
    )

    private external fun a(
        callback: IThemeCallback,
        exc: GarnoMexException
    )

    private external fun a(
        callback: IRecoverTerminalCallback,
        exc: GarnoMexException
    )

    private external fun a(
        callback: ISetSessionTokenCallback,
        exc: GarnoMexException
    )

    /**
     * GarnoMexException is the only error type these overloads accept. An error of any other type
     * must be turned into one before it can go through them.
     */
    private external fun a(
        callback: ISubmitLogsCallback,
        exc: GarnoMexException
    )

    // Launchers running a suspending block and reporting failures to the callback
    
    private external fun <R, T> a(
        tag: String,
        param: R,
        callback: T,
        onError: suspend (T, GarnoMexException) -> Unit,
        block: suspend (R, T) -> Unit
    )

    /**
     * Single-value form of the launcher above; with T and R erased, the two launchers differ by
     * parameter count, five against four. A suspend (T) -> Unit is a Function2 at runtime, its
     * extra parameter being the Continuation, and the onError lambda is a Function3.
     * LaunchSimpleJob stores block and onError under exactly those types.
     */
    private external fun <T> a(
        tag: String,
        callback: T,
        onError: suspend (T, GarnoMexException) -> Unit,
        block: suspend (T) -> Unit
    )

    // ═══ SUSPENDING OPERATIONS (PRIVATE) ═══
    
    private external fun a(
        input: CheckoutCreateParams,
        cb: ICheckoutCreateCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        input: CheckoutLockParams,
        cb: ICheckoutUpdateCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        input: CheckoutResultParams,
        cb: ICheckoutResultCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        input: CheckoutStockParams,
        cb: ICheckoutStockCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        input: CheckoutUnlockParams,
        cb: ICheckoutUpdateCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        input: CheckoutUpdateParams,
        cb: ICheckoutUpdateCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        cb: ICheckoutFetchCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        cb: IGetInfoCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        cb: IResetCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        cb: IGetStatusCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        options: UpdateOptionsParams,
        cb: IUpdateOptionsCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        input: CheckUserExistenceParams,
        cb: ICheckUserExistenceCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        cb: IThemeCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        cb: IRecoverTerminalCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        params: SetSessionTokenParams,
        cb: ISetSessionTokenCallback,
        continuation: Continuation<in Unit>
    ): Any?

    private external fun a(
        cb: ISubmitLogsCallback,
        continuation: Continuation<in Unit>
    ): Any?

    // Suspend lambdas; each native constructor half supplies the arity and completion for the super call
    
    class CheckoutCreateJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val input: Any?,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        // label is declared before the init block, so this zero, like the two spilled fields
        // below, is written before the native second half runs. Moving init above these fields
        // would let their initializers reset anything that half stored in them.
        private var label = 0
        // A Long and an Int slot kept on the lambda instance. The same pair appears in every job
        // class except PreflightAttestationJob.
        private var spilledLong = 0L
        private var spilledInt = 0

        // Public way to build the job. It evaluates the native first half with every argument,
        // including continuation, and hands the returned array to the private constructor, whose
        // super call reads element 1 as a Value and element 5 as the completion. The array must
        // hold at least six elements, or ArrayIndexOutOfBoundsException is thrown before
        // SuspendLambda's constructor runs.
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            input: Any?,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, input, cb, blockOwner, errorOwner,
            `$sdkphonepos$B794674c2`(stub, tag, input, cb, continuation, blockOwner, errorOwner)
        )

        // Runs after SuspendLambda's constructor and the field initializers above, so the native
        // second half receives a fully built object together with the same parts array the super
        // call read.
        init {
            `$sdkphonepos$E794674c2`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        // Function2 entry point. The casts throw ClassCastException if scope is not a
        // CoroutineScope or completion is not a Continuation; the Continuation's type argument is
        // not checked. The returned Any? follows the suspend convention: a value or
        // COROUTINE_SUSPENDED.
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        // The coroutine machinery calls this each time the lambda is resumed, passing the previous
        // step's outcome wrapped in Result. Returning COROUTINE_SUSPENDED parks the coroutine; any
        // other value completes it and is passed on to the completion.
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // A nested class is initialized separately from the outer class, so loading
            // GarnoMexServiceStub does not run this block. Each job needs its own load before its
            // first native call.
            init {
                // Because the companion's init is part of CheckoutCreateJob's static
                // initialization, constructing the job first runs this load, before the secondary
                // constructor calls the native first half.
                System.loadLibrary("sdkphonepos")
                Loader.l(1133686156)
            }

            // It is static and private so that it can run inside the delegating constructor call,
            // before this exists. It gets only the arguments and returns the array the private
            // constructor reads.
            @JvmStatic
            private external fun `$sdkphonepos$B794674c2`(
                stub: GarnoMexServiceStub,
                tag: String,
                input: Any?,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            // Counterpart of the first half, called from init once the object exists. Like the
            // outer class's version, it takes both arguments as Any?.
            @JvmStatic
            private external fun `$sdkphonepos$E794674c2`(self: Any?, parts: Any?)
        }
    }

    /**
     * Same layout as CheckoutCreateJob. stub, blockOwner and errorOwner all have type
     * GarnoMexServiceStub, so swapping two of them still compiles, and the argument order must be
     * kept by hand.
     */
    class CheckoutUpdateJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val input: Any?,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        /**
         * Zeroed before the init block runs, as in every job class here; keep these declarations
         * above init.
         */
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * The continuation argument is not kept in any field. It reaches SuspendLambda only
         * through element 5 of the array the first half returns; a null element is accepted, since
         * the cast allows null.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            input: Any?,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, input, cb, blockOwner, errorOwner,
            `$sdkphonepos$B79ef8ece`(stub, tag, input, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Must stay after the field declarations so that their initializers do not run after the
         * native second half.
         */
        init {
            `$sdkphonepos$E79ef8ece`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        /**
         * Same forwarding as in every job class: both casts happen before the native call, so a
         * wrong argument type fails here and not in native code.
         */
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Constructing CheckoutUpdateJob triggers this block before its first native call.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1964600440)
            }

            // Takes the same seven arguments as the public constructor, in the same order.
            @JvmStatic
            private external fun `$sdkphonepos$B79ef8ece`(
                stub: GarnoMexServiceStub,
                tag: String,
                input: Any?,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E79ef8ece`(self: Any?, parts: Any?)
        }
    }

    /**
     * input and cb are typed Any?, so nothing at construction checks that they hold
     * CheckoutResultParams and an ICheckoutResultCallback. The field types accept any object.
     */
    class CheckoutResultJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val input: Any?,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * Needs an array of at least six elements from the first half, since the super call reads
         * element 5.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            input: Any?,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, input, cb, blockOwner, errorOwner,
            `$sdkphonepos$B799b01c8`(stub, tag, input, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Runs once per job instance. Each new job, not each resumption, calls the native second
         * half.
         */
        init {
            `$sdkphonepos$E799b01c8`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        /**
         * Resumption enters here. Whatever this returns other than COROUTINE_SUSPENDED ends the
         * job's coroutine.
         */
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs when CheckoutResultJob is first used, independently of the outer class having
            // been loaded.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(79807637)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B799b01c8`(
                stub: GarnoMexServiceStub,
                tag: String,
                input: Any?,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E799b01c8`(self: Any?, parts: Any?)
        }
    }

    /**
     * Same six stored fields as the other input-carrying checkout jobs. Only the parameter types
     * of the public constructor differ, and those are all Any? except for the stub-typed ones and
     * tag.
     */
    class CheckoutStockJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val input: Any?,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * The tag is a non-null String, so a Kotlin caller cannot pass null for it. The first half
         * receives it before any field is set.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            input: Any?,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, input, cb, blockOwner, errorOwner,
            `$sdkphonepos$B79b730ca`(stub, tag, input, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * The native second half must not be called before SuspendLambda's constructor has
         * finished, which this placement guarantees.
         */
        init {
            `$sdkphonepos$E79b730ca`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Each job class pairs its own load with its own Loader call, so none relies on
            // another job class having been initialized first.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-677944826)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B79b730ca`(
                stub: GarnoMexServiceStub,
                tag: String,
                input: Any?,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E79b730ca`(self: Any?, parts: Any?)
        }
    }

    /**
     * Unlock and lock both store an ICheckoutUpdateCallback in cb, as the update job does, yet
     * each is a separate class with its own native halves.
     */
    class CheckoutUnlockJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val input: Any?,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * Argument order for the first half is stub, tag, input, cb, continuation, blockOwner,
         * errorOwner, which differs from the private constructor's order, where parts comes last
         * and the continuation is absent.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            input: Any?,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, input, cb, blockOwner, errorOwner,
            `$sdkphonepos$B79d35fcc`(stub, tag, input, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * The parts array is passed on as is; the super call only reads elements 1 and 5 and does
         * not change the array.
         */
        init {
            `$sdkphonepos$E79d35fcc`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Loading the library here repeats the outer class's load, and that repeat does not
            // load it again.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-556619475)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B79d35fcc`(
                stub: GarnoMexServiceStub,
                tag: String,
                input: Any?,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E79d35fcc`(self: Any?, parts: Any?)
        }
    }

    /**
     * Carries CheckoutLockParams as an Any? input. The lock job and the unlock job both take a
     * two-field input-plus-callback shape.
     */
    class CheckoutLockJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val input: Any?,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * Needs at least six elements in the returned array, as every job with an input field
         * does.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            input: Any?,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, input, cb, blockOwner, errorOwner,
            `$sdkphonepos$B797ed2c6`(stub, tag, input, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Runs after label and the spilled slots have been zeroed.
         */
        init {
            `$sdkphonepos$E797ed2c6`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        /**
         * Forwards to the native member with the same two arguments, each cast first.
         */
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Constructing CheckoutLockJob runs this before its native first half is called.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(269872076)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B797ed2c6`(
                stub: GarnoMexServiceStub,
                tag: String,
                input: Any?,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E797ed2c6`(self: Any?, parts: Any?)
        }
    }

    /**
     * Fetch jobs have no input, so the first half takes six arguments and the super call reads the
     * completion from element 4. The returned array therefore needs at least five elements.
     */
    class CheckoutFetchJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * The continuation here sits fourth among the first half's arguments, between cb and
         * blockOwner.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, cb, blockOwner, errorOwner,
            `$sdkphonepos$B774a46e8`(stub, tag, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Same ordering rule as the other jobs: keep init after the three field declarations.
         */
        init {
            `$sdkphonepos$E774a46e8`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Constructing CheckoutFetchJob triggers this block before its first native call.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(706409323)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B774a46e8`(
                stub: GarnoMexServiceStub,
                tag: String,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E774a46e8`(self: Any?, parts: Any?)
        }
    }

    /**
     * Callback-only job: the completion comes from element 4 of parts, so the native first half
     * must return at least five elements.
     */
    class InfoJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * stub, blockOwner and errorOwner are all GarnoMexServiceStub, so a mix-up between them is
         * not caught by the compiler.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, cb, blockOwner, errorOwner,
            `$sdkphonepos$B77f360f4`(stub, tag, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Runs after the zeroing of label and the spilled slots.
         */
        init {
            `$sdkphonepos$E77f360f4`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        /**
         * The casts give the usual ClassCastException on a wrong argument type before any native
         * code runs.
         */
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Nested-class initialization is separate from the outer class's, so this block loads
            // the library again for InfoJob.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-535821702)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B77f360f4`(
                stub: GarnoMexServiceStub,
                tag: String,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E77f360f4`(self: Any?, parts: Any?)
        }
    }

    /**
     * Same callback-only layout as InfoJob, with the completion read from element 4 of parts.
     */
    class StatusJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * Builds the parts array from six arguments; the private constructor gets the same five
         * stored values followed by that array.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, cb, blockOwner, errorOwner,
            `$sdkphonepos$B780f8ff6`(stub, tag, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Placed after the field declarations, as in every job class.
         */
        init {
            `$sdkphonepos$E780f8ff6`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs before StatusJob's first native call.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-348841489)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B780f8ff6`(
                stub: GarnoMexServiceStub,
                tag: String,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E780f8ff6`(self: Any?, parts: Any?)
        }
    }

    /**
     * Reset job, in the callback-only layout: it needs at least five elements in parts.
     */
    class ResetJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * cb is typed Any?, so no IResetCallback type check happens when the job is built.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, cb, blockOwner, errorOwner,
            `$sdkphonepos$B754ef8c4`(stub, tag, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * The native second half sees label and the spilled slots already zeroed.
         */
        init {
            `$sdkphonepos$E754ef8c4`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs when ResetJob is first constructed.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1573190165)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B754ef8c4`(
                stub: GarnoMexServiceStub,
                tag: String,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E754ef8c4`(self: Any?, parts: Any?)
        }
    }

    /**
     * Input-carrying layout with the input field named options; the completion is read from
     * element 5, so parts needs at least six elements.
     */
    class OptionsUpdateJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val options: Any?,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * options and cb are both Any?, so passing them in swapped order compiles and is not
         * caught until they are used.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            options: Any?,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, options, cb, blockOwner, errorOwner,
            `$sdkphonepos$B77d811a8`(stub, tag, options, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Must follow the field declarations so that their initializers run first.
         */
        init {
            `$sdkphonepos$E77d811a8`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs before OptionsUpdateJob's first native call.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1753268022)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B77d811a8`(
                stub: GarnoMexServiceStub,
                tag: String,
                options: Any?,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E77d811a8`(self: Any?, parts: Any?)
        }
    }

    /**
     * Input-carrying layout: completion from element 5, with input and cb stored as Any?.
     */
    class UserExistenceJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val input: Any?,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * The first half gets all seven arguments; only its returned array reaches the private
         * constructor's super call.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            input: Any?,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, input, cb, blockOwner, errorOwner,
            `$sdkphonepos$B792a45c0`(stub, tag, input, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Keep this after label and the spilled slots.
         */
        init {
            `$sdkphonepos$E792a45c0`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs when UserExistenceJob is first constructed.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1653620320)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B792a45c0`(
                stub: GarnoMexServiceStub,
                tag: String,
                input: Any?,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E792a45c0`(self: Any?, parts: Any?)
        }
    }

    /**
     * Callback-only layout; the completion comes from element 4 of parts.
     */
    class ThemeJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * Six arguments go to the first half, with the continuation fourth.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, cb, blockOwner, errorOwner,
            `$sdkphonepos$B782bbef8`(stub, tag, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Runs after SuspendLambda's constructor and the zeroing of the fields above.
         */
        init {
            `$sdkphonepos$E782bbef8`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs before ThemeJob's first native call.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(624455185)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B782bbef8`(
                stub: GarnoMexServiceStub,
                tag: String,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E782bbef8`(self: Any?, parts: Any?)
        }
    }

    /**
     * Callback-only layout, needing at least five elements in parts.
     */
    class RecoverJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * cb is stored as Any?, so the IRecoverTerminalCallback type is not checked here.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, cb, blockOwner, errorOwner,
            `$sdkphonepos$B7856057b`(stub, tag, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Placed after the field declarations, as in every job class.
         */
        init {
            `$sdkphonepos$E7856057b`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs when RecoverJob is first constructed.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(2051160883)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B7856057b`(
                stub: GarnoMexServiceStub,
                tag: String,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E7856057b`(self: Any?, parts: Any?)
        }
    }

    /**
     * Input-carrying layout with the input field named params; the completion is read from element
     * 5.
     */
    class SessionTokenJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val params: Any?,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * params and cb are both Any?, so their order must be kept by hand.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            params: Any?,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, params, cb, blockOwner, errorOwner,
            `$sdkphonepos$B779fb3a4`(stub, tag, params, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Keep this after label and the spilled slots.
         */
        init {
            `$sdkphonepos$E779fb3a4`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs before SessionTokenJob's first native call.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1031987033)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B779fb3a4`(
                stub: GarnoMexServiceStub,
                tag: String,
                params: Any?,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E779fb3a4`(self: Any?, parts: Any?)
        }
    }

    /**
     * Callback-only layout, with the completion read from element 4 of parts.
     */
    class LogSubmitJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val cb: Any?,
        private val blockOwner: GarnoMexServiceStub,
        private val errorOwner: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * Six arguments go to the first half, the continuation fourth.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            cb: Any?,
            continuation: Continuation<*>?,
            blockOwner: GarnoMexServiceStub,
            errorOwner: GarnoMexServiceStub
        ) : this(
            stub, tag, cb, blockOwner, errorOwner,
            `$sdkphonepos$B75a385ca`(stub, tag, cb, continuation, blockOwner, errorOwner)
        )

        /**
         * Runs after the field initializers above.
         */
        init {
            `$sdkphonepos$E75a385ca`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs when LogSubmitJob is first constructed.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1784901815)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B75a385ca`(
                stub: GarnoMexServiceStub,
                tag: String,
                cb: Any?,
                continuation: Continuation<*>?,
                blockOwner: GarnoMexServiceStub,
                errorOwner: GarnoMexServiceStub
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E75a385ca`(self: Any?, parts: Any?)
        }
    }

    /**
     * The smallest job: it holds only the stub and takes its completion from element 2 of parts,
     * so the native first half must return at least three elements. It keeps a label but no
     * spilled slots.
     */
    class PreflightAttestationJob private constructor(
        private val stub: GarnoMexServiceStub,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        /**
         * Zeroed before init runs, as in the larger jobs.
         */
        private var label = 0

        /**
         * The first half takes just the stub and the continuation.
         */
        constructor(
            stub: GarnoMexServiceStub,
            continuation: Continuation<*>?
        ) : this(stub, `$sdkphonepos$Bff66092c`(stub, continuation))

        /**
         * Runs after SuspendLambda's constructor and the label initializer.
         */
        init {
            `$sdkphonepos$Eff66092c`(this, parts)
        }

        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        /**
         * Forwards like the other jobs' invoke, after the same two casts.
         */
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs when PreflightAttestationJob is first constructed.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1745083575)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bff66092c`(
                stub: GarnoMexServiceStub,
                continuation: Continuation<*>?
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eff66092c`(self: Any?, parts: Any?)
        }
    }

    /**
     * Job for the single-value launcher. block is a Function2 and onError a Function3, matching
     * the runtime shape of suspend (T) -> Unit and suspend (T, GarnoMexException) -> Unit. The
     * completion is read from element 6, so parts needs at least seven elements.
     */
    class LaunchSimpleJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val block: Function2<*, *, *>,
        private val cb: Any?,
        private val onError: Function3<*, *, *, *>,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[6] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * Arguments reach the first half in the order stub, tag, block, cb, onError, continuation,
         * with the continuation last here, unlike in the operation jobs.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            block: Function2<*, *, *>,
            cb: Any?,
            onError: Function3<*, *, *, *>,
            continuation: Continuation<*>?
        ) : this(
            stub, tag, block, cb, onError,
            `$sdkphonepos$Bef27e815`(stub, tag, block, cb, onError, continuation)
        )

        /**
         * Keep this after label and the spilled slots.
         */
        init {
            `$sdkphonepos$Eef27e815`(this, parts)
        }

        external fun a(value: Any?): Any?
        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        /**
         * Same casts as elsewhere. The stored block and onError are not involved in this
         * forwarding.
         */
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs before LaunchSimpleJob's first native call.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1168052696)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bef27e815`(
                stub: GarnoMexServiceStub,
                tag: String,
                block: Function2<*, *, *>,
                cb: Any?,
                onError: Function3<*, *, *, *>,
                continuation: Continuation<*>?
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eef27e815`(self: Any?, parts: Any?)
        }
    }

    /**
     * Job for the two-value launcher. block is a Function3, the runtime shape of suspend (R, T) ->
     * Unit, and param holds the R value as Any?. The completion is read from element 7, so parts
     * needs at least eight elements.
     */
    class LaunchWithParamsJob private constructor(
        private val stub: GarnoMexServiceStub,
        private val tag: String,
        private val block: Function3<*, *, *, *>,
        private val param: Any?,
        private val cb: Any?,
        private val onError: Function3<*, *, *, *>,
        parts: Array<Any?>
    ) : i_2((parts[1] as Value).i, parts[7] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        private var label = 0
        private var spilledLong = 0L
        private var spilledInt = 0

        /**
         * The first half gets seven arguments, the continuation last; the star-projected function
         * types mean nothing checks the lambdas' parameter types here.
         */
        constructor(
            stub: GarnoMexServiceStub,
            tag: String,
            block: Function3<*, *, *, *>,
            param: Any?,
            cb: Any?,
            onError: Function3<*, *, *, *>,
            continuation: Continuation<*>?
        ) : this(
            stub, tag, block, param, cb, onError,
            `$sdkphonepos$B218ff4c3`(stub, tag, block, param, cb, onError, continuation)
        )

        /**
         * Runs after the field initializers above.
         */
        init {
            `$sdkphonepos$E218ff4c3`(this, parts)
        }

        external fun a(value: Any?): Any?
        external fun a(scope: CoroutineScope, cont: Continuation<in Unit>): Any?
        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
        /**
         * Forwards to the native member after casting both arguments.
         */
        override fun invoke(scope: Any?, completion: Any?): Any? = a(scope as CoroutineScope, completion as Continuation<in Unit>)
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            // Runs when LaunchWithParamsJob is first constructed.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(544586719)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B218ff4c3`(
                stub: GarnoMexServiceStub,
                tag: String,
                block: Function3<*, *, *, *>,
                param: Any?,
                cb: Any?,
                onError: Function3<*, *, *, *>,
                continuation: Continuation<*>?
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E218ff4c3`(self: Any?, parts: Any?)
        }
    }

    // Status callback holding a recover-terminal callback
    
    class RecoverTerminalCallback(
        private val callback: IRecoverTerminalCallback
    ) : IGetStatusCallback.Stub() {
        /**
         * Being an IGetStatusCallback.Stub, this object is a Binder. When it has been handed
         * across a Binder call, a remote onSuccess arrives on a thread of this process's Binder
         * pool, not on the thread that passed it.
         */
        external override fun onSuccess(result: GetStatusResult)
        /**
         * Failure here comes as GetStatusError, a different type from the GarnoMexException the
         * failure overloads above take.
         */
        external override fun onFailure(error: GetStatusError)

        /**
         * This class has its own static initialization, so it loads the library and calls Loader
         * for itself before either callback method can run.
         */
        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(965704570)
            }
        }
    }

    // Continuation states of the private suspending operations
    
    class InfoState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        /**
         * A nested Kotlin class has no implicit outer instance, so the stub is passed in
         * explicitly. ContinuationImpl takes its coroutine context from the continuation it is
         * given, so reading that context fails if null was passed. This state keeps one saved
         * slot.
         */
        private var saved0: Any? = null
        private var result: Any? = null
        private var label = 0

        /**
         * Inside this method the parameter result shadows the result field, so Kotlin code here
         * would need this.result to reach the field. resumeWith calls this method and passes any
         * value other than COROUTINE_SUSPENDED on to the wrapped continuation.
         */
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(129222422)
            }
        }
    }

    /**
     * Keeps four saved slots, the most of any of the sixteen state classes, which match the
     * sixteen private suspend overloads in count.
     */
    class UserExistenceState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var saved2: Any? = null
        private var saved3: Any? = null
        private var result: Any? = null
        private var label = 0

        /**
         * The Result argument carries either the value of the step that just finished or the
         * exception it failed with.
         */
        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-910237202)
            }
        }
    }

    /**
     * Keeps three saved slots, as StatusState and RecoverState do.
     */
    class SessionTokenState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var saved2: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(668768091)
            }
        }
    }

    /**
     * Keeps two saved slots. ContinuationImpl resumes through the dispatcher found in the wrapped
     * continuation's context.
     */
    class CheckoutUnlockState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1603235189)
            }
        }
    }

    /**
     * Keeps one saved slot, like InfoState, ThemeState, ResetState and LogSubmitState.
     */
    class CheckoutFetchState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1233994229)
            }
        }
    }

    /**
     * Three saved slots, plus the result field and label that every state class here declares.
     */
    class StatusState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var saved2: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1203381509)
            }
        }
    }

    /**
     * Two saved slots, the count shared by most checkout-related states and OptionsUpdateState.
     */
    class UpdateState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(181502474)
            }
        }
    }

    /**
     * Two saved slots. The wrapped continuation passed in is the one that finally receives the
     * finished value.
     */
    class CreateState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1080512556)
            }
        }
    }

    /**
     * Three saved slots, more than the one kept by the other callback-only operations' states.
     */
    class RecoverState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var saved2: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-377160413)
            }
        }
    }

    /**
     * One saved slot, the smallest state layout here.
     */
    class ThemeState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1521367577)
            }
        }
    }

    /**
     * Two saved slots, the same layout as LockState and CheckoutResultState.
     */
    class StockJobState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(2108582640)
            }
        }
    }

    /**
     * Two saved slots; the stub is held so that the state can reach the outer instance without an
     * outer reference.
     */
    class LockState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1147865766)
            }
        }
    }

    /**
     * Two saved slots plus result and label.
     */
    class CheckoutResultState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-408099679)
            }
        }
    }

    /**
     * One saved slot, as for the other states with no input.
     */
    class ResetState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-238585739)
            }
        }
    }

    /**
     * Two saved slots, like UpdateState.
     */
    class OptionsUpdateState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var saved1: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-516447642)
            }
        }
    }

    /**
     * One saved slot; it is the last of the sixteen state classes.
     */
    class LogSubmitState(
        private val stub: GarnoMexServiceStub,
        continuation: Continuation<Any?>?
    ) : ContinuationImpl(continuation) {
        private var saved0: Any? = null
        private var result: Any? = null
        private var label = 0

        external override fun invokeSuspend(result: Result<Any?>): Any?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(2090966683)
            }
        }
    }

    /**
     * This init comes last in the class body, so the superclass constructor and every field
     * initializer, including state = 0, have run before the native second half receives this
     * together with the array the first half returned.
     */
    init {
        `$sdkphonepos$E66c79bee`(this, parts)
    }
}
