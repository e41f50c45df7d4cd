@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.calderex.sdkphonepos

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendBlock
import app.garnomex.data.PhoneSdkApi
import app.garnomex.ClientSession
import app.garnomex.flow.RequestLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import message.MessageProtocol
import app.garnomex.model.PosItem
import app.notify.ForegroundNotifier
import app.notify.RestrictionNotifier
import sdkphonepos.Loader
import sdkphonepos.Value
import app.session.InfoHolder
import app.session.TokenSession

/**
 * Service whose logic lives in the native sdkphonepos library.
 */
class TerminalHelperService : Service, Handler.Callback {

    /**
     * No Kotlin line in this class assigns these fields. Reading one before it is set throws
     * UninitializedPropertyAccessException rather than yielding null.
     */
    private lateinit var config: PhoneSdkApi
    private lateinit var exceptionHandler: CoroutineExceptionHandler
    private lateinit var scope: CoroutineScope
    private lateinit var sessionState: ForegroundNotifier
    private lateinit var restrictionNotifier: RestrictionNotifier
    private lateinit var handler: Handler
    private lateinit var messenger: Messenger

    // Each constructor runs one native part before and one after the delegated call.
    constructor() : this(`$sdkphonepos$Bf3beab3c`())

    /**
     * For the no-arg constructor the calls run in this order: Bf3beab3c, Bf11a9822, Bf80e3485, the
     * Service constructor, then Ef80e3485, Ef11a9822, Ef3beab3c. Every B part runs before the
     * object exists, and the E parts run innermost first once it does. Slot 0 of the array must be
     * a PhoneSdkApi and slot 1 a Value whose i becomes the mask. A short array throws
     * ArrayIndexOutOfBoundsException. A null slot throws NullPointerException and a wrong type
     * throws ClassCastException, both before any Service code runs. The marker is always null on
     * this path.
     */
    private constructor(state: Array<Any?>) : this(state[0] as PhoneSdkApi, (state[1] as Value).i, null) {
        // This call gets the same array that supplied the delegated arguments, so anything the B
        // parts left in it is still there.
        `$sdkphonepos$Ef3beab3c`(this, state)
    }

    /**
     * Bf80e3485 receives config before the Service base exists, so it can only return values; it
     * cannot use this.
     */
    constructor(config: PhoneSdkApi) : this(config, `$sdkphonepos$Bf80e3485`(config))

    /**
     * This is the only constructor that calls super(), and every chain ends here. So Ef80e3485 is
     * always the first E part to run, and the only one that sees the instance before an outer E
     * part has touched it.
     */
    private constructor(config: PhoneSdkApi, state: Array<Any?>) : super() {
        `$sdkphonepos$Ef80e3485`(this, state)
    }

    /**
     * The caller's mask and marker go only to Bf11a9822. The config the service is built with is
     * read back from slot 1 of that result, not taken from this argument directly.
     */
    constructor(config: PhoneSdkApi, mask: Int, marker: DefaultConstructorMarker?) :
        this(`$sdkphonepos$Bf11a9822`(config, mask, marker), marker)

    /**
     * Slot 0 is not read on this path, and slot 1 must be a non-null PhoneSdkApi. The marker stops
     * here and is not passed on to the single-argument constructor.
     */
    private constructor(state: Array<Any?>, marker: DefaultConstructorMarker?) : this(state[1] as PhoneSdkApi) {
        `$sdkphonepos$Ef11a9822`(this, state)
    }

    /**
     * This is a suspend function in continuation-passing form: it returns either the result or
     * COROUTINE_SUSPENDED, and a suspended call delivers its Message through continuation. The
     * fill parameter has the same shape as invoke(Bundle, Continuation) on the *BundleJob classes.
     */
    private external fun ClientSession.buildReply(
        code: Int,
        fill: suspend (Bundle) -> Unit,
        continuation: Continuation<in Message>,
    ): Any?

    private external fun ClientSession.replyMessage(continuation: Continuation<in Message>): Any?

    private external fun release()

    /**
     * The block parameter has the suspend () -> Message shape that the *MessageJob classes
     * implement through invoke(Continuation). MessengerJob captures a block, a ClientSession and a
     * Messenger of these same types.
     */
    private external fun respond(message: Message, client: ClientSession, block: suspend () -> Message)

    external fun getConfig(): PhoneSdkApi

    /**
     * Under the Handler.Callback contract, returning true means msg is handled and the Handler
     * skips its own handleMessage. Returning false lets it fall through.
     */
    external override fun handleMessage(msg: Message): Boolean

    /**
     * Returning null refuses the bind. A non-null IBinder is what bound clients communicate with.
     */
    external override fun onBind(intent: Intent?): IBinder?

    external override fun onCreate()

    external override fun onDestroy()

    /**
     * The returned int is the restart mode Android applies if the process is killed, such as
     * START_STICKY or START_NOT_STICKY. The startId identifies this request for stopSelf(int).
     */
    external override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int

    companion object {
        @JvmField
        var instanceCount: Int = 0

        /**
         * These init blocks become part of TerminalHelperService's static initializer. They finish
         * before any constructor can reach the B functions, and before start is called through the
         * companion. Each external call needs the library loaded first, or it throws
         * UnsatisfiedLinkError. Loading the same library again from the same class loader returns
         * without reloading it. COI runs last, after both Loader.l calls.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(157924265)
            // natives of the companion itself
            System.loadLibrary("sdkphonepos")
            Loader.l(680011553)
            `$sdkphonepos$COI`()
        }

        /**
         * Calling this goes through the companion, so the static initializer above has run by the
         * time it executes.
         */
        external fun start(context: Context, force: Boolean)

        @JvmStatic
        private external fun `$sdkphonepos$COI`()

        /**
         * A B function runs before its object exists and can only build the array the delegated
         * call reads. The matching E function gets the finished instance plus that same array.
         */
        @JvmStatic
        private external fun `$sdkphonepos$Bf3beab3c`(): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$Ef3beab3c`(instance: Any?, state: Any?)

        @JvmStatic
        private external fun `$sdkphonepos$Bf80e3485`(config: PhoneSdkApi): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$Ef80e3485`(instance: Any?, state: Any?)

        @JvmStatic
        private external fun `$sdkphonepos$Bf11a9822`(
            config: PhoneSdkApi,
            mask: Int,
            marker: DefaultConstructorMarker?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$Ef11a9822`(instance: Any?, state: Any?)
    }

    /**
     * This job has no captured values. Slot 0 gives the first SuspendBlock argument and slot 2 the
     * continuation, which may be null; slot 1 is not read. The Continuation cast is unchecked
     * under the file-level suppression, so a wrongly typed continuation fails where it is used,
     * not here.
     */
    class InitBundleJob private constructor(state: Array<Any?>) :
        SuspendBlock((state[0] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

        /**
         * This field is declared above the init block, so it is set to 0 before Eb62dc7eb runs.
         * Moving the declaration below init would overwrite whatever that call stores. The same
         * ordering holds for label, bundle and the saved fields in every job class below.
         */
        @JvmField
        internal var label: Int = 0
        private var bundle: Any? = null

        /**
         * Bb62dc7eb sees only the continuation, because the job does not exist yet when it runs.
         */
        constructor(continuation: Continuation<in InitBundleJob>) :
            this(`$sdkphonepos$Bb62dc7eb`(continuation))

        init {
            `$sdkphonepos$Eb62dc7eb`(this, state)
        }

        /**
         * This has the same shape as the fill parameter of buildReply, a suspend (Bundle) -> Unit.
         * It returns COROUTINE_SUSPENDED or a finished result.
         */
        external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        /**
         * This is the untyped Function2 entry. A first argument that is not a Bundle throws
         * ClassCastException, and a null one throws NullPointerException.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            // This nested class has its own static initializer and can be initialized before the
            // outer class. It therefore loads the library itself rather than relying on
            // TerminalHelperService's companion.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1662670131)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bb62dc7eb`(continuation: Continuation<*>): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eb62dc7eb`(instance: Any?, state: Any?)
        }
    }

    /**
     * The layout matches InitBundleJob: slot 0 gives the arity argument, slot 2 the continuation,
     * and slot 1 is unused here.
     */
    class SendBundleJob private constructor(state: Array<Any?>) :
        SuspendBlock((state[0] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

        @JvmField
        internal var label: Int = 0
        private var bundle: Any? = null

        constructor(continuation: Continuation<in SendBundleJob>) :
            this(`$sdkphonepos$Bb63bdf6c`(continuation))

        init {
            `$sdkphonepos$Eb63bdf6c`(this, state)
        }

        external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        /**
         * A non-Bundle or null first argument fails at this cast.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            // The library is loaded here for the same reason as in InitBundleJob: this class may
            // be initialized first.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(495578489)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bb63bdf6c`(continuation: Continuation<*>): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eb63bdf6c`(instance: Any?, state: Any?)
        }
    }

    /**
     * This also has no captured values, and it reads the same slots as InitBundleJob and
     * SendBundleJob.
     */
    class ReceiveBundleJob private constructor(state: Array<Any?>) :
        SuspendBlock((state[0] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

        @JvmField
        internal var label: Int = 0
        private var bundle: Any? = null

        constructor(continuation: Continuation<in ReceiveBundleJob>) :
            this(`$sdkphonepos$Bb649f6ed`(continuation))

        init {
            `$sdkphonepos$Eb649f6ed`(this, state)
        }

        external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        /**
         * A non-Bundle or null first argument fails at this cast.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-79895171)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bb649f6ed`(continuation: Continuation<*>): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eb649f6ed`(instance: Any?, state: Any?)
        }
    }

    /**
     * The service field is assigned before the init block, so E2bdcb0af sees it set. Slot 1 gives
     * the arity argument and slot 2 the continuation; slot 0 is not read.
     */
    class ProcessBundleJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

        @JvmField
        internal var label: Int = 0
        private var bundle: Any? = null

        /**
         * The service already exists when B2bdcb0af runs, so it can be used there even though this
         * job cannot.
         */
        constructor(service: TerminalHelperService, continuation: Continuation<in ProcessBundleJob>) :
            this(service, `$sdkphonepos$B2bdcb0af`(service, continuation))

        init {
            `$sdkphonepos$E2bdcb0af`(this, state)
        }

        external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(952491991)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B2bdcb0af`(
                service: TerminalHelperService,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E2bdcb0af`(instance: Any?, state: Any?)
        }
    }

    /**
     * The position field is stored before E3ca2cfd3 runs. Slot 1 gives the arity argument and slot
     * 2 the continuation.
     */
    class ClientBundleJob private constructor(
        @JvmField internal val position: PosItem,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

        @JvmField
        internal var label: Int = 0
        private var bundle: Any? = null

        constructor(position: PosItem, continuation: Continuation<in ClientBundleJob>) :
            this(position, `$sdkphonepos$B3ca2cfd3`(position, continuation))

        init {
            `$sdkphonepos$E3ca2cfd3`(this, state)
        }

        external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(459047265)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B3ca2cfd3`(position: PosItem, continuation: Continuation<*>): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E3ca2cfd3`(instance: Any?, state: Any?)
        }
    }

    /**
     * This is a Function1 that takes only a continuation, matching the suspend () -> Message block
     * that respond takes. Slot 1 gives the arity argument and slot 3 the continuation. Both
     * service and client are set before E9a41ff88 runs.
     */
    class AuthMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            client: ClientSession,
            continuation: Continuation<in AuthMessageJob>,
        ) : this(service, client, `$sdkphonepos$B9a41ff88`(service, client, continuation))

        init {
            `$sdkphonepos$E9a41ff88`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        /**
         * Any argument that is not a Continuation throws ClassCastException here.
         */
        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class AuthBundleJob private constructor(
            @JvmField internal val authorised: Boolean,
            state: Array<Any?>,
        ) : SuspendBlock((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // AuthBundleJob reads slot 1 for arity and slot 2 for the continuation. The authorised
            // flag is fixed at construction and set before Eaa5b52b5 runs.
            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(authorised: Boolean, continuation: Continuation<in AuthBundleJob>) :
                this(authorised, `$sdkphonepos$Baa5b52b5`(authorised, continuation))

            init {
                `$sdkphonepos$Eaa5b52b5`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                // This class is two levels deep, and it loads the library itself because its
                // initialization does not depend on AuthMessageJob's.
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(1167244782)
                }

                @JvmStatic
                private external fun `$sdkphonepos$Baa5b52b5`(
                    authorised: Boolean,
                    continuation: Continuation<*>,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$Eaa5b52b5`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-344631848)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B9a41ff88`(
                service: TerminalHelperService,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E9a41ff88`(instance: Any?, state: Any?)
        }
    }

    /**
     * Slot 1 gives the arity argument and slot 3 the continuation.
     */
    class PingMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {

        /**
         * This field is declared above init, so it starts as null before E9a501709 runs.
         */
        @JvmField
        internal var savedState: Any? = null

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            client: ClientSession,
            continuation: Continuation<in PingMessageJob>,
        ) : this(service, client, `$sdkphonepos$B9a501709`(service, client, continuation))

        init {
            `$sdkphonepos$E9a501709`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1917758130)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B9a501709`(
                service: TerminalHelperService,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E9a501709`(instance: Any?, state: Any?)
        }
    }

    /**
     * This job has four captured values: slot 1 gives the arity argument and slot 5 the
     * continuation. The retryCount and description values reach Bc828c62b before the job exists.
     * They are stored as fields before Ec828c62b runs.
     */
    class RetryMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val retryCount: Int,
        @JvmField internal val description: String,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[5] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            retryCount: Int,
            description: String,
            client: ClientSession,
            continuation: Continuation<in RetryMessageJob>,
        ) : this(
            service,
            retryCount,
            description,
            client,
            `$sdkphonepos$Bc828c62b`(service, retryCount, description, client, continuation),
        )

        init {
            `$sdkphonepos$Ec828c62b`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class RetryBundleJob private constructor(
            @JvmField internal val retryAllowed: Int,
            @JvmField internal val onItemClick: RequestLoader.Request2,
            state: Array<Any?>,
        ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // RetryBundleJob captures retryAllowed and onItemClick. It reads slot 1 for arity and
            // slot 3 for the continuation.
            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(
                retryAllowed: Int,
                onItemClick: RequestLoader.Request2,
                continuation: Continuation<in RetryBundleJob>,
            ) : this(retryAllowed, onItemClick, `$sdkphonepos$B6de63d16`(retryAllowed, onItemClick, continuation))

            init {
                `$sdkphonepos$E6de63d16`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(-459456797)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B6de63d16`(
                    retryAllowed: Int,
                    onItemClick: RequestLoader.Request2,
                    continuation: Continuation<*>,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E6de63d16`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(136290904)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bc828c62b`(
                service: TerminalHelperService,
                retryCount: Int,
                description: String,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Ec828c62b`(instance: Any?, state: Any?)
        }
    }

    /**
     * Slot 1 gives the arity argument and slot 3 the continuation. The service and client fields
     * are set before E9a6c460b runs.
     */
    class DelayMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            client: ClientSession,
            continuation: Continuation<in DelayMessageJob>,
        ) : this(service, client, `$sdkphonepos$B9a6c460b`(service, client, continuation))

        init {
            `$sdkphonepos$E9a6c460b`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class DelayBundleJob private constructor(
            @JvmField internal val milliseconds: Long,
            state: Array<Any?>,
        ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // This job captures only milliseconds, yet the continuation is read from slot 3, not
            // slot 2. The array from B490e0288 must therefore have at least four slots.
            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(milliseconds: Long, continuation: Continuation<in DelayBundleJob>) :
                this(milliseconds, `$sdkphonepos$B490e0288`(milliseconds, continuation))

            init {
                `$sdkphonepos$E490e0288`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(-1768225311)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B490e0288`(
                    milliseconds: Long,
                    continuation: Continuation<*>,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E490e0288`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1329923791)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B9a6c460b`(
                service: TerminalHelperService,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E9a6c460b`(instance: Any?, state: Any?)
        }
    }

    /**
     * Slot 1 gives the arity argument and slot 5 the continuation. The msTag, activationKey and
     * client values are passed to B72e086cc in this order, which differs from the field order only
     * by the leading service.
     */
    class RegisterMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val msTag: String,
        @JvmField internal val activationKey: String,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[5] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            msTag: String,
            activationKey: String,
            client: ClientSession,
            continuation: Continuation<in RegisterMessageJob>,
        ) : this(
            service,
            msTag,
            activationKey,
            client,
            `$sdkphonepos$B72e086cc`(service, msTag, activationKey, client, continuation),
        )

        init {
            `$sdkphonepos$E72e086cc`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class RegisterBundleJob private constructor(
            @JvmField internal val context: MessageProtocol.MessageFrame,
            state: Array<Any?>,
        ) : SuspendBlock((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // RegisterBundleJob captures one MessageFrame. It reads slot 1 for arity and slot 2
            // for the continuation.
            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(context: MessageProtocol.MessageFrame, continuation: Continuation<in RegisterBundleJob>) :
                this(context, `$sdkphonepos$Bfd764dca`(context, continuation))

            init {
                `$sdkphonepos$Efd764dca`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(675016007)
                }

                @JvmStatic
                private external fun `$sdkphonepos$Bfd764dca`(
                    context: MessageProtocol.MessageFrame,
                    continuation: Continuation<*>,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$Efd764dca`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(510388834)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B72e086cc`(
                service: TerminalHelperService,
                msTag: String,
                activationKey: String,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E72e086cc`(instance: Any?, state: Any?)
        }
    }

    /**
     * Unlike the other *MessageJob classes, this one captures no client. It takes the continuation
     * from slot 2.
     */
    class ConnectMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(service: TerminalHelperService, continuation: Continuation<in ConnectMessageJob>) :
            this(service, `$sdkphonepos$B2c3f5536`(service, continuation))

        init {
            `$sdkphonepos$E2c3f5536`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1005811328)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B2c3f5536`(
                service: TerminalHelperService,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E2c3f5536`(instance: Any?, state: Any?)
        }
    }

    /**
     * Slot 1 gives the arity argument and slot 3 the continuation.
     */
    class SessionMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            client: ClientSession,
            continuation: Continuation<in SessionMessageJob>,
        ) : this(service, client, `$sdkphonepos$B9a968c8e`(service, client, continuation))

        init {
            `$sdkphonepos$E9a968c8e`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class SessionBundleJob private constructor(
            @JvmField internal val service: TerminalHelperService,
            state: Array<Any?>,
        ) : SuspendBlock((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // Both saved fields start as null before E5d4549f4 runs. Slot 1 gives the arity
            // argument and slot 2 the continuation.
            @JvmField
            internal var savedState: Any? = null

            @JvmField
            internal var savedValue: Any? = null

            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(service: TerminalHelperService, continuation: Continuation<in SessionBundleJob>) :
                this(service, `$sdkphonepos$B5d4549f4`(service, continuation))

            init {
                `$sdkphonepos$E5d4549f4`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(34775283)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B5d4549f4`(
                    service: TerminalHelperService,
                    continuation: Continuation<*>,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E5d4549f4`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(3553685)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B9a968c8e`(
                service: TerminalHelperService,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E9a968c8e`(instance: Any?, state: Any?)
        }
    }

    /**
     * Here the description follows the client, and the continuation comes from slot 4.
     */
    class ErrorMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val client: ClientSession,
        @JvmField internal val description: String,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[4] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            client: ClientSession,
            description: String,
            continuation: Continuation<in ErrorMessageJob>,
        ) : this(service, client, description, `$sdkphonepos$B4202dcb7`(service, client, description, continuation))

        init {
            `$sdkphonepos$E4202dcb7`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class ErrorBundleJob private constructor(
            @JvmField internal val description: String,
            @JvmField internal val service: TerminalHelperService,
            state: Array<Any?>,
        ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // ErrorBundleJob takes description before service, the reverse of ErrorMessageJob. It
            // reads slot 1 for arity and slot 3 for the continuation.
            @JvmField
            internal var savedState: Any? = null

            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(
                description: String,
                service: TerminalHelperService,
                continuation: Continuation<in ErrorBundleJob>,
            ) : this(description, service, `$sdkphonepos$B4519465d`(description, service, continuation))

            init {
                `$sdkphonepos$E4519465d`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(395391238)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B4519465d`(
                    description: String,
                    service: TerminalHelperService,
                    continuation: Continuation<*>,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E4519465d`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-153123577)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B4202dcb7`(
                service: TerminalHelperService,
                client: ClientSession,
                description: String,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E4202dcb7`(instance: Any?, state: Any?)
        }
    }

    /**
     * Slot 1 gives the arity argument and slot 3 the continuation.
     */
    class CloseMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            client: ClientSession,
            continuation: Continuation<in CloseMessageJob>,
        ) : this(service, client, `$sdkphonepos$B9ab2bb90`(service, client, continuation))

        init {
            `$sdkphonepos$E9ab2bb90`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class CloseBundleJob private constructor(state: Array<Any?>) :
            SuspendBlock((state[0] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // CloseBundleJob has no captured values: slot 0 gives the arity argument and slot 2
            // the continuation.
            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(continuation: Continuation<in CloseBundleJob>) :
                this(`$sdkphonepos$B518d1e35`(continuation))

            init {
                `$sdkphonepos$E518d1e35`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(1185145994)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B518d1e35`(continuation: Continuation<*>): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E518d1e35`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-32156423)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B9ab2bb90`(
                service: TerminalHelperService,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E9ab2bb90`(instance: Any?, state: Any?)
        }
    }

    /**
     * The authorised flag is fixed per job. Slot 1 gives the arity argument and slot 4 the
     * continuation.
     */
    class StopMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val client: ClientSession,
        @JvmField internal val authorised: Boolean,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[4] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            client: ClientSession,
            authorised: Boolean,
            continuation: Continuation<in StopMessageJob>,
        ) : this(service, client, authorised, `$sdkphonepos$B4cdda069`(service, client, authorised, continuation))

        init {
            `$sdkphonepos$E4cdda069`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class StopBundleJob private constructor(
            @JvmField internal val service: TerminalHelperService,
            @JvmField internal val authorised: Boolean,
            state: Array<Any?>,
        ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // Slot 1 gives the arity argument and slot 3 the continuation. Both service and
            // authorised are set before Ec1830ddd runs.
            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(
                service: TerminalHelperService,
                authorised: Boolean,
                continuation: Continuation<in StopBundleJob>,
            ) : this(service, authorised, `$sdkphonepos$Bc1830ddd`(service, authorised, continuation))

            init {
                `$sdkphonepos$Ec1830ddd`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(-832130574)
                }

                @JvmStatic
                private external fun `$sdkphonepos$Bc1830ddd`(
                    service: TerminalHelperService,
                    authorised: Boolean,
                    continuation: Continuation<*>,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$Ec1830ddd`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(724159248)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B4cdda069`(
                service: TerminalHelperService,
                client: ClientSession,
                authorised: Boolean,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E4cdda069`(instance: Any?, state: Any?)
        }
    }

    /**
     * Slot 1 gives the arity argument and slot 4 the continuation.
     */
    class StatusMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val description: String,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[4] as Continuation<Any?>?), Function1<Any?, Any?> {

        /**
         * This field is declared above init, so it starts as false before E39921bdc runs.
         */
        @JvmField
        internal var savedFlag: Boolean = false

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            description: String,
            client: ClientSession,
            continuation: Continuation<in StatusMessageJob>,
        ) : this(service, description, client, `$sdkphonepos$B39921bdc`(service, description, client, continuation))

        init {
            `$sdkphonepos$E39921bdc`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class StatusBundleJob private constructor(
            @JvmField internal val authorised: Boolean,
            @JvmField internal val description: InfoHolder.StatusInfo,
            state: Array<Any?>,
        ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // Here description is an InfoHolder.StatusInfo, not a String. Slot 1 gives the arity
            // argument and slot 3 the continuation.
            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(
                authorised: Boolean,
                description: InfoHolder.StatusInfo,
                continuation: Continuation<in StatusBundleJob>,
            ) : this(authorised, description, `$sdkphonepos$B56e14b8a`(authorised, description, continuation))

            init {
                `$sdkphonepos$E56e14b8a`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(-1260587309)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B56e14b8a`(
                    authorised: Boolean,
                    description: InfoHolder.StatusInfo,
                    continuation: Continuation<*>,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E56e14b8a`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-430442538)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B39921bdc`(
                service: TerminalHelperService,
                description: String,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E39921bdc`(instance: Any?, state: Any?)
        }
    }

    /**
     * Slot 1 gives the arity argument and slot 4 the continuation. The info and client fields are
     * both set before Eacbfc0bc runs.
     */
    class ResetMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val info: InfoHolder,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[4] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            info: InfoHolder,
            client: ClientSession,
            continuation: Continuation<in ResetMessageJob>,
        ) : this(service, info, client, `$sdkphonepos$Bacbfc0bc`(service, info, client, continuation))

        init {
            `$sdkphonepos$Eacbfc0bc`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        class ResetBundleJob private constructor(
            @JvmField internal val choice: TokenSession.SelectedActor,
            state: Array<Any?>,
        ) : SuspendBlock((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

            // Slot 1 gives the arity argument and slot 2 the continuation.
            @JvmField
            internal var label: Int = 0
            private var bundle: Any? = null

            constructor(choice: TokenSession.SelectedActor, continuation: Continuation<in ResetBundleJob>) :
                this(choice, `$sdkphonepos$B8b630d07`(choice, continuation))

            init {
                `$sdkphonepos$E8b630d07`(this, state)
            }

            external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

            public external override fun invokeSuspend(result: Result<Any?>): Any?

            private companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(545706087)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B8b630d07`(
                    choice: TokenSession.SelectedActor,
                    continuation: Continuation<*>,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E8b630d07`(instance: Any?, state: Any?)
            }
        }

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1860792646)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bacbfc0bc`(
                service: TerminalHelperService,
                info: InfoHolder,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eacbfc0bc`(instance: Any?, state: Any?)
        }
    }

    /**
     * Slot 1 gives the arity argument and slot 3 the continuation.
     */
    class PollMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            client: ClientSession,
            continuation: Continuation<in PollMessageJob>,
        ) : this(service, client, `$sdkphonepos$B9aeb1994`(service, client, continuation))

        init {
            `$sdkphonepos$E9aeb1994`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-776489723)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B9aeb1994`(
                service: TerminalHelperService,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E9aeb1994`(instance: Any?, state: Any?)
        }
    }

    /**
     * Slot 1 gives the arity argument and slot 3 the continuation.
     */
    class QueryMessageJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val client: ClientSession,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            service: TerminalHelperService,
            client: ClientSession,
            continuation: Continuation<in QueryMessageJob>,
        ) : this(service, client, `$sdkphonepos$B9af93115`(service, client, continuation))

        init {
            `$sdkphonepos$E9af93115`(this, state)
        }

        external fun invoke(continuation: Continuation<in Message>): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<in Message>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(432278001)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B9af93115`(
                service: TerminalHelperService,
                client: ClientSession,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E9af93115`(instance: Any?, state: Any?)
        }
    }

    /**
     * Unlike the other bundle jobs, this one has no bundle field, so label is the only field set
     * before Eb7479dff runs. Slot 0 gives the arity argument and slot 2 the continuation.
     */
    class ResultBundleJob private constructor(state: Array<Any?>) :
        SuspendBlock((state[0] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(continuation: Continuation<in ResultBundleJob>) :
            this(`$sdkphonepos$Bb7479dff`(continuation))

        init {
            `$sdkphonepos$Eb7479dff`(this, state)
        }

        external fun invoke(bundle: Bundle, continuation: Continuation<in Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Bundle, p2 as Continuation<in Unit>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1602587799)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bb7479dff`(continuation: Continuation<*>): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eb7479dff`(instance: Any?, state: Any?)
        }
    }

    /**
     * The invoke below takes a CoroutineScope, which is the suspend CoroutineScope.() -> Unit
     * shape that launch accepts. Slot 1 gives the arity argument and slot 3 the continuation.
     */
    class ScopeJob private constructor(
        @JvmField internal val service: TerminalHelperService,
        @JvmField internal val nail: String,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(service: TerminalHelperService, nail: String, continuation: Continuation<in ScopeJob>) :
            this(service, nail, `$sdkphonepos$Be7a6d537`(service, nail, continuation))

        init {
            `$sdkphonepos$Ee7a6d537`(this, state)
        }

        external fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        /**
         * A first argument that is not a CoroutineScope throws ClassCastException.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as CoroutineScope, p2 as Continuation<in Unit>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-568009294)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Be7a6d537`(
                service: TerminalHelperService,
                nail: String,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Ee7a6d537`(instance: Any?, state: Any?)
        }
    }

    /**
     * The block, client and messenger fields are all set before Ee424a23f runs. Slot 1 gives the
     * arity argument and slot 4 the continuation.
     */
    class MessengerJob private constructor(
        @JvmField internal val block: suspend () -> Message,
        @JvmField internal val client: ClientSession,
        @JvmField internal val messenger: Messenger,
        state: Array<Any?>,
    ) : SuspendBlock((state[1] as Value).i, state[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

        @JvmField
        internal var label: Int = 0

        constructor(
            block: suspend () -> Message,
            client: ClientSession,
            messenger: Messenger,
            continuation: Continuation<in MessengerJob>,
        ) : this(block, client, messenger, `$sdkphonepos$Be424a23f`(block, client, messenger, continuation))

        init {
            `$sdkphonepos$Ee424a23f`(this, state)
        }

        external fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        /**
         * A first argument that is not a CoroutineScope throws ClassCastException.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as CoroutineScope, p2 as Continuation<in Unit>)

        public external override fun invokeSuspend(result: Result<Any?>): Any?

        private companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-881268921)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Be424a23f`(
                block: suspend () -> Message,
                client: ClientSession,
                messenger: Messenger,
                continuation: Continuation<*>,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Ee424a23f`(instance: Any?, state: Any?)
        }
    }

    /**
     * This element is stored under the key passed in, and its type allows only
     * CoroutineExceptionHandler.Key. Adding it to a context with plus replaces any handler already
     * there. Exceptions stay in a Deferred for async, so kotlinx.coroutines consults this handler
     * for uncaught ones from launch-style coroutines.
     */
    class ExceptionHandlerElement(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        /**
         * This is called with the context of the coroutine that failed, once for each uncaught
         * exception.
         */
        external override fun handleException(context: CoroutineContext, exception: Throwable)

        private companion object {
            // This class has no B or E constructor parts. The load here exists only so that
            // handleException can be linked.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-994519011)
            }
        }
    }
}
