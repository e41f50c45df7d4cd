@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.calderex.sdkphonepos

import app.tls.ApiClient
import audio.AudioConfig
import benchmark.BenchmarkRunner
import benchmark.BenchmarkTask
import com.calderex.sdkphonepos.aidl.theme.ThemeResult
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import config.ConfigEntry
import config.PermissionList
import core.Command
import core.CommandResponse
import app.session.PosSession
import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendBlock
import frame.FrameEvent
import frame.FrameRequest
import frame.FrameResult
import app.state.PosGate
import gate.RetryMode
import holder.SessionHolder
import java.net.Socket
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import app.garnomex.flow.GarnoMexLoader
import app.garnomex.flow.RequestLoader
import messaging.MessageHub
import bridge.PaymentSdk
import query.CheckResult
import query.DataIdResult
import query.FlagResult
import query.ItemResult
import request.RequestResult
import sdkphonepos.Loader
import sdkphonepos.Value
import app.garnomex.SecurityGate
import settings.AppLanguageSetting
import settings.AppOrientationSetting
import settings.LanguageSetting
import settings.LocationSetting
import settings.OrientationSetting
import settings.SettingsInfo
import theme.ThemeProvider
import app.position.PositionTracker

class GarnoMexSession {

    /**
     * No Kotlin code in this class assigns these fields past their null initializers. Whatever
     * they hold comes from the native step in the constructor. The first fourteen are declared in
     * the same order as the constructor parameters.
     */
    private var paymentSdk: PaymentSdk? = null
    private var posSession: PosSession? = null
    private var posGate: PosGate? = null
    private var sessionHolder: SessionHolder? = null
    private var securityGate: SecurityGate? = null
    private var positionTracker: PositionTracker? = null
    private var requestLoader: RequestLoader? = null
    private var messageHub: MessageHub? = null
    private var garnoMexLoader: GarnoMexLoader? = null
    private var audioConfig: AudioConfig? = null
    private var apiClient: ApiClient? = null
    private var themeLoader: ThemeProvider? = null
    private var benchmarkRunner: BenchmarkRunner? = null
    private var permissionList: PermissionList? = null
    /**
     * job, exceptionHandler, scope and the three mutexes are not constructor parameters, so
     * callers have no way to supply them.
     */
    private var job: CompletableJob? = null
    private var exceptionHandler: CoroutineExceptionHandler? = null
    private var scope: CoroutineScope? = null
    /**
     * kotlinx Mutex is not reentrant. A coroutine that already holds one of these and locks the
     * same one again suspends forever, so work running under a lock must not take that lock a
     * second time. Holding one of the three does not exclude work guarded by either of the others.
     */
    private var sessionMutex: Mutex? = null
    private var flowMutex: Mutex? = null
    private var updateMutex: Mutex? = null

    companion object {
        @JvmField
        var protocolVersion = 8

        /**
         * This runs once, during class initialization, which comes before any constructor or
         * static external call on this class. The library has to be loaded before any external
         * method here is invoked, or that call throws UnsatisfiedLinkError. If loading fails, the
         * error escapes the first use of the class, and every later use fails with
         * NoClassDefFoundError.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1795921880)
        }

        /**
         * This forwards to the private native a(String?). A null input is passed through
         * unchanged, and the result is whatever native code returns for it.
         */
        @JvmStatic
        fun isValidInput(input: String?): Boolean {
            return a(input)
        }

        /**
         * The array this returns is what E stores into the new instance. In the constructor this
         * call is an argument of E, so it always runs first.
         */
        @JvmStatic
        private external fun `$sdkphonepos$B34f0ecc2`(
            paymentSdk: PaymentSdk?,
            posSession: PosSession?,
            posGate: PosGate?,
            sessionHolder: SessionHolder?,
            securityGate: SecurityGate?,
            positionTracker: PositionTracker?,
            requestLoader: RequestLoader?,
            messageHub: MessageHub?,
            garnoMexLoader: GarnoMexLoader?,
            audioConfig: AudioConfig?,
            apiClient: ApiClient?,
            themeLoader: ThemeProvider?,
            benchmarkRunner: BenchmarkRunner?,
            permissionList: PermissionList?,
        ): Array<Any?>

        @JvmStatic
        private fun defaultThemeMapper(): Function1<*, *> = androidx.window.layout.b_2(8)

        /**
         * Takes the target object and the array from the matching B call. Both parameters are
         * typed Any?, so nothing is type-checked on the Kotlin side.
         */
        @JvmStatic
        private external fun `$sdkphonepos$E34f0ecc2`(target: Any?, values: Any?)

        /**
         * These static overloads take the session as an explicit first parameter instead of being
         * called on it. A null session is forwarded to native code unchecked. The single-letter
         * accessors below return the same types as the private fields, and three of them (b, g and
         * i) return Mutex.
         */
        @JvmStatic
        external fun a(session: GarnoMexSession?): PositionTracker?

        @JvmStatic
        external fun a(session: GarnoMexSession?, timeoutMs: Long, callback: Continuation<*>?): Any?

        @JvmStatic
        external fun a(session: GarnoMexSession?, timeoutMs: Long, callback: Continuation<*>?, mask: Int, marker: Any?): Any?

        @JvmStatic
        external fun a(session: GarnoMexSession?, tiles: String?, retry: RetryMode?, flow: Int, callback: Continuation<*>?): Any?

        @JvmStatic
        external fun a(
            session: GarnoMexSession?,
            tiles: String?,
            retry: RetryMode?,
            flow: Int,
            callback: Continuation<*>?,
            mask: Int,
            marker: Any?,
        ): Any?

        @JvmStatic
        external fun a(
            session: GarnoMexSession?,
            tiles: String?,
            keys: String?,
            mask: Boolean,
            path: Boolean,
            callback: Continuation<*>?,
        ): Any?

        @JvmStatic
        external fun a(
            session: GarnoMexSession?,
            tiles: String?,
            keys: String?,
            mask: Boolean,
            path: Boolean,
            callback: Continuation<*>?,
            defaultMask: Int,
            marker: Any?,
        ): Any?

        @JvmStatic
        external fun a(session: GarnoMexSession?, keys: String?, callback: Continuation<*>?): Any?

        @JvmStatic
        external fun a(session: GarnoMexSession?, callback: Continuation<*>?): Any?

        @JvmStatic
        external fun a(
            session: GarnoMexSession?,
            error: Boolean,
            homeMapper: GarnoMexException?,
            callback: Continuation<*>?,
            mask: Int,
            marker: Any?,
        ): Any?

        @JvmStatic
        external fun a(session: GarnoMexSession?, turn: Command?): Deferred<*>?

        @JvmStatic
        private external fun a(input: String?): Boolean

        /**
         * Unlike most static entries in this companion, this overload is private and cannot be
         * called from outside the class.
         */
        @JvmStatic
        private external fun b(session: GarnoMexSession?, callback: Continuation<*>?): Any?

        @JvmStatic
        external fun b(session: GarnoMexSession?): Mutex?

        @JvmStatic
        external fun c(session: GarnoMexSession?): PosGate?

        @JvmStatic
        external fun d(session: GarnoMexSession?): BenchmarkRunner?

        @JvmStatic
        external fun e(session: GarnoMexSession?): GarnoMexLoader?

        @JvmStatic
        external fun f(session: GarnoMexSession?): PosSession?

        @JvmStatic
        external fun g(session: GarnoMexSession?): Mutex?

        @JvmStatic
        external fun h(session: GarnoMexSession?): PaymentSdk?

        @JvmStatic
        external fun i(session: GarnoMexSession?): Mutex?

        @JvmStatic
        external fun j(session: GarnoMexSession?): CoroutineScope?

        @JvmStatic
        external fun k(session: GarnoMexSession?): MessageHub?

        @JvmStatic
        external fun l(session: GarnoMexSession?): CompletableJob?
    }

    /**
     * All fourteen dependencies are nullable and are handed to native code as given, so this
     * constructor rejects none of them, null included. Kotlin runs the null initializers of the
     * fields before this body, so whatever the native store step writes afterwards is not reset to
     * null.
     */
    constructor(
        paymentSdk: PaymentSdk?,
        posSession: PosSession?,
        posGate: PosGate?,
        sessionHolder: SessionHolder?,
        securityGate: SecurityGate?,
        positionTracker: PositionTracker?,
        requestLoader: RequestLoader?,
        messageHub: MessageHub?,
        garnoMexLoader: GarnoMexLoader?,
        audioConfig: AudioConfig?,
        apiClient: ApiClient?,
        themeLoader: ThemeProvider?,
        benchmarkRunner: BenchmarkRunner?,
        permissionList: PermissionList?,
    ) {
        // Native code builds the session state from the dependencies and stores it into the fields.
        `$sdkphonepos$E34f0ecc2`(this, `$sdkphonepos$B34f0ecc2`(
            paymentSdk, posSession, posGate, sessionHolder, securityGate,
            positionTracker, requestLoader, messageHub, garnoMexLoader,
            audioConfig, apiClient, themeLoader, benchmarkRunner, permissionList
        ))
    }

    /**
     * Each external whose last parameter is a Continuation and whose return type is Any? has the
     * JVM shape of a suspend function but is declared as an ordinary one. Kotlin callers cannot
     * call it with suspend syntax. They pass a Continuation themselves and handle the Any? that
     * comes back. The type argument of that Continuation is the only record of the result type,
     * for example Continuation<in FlagResult> for the keys overload.
     */
    private external fun a(timeoutMs: Long, callback: Continuation<in Unit>?): Any?
    private external fun <T> a(state: T, action: Function2<T, Continuation<Unit>, Any?>?, boolean: Continuation<in Unit>?): Any?
    private external fun a(tiles: String?, retry: RetryMode?, flow: Int, callback: Continuation<in DataIdResult>?): Any?
    private external fun a(tiles: String?, keys: String?, mask: Boolean, path: Boolean, callback: Continuation<in CheckResult>?): Any?
    private external fun a(keys: String?, callback: Continuation<in FlagResult>?): Any?
    private external fun a(turn: Command?): Deferred<Unit>?
    private external fun e(): Deferred<Unit>?

    external fun a(): PermissionList?

    external fun a(page: Int, filters: String?, timeoutMs: Continuation<in RequestLoader.Request2>?): Any?
    external fun a(turn: Command.State?, callback: Continuation<in Unit>?): Any?
    external fun a(turn: Command.State?, amount: Boolean, callback: Continuation<in Boolean>?): Any?
    external fun a(request: Command?, callback: Continuation<in Boolean>?): Any?
    external fun a(response: FrameEvent?, callback: Continuation<in Unit>?): Any?
    external fun a(operator: String?, timeoutMs: Command.Type?, callback: Continuation<in MessageHub.Frame>?): Any?
    external fun a(callback: Continuation<in RequestResult>?): Any?

    external fun a(mobile: OrientationSetting?, start: Continuation<in Unit>?): Any?
    external fun a(mobile: LanguageSetting?, start: Continuation<in Unit>?): Any?
    external fun a(mobile: LocationSetting?, start: Continuation<in Unit>?): Any?
    external fun a(mobile: AppLanguageSetting?, start: Continuation<in Unit>?): Any?
    external fun a(mobile: AppOrientationSetting?, start: Continuation<in Unit>?): Any?
    external fun a(error: Boolean, homeMapper: GarnoMexException?, callback: Continuation<in GarnoMexException>?): Any?
    external fun a(isLandscape: Boolean, backToMain: Continuation<in Unit>?): Any?
    external fun a(editor: FrameRequest?): Deferred<FrameResult>?
    external fun b(editValue: Command?, identifier: Continuation<in CommandResponse.Outcome>?): Any?
    external fun b(mobile: String?, start: Continuation<in Unit>?): Any?
    external fun b(callback: Continuation<in Command.State>?): Any?
    external fun b(isDeployed: Boolean, backToMain: Continuation<in Unit>?): Any?
    external fun b(): SessionHolder?
    external fun c(): AudioConfig?

    external fun c(callback: Continuation<in SettingsInfo>?): Any?
    external fun c(mode: Boolean, callback: Continuation<in Unit>?): Any?
    external fun d(callback: Continuation<in ItemResult>?): Any?
    external fun d(isDeployed: Boolean, backToMain: Continuation<in Unit>?): Any?
    external fun d(): Deferred<Unit>?
    external fun e(callback: Continuation<in ThemeResult>?): Any?
    external fun e(isPrint: Boolean, callback: Continuation<in Unit>?): Any?
    external fun f(callback: Continuation<in Boolean>?): Any?
    external fun f()
    external fun g()

    /**
     * ContinuationImpl takes its context from the completion passed here. The unchecked cast lets
     * null through, and reading context on such an instance throws NullPointerException. Every
     * ContinuationImpl subclass in this class is constructed the same way.
     */
    class ConnectStateMachine(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in ConnectStateMachine>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        // @JvmField makes each state field a plain public field with no getter or setter. JNI
        // finds a field by its name and type, so renaming a field or changing its type breaks any
        // native lookup of it, even though Kotlin here never reads it.
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        // A nested class is initialized on its own, not as part of GarnoMexSession, so each one
        // loads the library in its own static init. Repeated loads of the same library name in one
        // class loader are ignored, so these calls never load it a second time.
        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1858504304)
            }
        }

        // This is both external and an override, so native code supplies the whole resume step for
        // this continuation. No Kotlin code in this class reads result or label.
        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    class ShutdownFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in ShutdownFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1787291301)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    /**
     * Ten untyped Any? slots, so any primitive kept in them is boxed. ReadinessFlow, by contrast,
     * has a typed savedInt.
     */
    class RegistrationFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in RegistrationFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var saved2: Any? = null
        @JvmField var saved3: Any? = null
        @JvmField var saved4: Any? = null
        @JvmField var saved5: Any? = null
        @JvmField var saved6: Any? = null
        @JvmField var saved7: Any? = null
        @JvmField var saved8: Any? = null
        @JvmField var saved9: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(2137077190)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    class ReadinessFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in ReadinessFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var saved2: Any? = null
        @JvmField var saved3: Any? = null
        @JvmField var saved4: Any? = null
        @JvmField var saved5: Any? = null
        @JvmField var savedInt: Int = 0
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1639863842)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    class HeartbeatFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in HeartbeatFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var saved2: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1438161460)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    /**
     * The array from B is read by index in the superclass call, before the init block runs.
     * values[1] as Value gives the arity, values[2] the bound receiver, values[3] the owner class,
     * values[4] the name, values[5] the signature and values[6] as Value the flags, and values[0]
     * is not read here. A shorter array throws ArrayIndexOutOfBoundsException and a wrong element
     * type throws ClassCastException, both before E is reached. The class implements Function1, so
     * an arity other than 1 would disagree with invoke.
     */
    class ResponseMapper private constructor(values: Array<Any?>) : FunctionReferenceImpl(
        (values[1] as Value).i,
        values[2],
        values[3] as Class<*>?,
        values[4] as String?,
        values[5] as String?,
        (values[6] as Value).i,
    ), Function1<Any?, Any?> {

        /**
         * Construction order is B(receiver) first, then the superclass constructor reading the
         * array, then the init block passing that same array to E. So E receives an object whose
         * superclass state is already set.
         */
        constructor(receiver: Any?) : this(`$sdkphonepos$Bb4012f71`(receiver))

        init {
            `$sdkphonepos$Eb4012f71`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(266331334)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bb4012f71`(receiver: Any?): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eb4012f71`(target: Any?, values: Any?)
        }

        /**
         * This has the same parameter and return types as the session's a(FrameRequest?). invoke
         * casts its argument to FrameRequest? and calls it, so any other argument type throws
         * ClassCastException in invoke, while null passes the cast.
         */
        external fun a(request: FrameRequest?): Deferred<FrameResult>?

        override fun invoke(p1: Any?): Any? = a(p1 as FrameRequest?)
    }

    /**
     * The SuspendBlock arguments come from values[1] as Value and values[2] as the completion. The
     * index of the completion differs between classes (3 in LoginStateChecker, 4 in
     * ReconnectAttempt and FailureReporter), so the array from B has to be laid out for the class
     * that reads it.
     */
    class ThemeLoader private constructor(
        @JvmField val session: GarnoMexSession?,
        values: Array<Any?>,
    ) : SuspendBlock((values[1] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var label: Int = 0
        @JvmField var argument: Any? = null

        constructor(session: GarnoMexSession?, continuation: Continuation<in ThemeLoader>?) :
            this(session, `$sdkphonepos$B39863f22`(session, continuation))

        init {
            `$sdkphonepos$E39863f22`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1078678722)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B39863f22`(session: GarnoMexSession?, continuation: Continuation<*>?): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E39863f22`(target: Any?, values: Any?)
        }

        external fun a(anObject: ItemResult?, continuation: Continuation<in ItemResult>?): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        /**
         * The casts check only that p1 is an ItemResult and p2 a Continuation. The generic
         * argument of the Continuation is not checked, and nulls pass both casts.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as ItemResult?, p2 as Continuation<ItemResult>?)

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    class TransactionFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in TransactionFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-5398170)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    /**
     * Same six-value layout as ResponseMapper. Here a(Command?) has the types of the session's
     * private a(Command?): Deferred<Unit>?. Equality and hash of a function reference come from
     * its owner, name, signature and bound receiver, so two instances built from separate arrays
     * with those values equal compare equal.
     */
    class DeferredMapper private constructor(values: Array<Any?>) : FunctionReferenceImpl(
        (values[1] as Value).i,
        values[2],
        values[3] as Class<*>?,
        values[4] as String?,
        values[5] as String?,
        (values[6] as Value).i,
    ), Function1<Any?, Any?> {

        constructor(receiver: Any?) : this(`$sdkphonepos$Bb42b75f4`(receiver))

        init {
            `$sdkphonepos$Eb42b75f4`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1623958166)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bb42b75f4`(receiver: Any?): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eb42b75f4`(target: Any?, values: Any?)
        }

        external fun a(p1: Command?): Deferred<Unit>?

        override fun invoke(p1: Any?): Any? = a(p1 as Command?)
    }

    class RetryFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in RetryFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1715537065)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    /**
     * This extends AdaptedFunctionReference rather than FunctionReferenceImpl, with the same
     * layout from values[1] to values[6]. Its a takes only a Continuation, so invoke passes its
     * single argument through as that continuation.
     */
    class DeferredAdapter private constructor(values: Array<Any?>) : AdaptedFunctionReference(
        (values[1] as Value).i,
        values[2],
        values[3] as Class<*>?,
        values[4] as String?,
        values[5] as String?,
        (values[6] as Value).i,
    ), Function1<Any?, Any?> {

        constructor(receiver: Any?) : this(`$sdkphonepos$Bb447a4f6`(receiver))

        init {
            `$sdkphonepos$Eb447a4f6`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1961191260)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bb447a4f6`(receiver: Any?): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eb447a4f6`(target: Any?, values: Any?)
        }

        external fun a(callback: Continuation<in Deferred<Unit>>?): Any?

        override fun invoke(p1: Any?): Any? = a(p1 as Continuation<Deferred<Unit>>?)
    }

    /**
     * A two-argument block taking the CoroutineScope it runs in plus its continuation, which is
     * why it overrides create(value, completion).
     */
    class ReconnectLoop private constructor(
        @JvmField val session: GarnoMexSession?,
        values: Array<Any?>,
    ) : SuspendBlock((values[1] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var savedFlag: Boolean = false
        @JvmField var savedInt: Int = 0
        @JvmField var label: Int = 0

        constructor(session: GarnoMexSession?, continuation: Continuation<in ReconnectLoop>?) :
            this(session, `$sdkphonepos$B39ccb4a7`(session, continuation))

        init {
            `$sdkphonepos$E39ccb4a7`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1019084514)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B39ccb4a7`(session: GarnoMexSession?, continuation: Continuation<*>?): Array<Any?>

            @JvmStatic
            private fun expectedFilter(): Function1<*, *> = androidx.window.layout.b_2(9)

            @JvmStatic
            private external fun `$sdkphonepos$E39ccb4a7`(target: Any?, values: Any?)

            @JvmStatic
            private external fun a(exception: Exception?): Boolean

            /**
             * Forwards to the private native a(Exception?), and null is passed through. It takes
             * Exception, not Throwable, so an Error cannot be given to it.
             */
            @JvmStatic
            fun isExpected(e: Exception?): Boolean {
                return a(e)
            }
        }

        external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<Unit>?)

        external override fun invokeSuspend(result: Result<Any?>): Any?

        class DisconnectResultMapper private constructor(values: Array<Any?>) : FunctionReferenceImpl(
            (values[1] as Value).i,
            values[2],
            values[3] as Class<*>?,
            values[4] as String?,
            values[5] as String?,
            (values[6] as Value).i,
        ), Function1<Any?, Any?> {

            constructor(receiver: Any?) : this(`$sdkphonepos$B6b03e7f4`(receiver))

            init {
                `$sdkphonepos$E6b03e7f4`(this, values)
            }

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(1686815303)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B6b03e7f4`(receiver: Any?): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E6b03e7f4`(target: Any?, values: Any?)
            }

            external fun a(request: FrameRequest?): Deferred<FrameResult>?

            override fun invoke(p1: Any?): Any? = a(p1 as FrameRequest?)
        }

        /**
         * time is a Ref.LongRef, a shared mutable box. A write to time.element made by this block
         * is seen by every other holder of the same Ref. The completion is read from values[3],
         * not values[2].
         */
        class LoginStateChecker private constructor(
            @JvmField val time: Ref.LongRef?,
            @JvmField val task: BenchmarkTask?,
            values: Array<Any?>,
        ) : SuspendBlock((values[1] as Value).i, values[3] as Continuation<Any?>?), Function1<Any?, Any?> {
            @JvmField var label: Int = 0

            constructor(time: Ref.LongRef?, task: BenchmarkTask?, continuation: Continuation<in LoginStateChecker>?) :
                this(time, task, `$sdkphonepos$Bb6bafc79`(time, task, continuation))

            init {
                `$sdkphonepos$Eb6bafc79`(this, values)
            }

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(1199582584)
                }

                @JvmStatic
                private external fun `$sdkphonepos$Bb6bafc79`(
                    time: Ref.LongRef?,
                    task: BenchmarkTask?,
                    continuation: Continuation<*>?,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$Eb6bafc79`(target: Any?, values: Any?)
            }

            external fun a(start: Continuation<in Unit>?): Any?

            external override fun create(completion: Continuation<*>): Continuation<Unit>

            /**
             * This implements Function1 even though the block takes no value of its own, because
             * the only invoke argument is the continuation. That matches create(completion), which
             * has no value parameter.
             */
            override fun invoke(p1: Any?): Any? = a(p1 as Continuation<Unit>?)

            external override fun invokeSuspend(result: Result<Any?>): Any?
        }

        /**
         * hasFlag and time are shared boxes (Ref.BooleanRef and Ref.LongRef), so changes to their
         * element fields made here are seen by the code that passed them in. The completion is
         * values[4].
         */
        class ReconnectAttempt private constructor(
            @JvmField val hasFlag: Ref.BooleanRef?,
            @JvmField val session: GarnoMexSession?,
            @JvmField val time: Ref.LongRef?,
            values: Array<Any?>,
        ) : SuspendBlock((values[1] as Value).i, values[4] as Continuation<Any?>?), Function1<Any?, Any?> {
            @JvmField var label: Int = 0

            constructor(
                hasFlag: Ref.BooleanRef?,
                session: GarnoMexSession?,
                time: Ref.LongRef?,
                continuation: Continuation<in ReconnectAttempt>?,
            ) : this(hasFlag, session, time, `$sdkphonepos$Bab4152e2`(hasFlag, session, time, continuation))

            init {
                `$sdkphonepos$Eab4152e2`(this, values)
            }

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(-1711230457)
                }

                @JvmStatic
                private external fun `$sdkphonepos$Bab4152e2`(
                    hasFlag: Ref.BooleanRef?,
                    session: GarnoMexSession?,
                    time: Ref.LongRef?,
                    continuation: Continuation<*>?,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$Eab4152e2`(target: Any?, values: Any?)
            }

            external fun a(finalConfirmation: Continuation<in Unit>?): Any?

            external override fun create(completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?): Any? = a(p1 as Continuation<Unit>?)

            external override fun invokeSuspend(result: Result<Any?>): Any?

            class ReconnectResultMapper private constructor(values: Array<Any?>) : FunctionReferenceImpl(
                (values[1] as Value).i,
                values[2],
                values[3] as Class<*>?,
                values[4] as String?,
                values[5] as String?,
                (values[6] as Value).i,
            ), Function1<Any?, Any?> {

                constructor(receiver: Any?) : this(`$sdkphonepos$B98a19eb3`(receiver))

                init {
                    `$sdkphonepos$E98a19eb3`(this, values)
                }

                companion object {
                    init {
                        System.loadLibrary("sdkphonepos")
                        Loader.l(-608027986)
                    }

                    @JvmStatic
                    private external fun `$sdkphonepos$B98a19eb3`(receiver: Any?): Array<Any?>

                    @JvmStatic
                    private external fun `$sdkphonepos$E98a19eb3`(target: Any?, values: Any?)
                }

                external fun a(request: FrameRequest?): Deferred<FrameResult>?

                override fun invoke(p1: Any?): Any? = a(p1 as FrameRequest?)
            }

            /**
             * This class captures nothing and reads its first SuspendBlock argument from
             * values[0], not values[1], while the completion is still values[2]. If the layout B
             * returns changes without these reads changing, every cast here is misaligned.
             */
            class HeartbeatRunner private constructor(
                values: Array<Any?>,
            ) : SuspendBlock((values[0] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
                @JvmField var label: Int = 0

                constructor(continuation: Continuation<in HeartbeatRunner>?) :
                    this(`$sdkphonepos$B75688e6a`(continuation))

                init {
                    `$sdkphonepos$E75688e6a`(this, values)
                }

                companion object {
                    init {
                        System.loadLibrary("sdkphonepos")
                        Loader.l(-1863582665)
                    }

                    @JvmStatic
                    private external fun `$sdkphonepos$B75688e6a`(continuation: Continuation<*>?): Array<Any?>

                    @JvmStatic
                    private external fun `$sdkphonepos$E75688e6a`(target: Any?, values: Any?)
                }

                external fun a(socket: Socket?, start: Continuation<in Unit>?): Any?

                external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

                /**
                 * The Socket cast accepts null, and a non-Socket argument throws
                 * ClassCastException before native code runs.
                 */
                override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as Socket?, p2 as Continuation<Unit>?)

                external override fun invokeSuspend(result: Result<Any?>): Any?
            }
        }
    }

    /**
     * Holds no state besides result and label.
     */
    class ExpiryChecker(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in ExpiryChecker>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(2102176644)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    class KeepAliveLoop private constructor(
        @JvmField val session: GarnoMexSession?,
        values: Array<Any?>,
    ) : SuspendBlock((values[1] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var saved2: Any? = null
        @JvmField var label: Int = 0

        constructor(session: GarnoMexSession?, continuation: Continuation<in KeepAliveLoop>?) :
            this(session, `$sdkphonepos$B39e8e3a9`(session, continuation))

        init {
            `$sdkphonepos$E39e8e3a9`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1178679041)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B39e8e3a9`(session: GarnoMexSession?, continuation: Continuation<*>?): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E39e8e3a9`(target: Any?, values: Any?)
        }

        external fun a(objectBuilder: CoroutineScope?, logs: Continuation<in Unit>?): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<Unit>?)

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    class SyncFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in SyncFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var savedLong: Long = 0
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(298968156)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    /**
     * A one-argument block, where the argument is the continuation. Its result arrives as a
     * Boolean through that continuation.
     */
    class StatusPoller private constructor(
        @JvmField val session: GarnoMexSession?,
        values: Array<Any?>,
    ) : SuspendBlock((values[1] as Value).i, values[2] as Continuation<Any?>?), Function1<Any?, Any?> {
        @JvmField var label: Int = 0

        constructor(session: GarnoMexSession?, continuation: Continuation<in StatusPoller>?) :
            this(session, `$sdkphonepos$B3a0512ab`(session, continuation))

        init {
            `$sdkphonepos$E3a0512ab`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(959322149)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B3a0512ab`(session: GarnoMexSession?, continuation: Continuation<*>?): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E3a0512ab`(target: Any?, values: Any?)
        }

        external fun a(p1: Continuation<in Boolean>?): Any?

        external override fun create(completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?): Any? = a(p1 as Continuation<Boolean>?)

        external override fun invokeSuspend(result: Result<Any?>): Any?

        class SocketWriter private constructor(
            @JvmField val session: GarnoMexSession?,
            values: Array<Any?>,
        ) : SuspendBlock((values[1] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
            @JvmField var label: Int = 0
            @JvmField var argument: Any? = null

            constructor(session: GarnoMexSession?, continuation: Continuation<in SocketWriter>?) :
                this(session, `$sdkphonepos$Bc413cd28`(session, continuation))

            init {
                `$sdkphonepos$Ec413cd28`(this, values)
            }

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(-889079274)
                }

                @JvmStatic
                private external fun `$sdkphonepos$Bc413cd28`(session: GarnoMexSession?, continuation: Continuation<*>?): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$Ec413cd28`(target: Any?, values: Any?)
            }

            external fun a(socket: Socket?, continuation: Continuation<in Unit>?): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as Socket?, p2 as Continuation<Unit>?)

            external override fun invokeSuspend(result: Result<Any?>): Any?
        }
    }

    /**
     * This captures both session and token, and reads the completion from values[3].
     */
    class ErrorRecoveryFlow private constructor(
        @JvmField val session: GarnoMexSession?,
        @JvmField val token: Command?,
        values: Array<Any?>,
    ) : SuspendBlock((values[1] as Value).i, values[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var saved2: Any? = null
        @JvmField var saved3: Any? = null
        @JvmField var saved4: Any? = null
        @JvmField var saved5: Any? = null
        @JvmField var label: Int = 0
        private var argument: Any? = null

        constructor(session: GarnoMexSession?, token: Command?, continuation: Continuation<in ErrorRecoveryFlow>?) :
            this(session, token, `$sdkphonepos$B85b62e11`(session, token, continuation))

        init {
            `$sdkphonepos$E85b62e11`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(636422439)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B85b62e11`(
                session: GarnoMexSession?,
                token: Command?,
                continuation: Continuation<*>?,
            ): Array<Any?>

            @JvmStatic
            private fun cancellationFilter(): Function1<*, *> = androidx.window.layout.b_2(10)

            @JvmStatic
            private external fun `$sdkphonepos$E85b62e11`(target: Any?, values: Any?)

            @JvmStatic
            private external fun a(exception: Exception?): Boolean

            /**
             * Forwards to the private native a(Exception?) in the same way as
             * ReconnectLoop.isExpected, with null passed through.
             */
            @JvmStatic
            fun isCancellation(e: Exception?): Boolean {
                return a(e)
            }
        }

        external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<Unit>?)

        external override fun invokeSuspend(result: Result<Any?>): Any?

        class RecoveryWaiter private constructor(
            @JvmField val time: Ref.LongRef?,
            @JvmField val task: BenchmarkTask?,
            values: Array<Any?>,
        ) : SuspendBlock((values[1] as Value).i, values[3] as Continuation<Any?>?), Function1<Any?, Any?> {
            @JvmField var label: Int = 0

            constructor(time: Ref.LongRef?, task: BenchmarkTask?, continuation: Continuation<in RecoveryWaiter>?) :
                this(time, task, `$sdkphonepos$Bbf2c0d3d`(time, task, continuation))

            init {
                `$sdkphonepos$Ebf2c0d3d`(this, values)
            }

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(713797734)
                }

                @JvmStatic
                private external fun `$sdkphonepos$Bbf2c0d3d`(
                    time: Ref.LongRef?,
                    task: BenchmarkTask?,
                    continuation: Continuation<*>?,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$Ebf2c0d3d`(target: Any?, values: Any?)
            }

            external fun a(retriqual: Continuation<in Unit>?): Any?

            external override fun create(completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?): Any? = a(p1 as Continuation<Unit>?)

            external override fun invokeSuspend(result: Result<Any?>): Any?
        }

        class RecoveryRetryLoop private constructor(
            @JvmField val session: GarnoMexSession?,
            @JvmField val time: Ref.LongRef?,
            values: Array<Any?>,
        ) : SuspendBlock((values[1] as Value).i, values[3] as Continuation<Any?>?), Function1<Any?, Any?> {
            @JvmField var label: Int = 0

            constructor(session: GarnoMexSession?, time: Ref.LongRef?, continuation: Continuation<in RecoveryRetryLoop>?) :
                this(session, time, `$sdkphonepos$B32208e01`(session, time, continuation))

            init {
                `$sdkphonepos$E32208e01`(this, values)
            }

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(-1938504580)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B32208e01`(
                    session: GarnoMexSession?,
                    time: Ref.LongRef?,
                    continuation: Continuation<*>?,
                ): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E32208e01`(target: Any?, values: Any?)
            }

            external fun a(start: Continuation<in Unit>?): Any?

            external override fun create(completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?): Any? = a(p1 as Continuation<Unit>?)

            external override fun invokeSuspend(result: Result<Any?>): Any?

            class RecoveryResultMapper private constructor(values: Array<Any?>) : FunctionReferenceImpl(
                (values[1] as Value).i,
                values[2],
                values[3] as Class<*>?,
                values[4] as String?,
                values[5] as String?,
                (values[6] as Value).i,
            ), Function1<Any?, Any?> {

                constructor(receiver: Any?) : this(`$sdkphonepos$B49118e77`(receiver))

                init {
                    `$sdkphonepos$E49118e77`(this, values)
                }

                companion object {
                    init {
                        System.loadLibrary("sdkphonepos")
                        Loader.l(-1039662063)
                    }

                    @JvmStatic
                    private external fun `$sdkphonepos$B49118e77`(receiver: Any?): Array<Any?>

                    @JvmStatic
                    private external fun `$sdkphonepos$E49118e77`(target: Any?, values: Any?)
                }

                external fun a(f: FrameRequest?): Deferred<FrameResult>?

                override fun invoke(p1: Any?): Any? = a(p1 as FrameRequest?)
            }
        }
    }

    /**
     * dropped may be null. showNotification is a primitive Boolean passed through B as is, and the
     * completion is values[4]. The block delivers a GarnoMexException through its continuation.
     */
    class FailureReporter private constructor(
        @JvmField val dropped: GarnoMexException?,
        @JvmField val session: GarnoMexSession?,
        @JvmField val showNotification: Boolean,
        values: Array<Any?>,
    ) : SuspendBlock((values[1] as Value).i, values[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var saved2: Any? = null
        @JvmField var saved3: Any? = null
        @JvmField var savedFlag: Boolean = false
        @JvmField var label: Int = 0

        constructor(
            dropped: GarnoMexException?,
            session: GarnoMexSession?,
            showNotification: Boolean,
            continuation: Continuation<in FailureReporter>?,
        ) : this(dropped, session, showNotification, `$sdkphonepos$B4547e0fe`(dropped, session, showNotification, continuation))

        init {
            `$sdkphonepos$E4547e0fe`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1869945583)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B4547e0fe`(
                dropped: GarnoMexException?,
                session: GarnoMexSession?,
                showNotification: Boolean,
                continuation: Continuation<*>?,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E4547e0fe`(target: Any?, values: Any?)
        }

        external fun a(callback: CoroutineScope?, mapper: Continuation<in GarnoMexException>?): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<GarnoMexException>?)

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    class ThemeSyncLoop private constructor(
        @JvmField val session: GarnoMexSession?,
        values: Array<Any?>,
    ) : SuspendBlock((values[1] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        @JvmField var label: Int = 0

        constructor(session: GarnoMexSession?, continuation: Continuation<in ThemeSyncLoop>?) :
            this(session, `$sdkphonepos$B3a2f592e`(session, continuation))

        init {
            `$sdkphonepos$E3a2f592e`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1954594333)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B3a2f592e`(session: GarnoMexSession?, continuation: Continuation<*>?): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E3a2f592e`(target: Any?, values: Any?)
        }

        external fun a(objectBuilder: CoroutineScope?, logs: Continuation<in Unit>?): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<Unit>?)

        external override fun invokeSuspend(result: Result<Any?>): Any?

        class ThemeFetcher private constructor(
            @JvmField val session: GarnoMexSession?,
            values: Array<Any?>,
        ) : SuspendBlock((values[1] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
            @JvmField var label: Int = 0

            constructor(session: GarnoMexSession?, continuation: Continuation<in ThemeFetcher>?) :
                this(session, `$sdkphonepos$B62c67eeb`(session, continuation))

            init {
                `$sdkphonepos$E62c67eeb`(this, values)
            }

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(1376897091)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B62c67eeb`(session: GarnoMexSession?, continuation: Continuation<*>?): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E62c67eeb`(target: Any?, values: Any?)
            }

            // The result type, ConfigEntry, is also the input type of the nested
            // ThemeResponseParser.
            external fun a(robot: CoroutineScope?, continuation: Continuation<in ConfigEntry>?): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<ConfigEntry>?)

            external override fun invokeSuspend(result: Result<Any?>): Any?

            class ThemeResponseParser private constructor(
                values: Array<Any?>,
            ) : SuspendBlock((values[0] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
                // Like HeartbeatRunner, this class captures nothing and reads values[0] and
                // values[2] instead of values[1] and values[2].
                @JvmField var label: Int = 0
                @JvmField var argument: Any? = null

                constructor(continuation: Continuation<in ThemeResponseParser>?) :
                    this(`$sdkphonepos$B196d096e`(continuation))

                init {
                    `$sdkphonepos$E196d096e`(this, values)
                }

                companion object {
                    init {
                        System.loadLibrary("sdkphonepos")
                        Loader.l(805658429)
                    }

                    @JvmStatic
                    private external fun `$sdkphonepos$B196d096e`(continuation: Continuation<*>?): Array<Any?>

                    @JvmStatic
                    private external fun `$sdkphonepos$E196d096e`(target: Any?, values: Any?)
                }

                external fun a(entry: ConfigEntry?, operateButtonState: Continuation<in Boolean>?): Any?

                external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

                override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as ConfigEntry?, p2 as Continuation<Boolean>?)

                external override fun invokeSuspend(result: Result<Any?>): Any?
            }
        }
    }

    class PairingFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in PairingFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1805495036)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    class LogoutFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in LogoutFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var saved2: Any? = null
        @JvmField var saved3: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1468283734)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    /**
     * The constructor parameter is typed CoroutineExceptionHandler.Key, whose only value is that
     * key object. So this element is always registered as the context's exception handler, and
     * context[CoroutineExceptionHandler] returns it.
     */
    class ExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(2028032158)
            }
        }

        /**
         * kotlinx.coroutines calls this only for exceptions nothing else handles, such as a
         * failure in a root coroutine started with launch. Failures from async stay in the
         * Deferred and do not reach this method.
         */
        external override fun handleException(context: CoroutineContext, exception: Throwable)
    }

    /**
     * This captures session and request, reads the completion from values[3], and delivers a
     * FrameResult through its continuation.
     */
    class CommandDispatcher private constructor(
        @JvmField val session: GarnoMexSession?,
        @JvmField val request: FrameRequest?,
        values: Array<Any?>,
    ) : SuspendBlock((values[1] as Value).i, values[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var saved2: Any? = null
        @JvmField var saved3: Any? = null
        @JvmField var saved4: Any? = null
        @JvmField var label: Int = 0

        constructor(session: GarnoMexSession?, request: FrameRequest?, continuation: Continuation<in CommandDispatcher>?) :
            this(session, request, `$sdkphonepos$B88303938`(session, request, continuation))

        init {
            `$sdkphonepos$E88303938`(this, values)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1622221566)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B88303938`(
                session: GarnoMexSession?,
                request: FrameRequest?,
                continuation: Continuation<*>?,
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E88303938`(target: Any?, values: Any?)
        }

        external fun a(objectBuilder: CoroutineScope?, start: Continuation<in FrameResult>?): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<FrameResult>?)

        external override fun invokeSuspend(result: Result<Any?>): Any?

        class CommandRunner private constructor(
            @JvmField val session: GarnoMexSession?,
            values: Array<Any?>,
        ) : SuspendBlock((values[1] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
            @JvmField var label: Int = 0

            constructor(session: GarnoMexSession?, continuation: Continuation<in CommandRunner>?) :
                this(session, `$sdkphonepos$B365f6bef`(session, continuation))

            init {
                `$sdkphonepos$E365f6bef`(this, values)
            }

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(-1527741896)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B365f6bef`(session: GarnoMexSession?, continuation: Continuation<*>?): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E365f6bef`(target: Any?, values: Any?)
            }

            external fun a(objectBuilder: CoroutineScope?, logs: Continuation<in Unit>?): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<Unit>?)

            external override fun invokeSuspend(result: Result<Any?>): Any?
        }

        class CommandCanceller private constructor(
            @JvmField val session: GarnoMexSession?,
            values: Array<Any?>,
        ) : SuspendBlock((values[1] as Value).i, values[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
            @JvmField var label: Int = 0

            constructor(session: GarnoMexSession?, continuation: Continuation<in CommandCanceller>?) :
                this(session, `$sdkphonepos$B366d8370`(session, continuation))

            init {
                `$sdkphonepos$E366d8370`(this, values)
            }

            companion object {
                init {
                    System.loadLibrary("sdkphonepos")
                    Loader.l(1129747181)
                }

                @JvmStatic
                private external fun `$sdkphonepos$B366d8370`(session: GarnoMexSession?, continuation: Continuation<*>?): Array<Any?>

                @JvmStatic
                private external fun `$sdkphonepos$E366d8370`(target: Any?, values: Any?)
            }

            external fun a(objectBuilder: CoroutineScope?, logs: Continuation<in Unit>?): Any?

            external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

            override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<Unit>?)

            external override fun invokeSuspend(result: Result<Any?>): Any?
        }
    }

    class UnpairingFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in UnpairingFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1218179339)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }

    class StartupFlow(
        @JvmField val session: GarnoMexSession?,
        continuation: Continuation<in StartupFlow>?,
    ) : ContinuationImpl(continuation as Continuation<Any?>?) {
        @JvmField var saved0: Any? = null
        @JvmField var saved1: Any? = null
        @JvmField var result: Any? = null
        @JvmField var label: Int = 0

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(422963698)
            }
        }

        external override fun invokeSuspend(result: Result<Any?>): Any?
    }
}
