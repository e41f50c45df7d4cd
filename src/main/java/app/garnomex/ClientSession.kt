// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.garnomex

import android.content.Context
import app.crypto.DeviceConfig
import app.crypto.SkbCryptoClient
import com.calderex.sdkphonepos.securitycheck.SecurityCheck
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import rest.models.AppIncidentReportAction
import rest.models.AppIncidentReportReason
import sdkphonepos.Loader
import sdkphonepos.Value

/**
 * Resumable frame tied to a ClientSession. When a suspend call parks, the Kotlin runtime later
 * calls resumeWith on this same object, and resumeWith runs invokeSuspend with the outcome. If
 * invokeSuspend returns COROUTINE_SUSPENDED, the frame waits again. Any other value is handed to
 * completion. Because the same object is re-entered each time, its public fields outlive every
 * suspension, which plain locals of the call would not.
 */
class AttemptContinuation(
    private val outer: ClientSession,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Starts as null. With Any? as its type, null or any object fits here, so code that reads the
     * field must cast and check before using it.
     */
    var stage: Any? = null
    var request: Any? = null
    var token: Any? = null
    var result: Any? = null
    /**
     * A primitive long starting at 0, so a read before anything stores to it yields 0 rather than
     * failing.
     */
    var startTime: Long = 0
    var session: Any? = null
    /**
     * Starts at 0 for each new frame. As a field of the frame, its value persists from one
     * resumption of the same call to the next.
     */
    var attempt: Int = 0

    /**
     * The state-machine body comes from the native library. It receives the last suspension's
     * outcome as a Result, which holds either a value or a failure. The override widens the base
     * method's protected visibility to public, so callers could invoke it directly and bypass
     * resumeWith's completion handling.
     */
    public external override fun invokeSuspend(res: Result<Any?>): Any?

    companion object {
        // A companion init block compiles into the enclosing class's static initializer. It
        // therefore runs before the first instance exists and before any native method of the
        // class can be reached. A native method invoked without its library loaded fails with
        // UnsatisfiedLinkError.
        init {
            System.loadLibrary("sdkphonepos")
            // Runs only if the load above succeeded. If loadLibrary throws, class initialization
            // fails with ExceptionInInitializerError, and every later use of the class throws
            // NoClassDefFoundError.
            Loader.l(831470182)
        }
    }
}

// The native code supplies the arity and completion for the base class and then binds its state.
class CheckStartLambda private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Continuation<Boolean>, Any?> {
    /**
     * Declared above the init block, so its 0 is stored before bindLambda runs. Kotlin executes
     * property initializers and init blocks in source order. Moving this line below the init block
     * would make the 0 overwrite anything bindLambda placed here.
     */
    var step: Int = 0

    /**
     * The only non-private way to build one. initLambda produces the state array first. The
     * private constructor then reads element 1 and element 2 for the superclass call and passes
     * the whole array to bindLambda. The array needs at least three elements, element 1 must be a
     * Value, and element 2 must be null or a Continuation; otherwise construction throws.
     */
    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    /**
     * Runs after the superclass constructor and the step initializer. The array bound here is the
     * very one the superclass arguments came from, so both see one snapshot.
     */
    init {
        bindLambda(this, state)
    }

    /**
     * invoke forwards here, so calling this object as a suspend () -> Boolean lands in native code
     * together with the caller's continuation. It follows the raw suspend convention: it returns
     * either the result or COROUTINE_SUSPENDED.
     */
    @JvmName("a")
    external fun runStep(p: Continuation<Boolean>): Any?

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    /**
     * Re-entered through resumeWith after each suspension of the lambda body, receiving the
     * outcome of the call it was waiting on.
     */
    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(p: Continuation<Boolean>): Any? = runStep(p)

    /**
     * Both helpers are static, with fixed JVM names, and the native library binds to them by name
     * and signature. Renaming one or changing a parameter type breaks that link, and the break
     * surfaces as UnsatisfiedLinkError.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0c2148e3")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0c2148e3")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        // Invoking a static method triggers class initialization. This therefore runs before the
        // secondary constructor's call to initLambda can reach native code.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1967193207)
        }
    }
}

/**
 * A second frame of the same kind as AttemptContinuation, tied to a ClientSession. It holds only
 * four slots and has no result, session or startTime field.
 */
class CheckStepContinuation(
    private val outer: ClientSession,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var stage: Any? = null
    var request: Any? = null
    var token: Any? = null
    /**
     * Kept on the frame, so a count stored before a suspension is still there when invokeSuspend
     * is re-entered.
     */
    var attempt: Int = 0

    /**
     * Native body. Whatever it returns other than COROUTINE_SUSPENDED completes this frame's
     * completion.
     */
    public external override fun invokeSuspend(res: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-285977502)
        }
    }
}

/**
 * Same construction as CheckStartLambda: a suspend () -> Boolean whose body is native. Its helpers
 * carry their own JVM names, so the two classes never share native entry points.
 */
class CheckCompleteLambda private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Continuation<Boolean>, Any?> {
    /**
     * Must stay above the init block for the same source-order reason as in CheckStartLambda.
     */
    var step: Int = 0

    /**
     * Needs initLambda to return an array of at least three elements, with a Value in element 1.
     */
    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    init {
        bindLambda(this, state)
    }

    /**
     * JVM name a. invoke is its only Kotlin caller.
     */
    @JvmName("a")
    external fun runStep(p: Continuation<Boolean>): Any?

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    /**
     * Re-entered by resumeWith with each awaited outcome.
     */
    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(p: Continuation<Boolean>): Any? = runStep(p)

    /**
     * The suffix shared by this class's two helper names pairs them with each other, and it
     * differs from every other class's suffix.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0c3d77e5")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0c3d77e5")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        // Loads the library before any helper above can be called.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(231899797)
        }
    }
}

/**
 * Frame with five slots. startTime is declared Long, so it is stored as a primitive rather than a
 * boxed object, unlike the four Any? and Int slots beside it.
 */
class ResumeContinuation(
    private val outer: ClientSession,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var stage: Any? = null
    var request: Any? = null
    /**
     * Reads 0 until something stores to it.
     */
    var startTime: Long = 0
    var token: Any? = null
    var attempt: Int = 0

    /**
     * Native state machine for this frame.
     */
    public external override fun invokeSuspend(res: Result<Any?>): Any?

    companion object {
        // Runs once per class load, not once per frame.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1487342874)
        }
    }
}

/**
 * Another suspend () -> Boolean with a native body, built through the same
 * initLambda-then-bindLambda path.
 */
class CleanupLambda private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Continuation<Boolean>, Any?> {
    /**
     * Its position before the init block keeps bindLambda's writes from being overwritten.
     */
    var step: Int = 0

    /**
     * Throws ClassCastException if element 1 of the returned array is not a Value.
     */
    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    init {
        bindLambda(this, state)
    }

    /**
     * Returns a Boolean result or COROUTINE_SUSPENDED, as the Function1 suspend convention
     * requires.
     */
    @JvmName("a")
    external fun runStep(p: Continuation<Boolean>): Any?

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(p: Continuation<Boolean>): Any? = runStep(p)

    /**
     * Helper names unique to this class, so each links to its own native symbols.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0c67be68")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0c67be68")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        // Static initializer, run before the first instance or helper call.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-758695015)
        }
    }
}

/**
 * Suspend () -> Boolean with a native body. It can be passed wherever ClientSession's private
 * methods expect a check.
 */
class ValidateLambda private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Continuation<Boolean>, Any?> {
    /**
     * Initialized to 0 ahead of the binding step.
     */
    var step: Int = 0

    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    init {
        bindLambda(this, state)
    }

    /**
     * invoke delegates here with the caller's continuation.
     */
    @JvmName("a")
    external fun runStep(p: Continuation<Boolean>): Any?

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(p: Continuation<Boolean>): Any? = runStep(p)

    /**
     * Static, fixed-name native helpers. Renaming either one breaks native linkage.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0ca01c6c")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0ca01c6c")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-627787775)
        }
    }
}

/**
 * Same suspend () -> Boolean layout. Only its native helpers and initializer argument set it apart
 * from its siblings.
 */
class FlushLambda private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Continuation<Boolean>, Any?> {
    /**
     * Ordered before the init block, like every step counter in this group.
     */
    var step: Int = 0

    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    init {
        bindLambda(this, state)
    }

    /**
     * Entry for invoke; it may suspend by returning COROUTINE_SUSPENDED.
     */
    @JvmName("a")
    external fun runStep(p: Continuation<Boolean>): Any?

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(p: Continuation<Boolean>): Any? = runStep(p)

    /**
     * Fixed JVM names tie these helpers to this class alone.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0c83ed6a")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0c83ed6a")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1027422809)
        }
    }
}

/**
 * Suspend () -> Boolean lambda built in two stages: native state creation, then native binding.
 */
class ReleaseLambda private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Continuation<Boolean>, Any?> {
    var step: Int = 0

    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    init {
        bindLambda(this, state)
    }

    /**
     * invoke's target; it receives the continuation that will get the Boolean.
     */
    @JvmName("a")
    external fun runStep(p: Continuation<Boolean>): Any?

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(p: Continuation<Boolean>): Any? = runStep(p)

    /**
     * Changing a parameter type here alters the JNI signature and breaks the binding.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0c9204eb")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0c9204eb")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1008510438)
        }
    }
}

/**
 * Suspend () -> Boolean lambda with a native body. Its shape matches the check parameter of
 * ClientSession's attempt methods.
 */
class ExpireLambda private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Continuation<Boolean>, Any?> {
    /**
     * Set to 0 before bindLambda runs.
     */
    var step: Int = 0

    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    init {
        bindLambda(this, state)
    }

    /**
     * Called through invoke with the caller's continuation.
     */
    @JvmName("a")
    external fun runStep(p: Continuation<Boolean>): Any?

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(p: Continuation<Boolean>): Any? = runStep(p)

    /**
     * Static helpers whose JVM names are unique to this class.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0cae33ed")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0cae33ed")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(339001997)
        }
    }
}

/**
 * Last of the Boolean-returning lambdas, built exactly like the others.
 */
class ResetLambda private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Continuation<Boolean>, Any?> {
    /**
     * Must precede the init block for the same source-order reason.
     */
    var step: Int = 0

    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    init {
        bindLambda(this, state)
    }

    /**
     * invoke forwards here unchanged.
     */
    @JvmName("a")
    external fun runStep(p: Continuation<Boolean>): Any?

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(p: Continuation<Boolean>): Any? = runStep(p)

    /**
     * Its own pair of fixed-name native helpers.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0cbc4b6e")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0cbc4b6e")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1222609447)
        }
    }
}

/**
 * Suspend lambda with a CoroutineScope receiver, which is the shape of a suspend CoroutineScope.()
 * -> Unit block that launch, async or withContext accept. Five fields keep values across its
 * suspensions. Its five step classes are nested rather than inner, so they hold no reference to a
 * SessionScope and can reach only the ClientSession passed to them.
 */
class SessionScope private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var stage: Any? = null
    var session: Any? = null
    var startTime: Long = 0
    var attempt: Int = 0
    /**
     * Private, so Kotlin outside SessionScope can neither read nor set it. Only this class's own
     * members, its native ones included, can.
     */
    private var pending: Any? = null

    /**
     * Same build path as the Boolean lambdas: initLambda's array feeds the superclass call and
     * then bindLambda.
     */
    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    init {
        bindLambda(this, state)
    }

    /**
     * Target of invoke. It receives the receiver scope and the caller's continuation and returns a
     * result or COROUTINE_SUSPENDED.
     */
    @JvmName("a")
    external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * Re-entered through resumeWith after each suspension of the block.
     */
    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

    /**
     * These helpers carry names unique to SessionScope and do not collide with those of its nested
     * steps.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0c4b8f66")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0c4b8f66")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        // Runs before any SessionScope is constructed.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1574284562)
        }
    }

    /**
     * A nested step with the same CoroutineScope-receiver shape as its host. It keeps only a step
     * counter, so anything else it uses must come through outer or its state array.
     */
    class SessionStartStep private constructor(
        private val outer: ClientSession,
        state: Array<Any?>
    ) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
        /**
         * Declared ahead of the init block, so bindLambda's writes survive.
         */
        var step: Int = 0

        constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

        init {
            bindLambda(this, state)
        }

        /**
         * Receives the scope and the continuation from invoke.
         */
        @JvmName("a")
        external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        public external override fun invokeSuspend(res: Result<Any?>): Any?

        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

        /**
         * Its own helper pair, linked by fixed JVM name.
         */
        companion object {
            @JvmStatic
            @JvmName("\$sdkphonepos\$B22e993e3")
            private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

            @JvmStatic
            @JvmName("\$sdkphonepos\$E22e993e3")
            private external fun bindLambda(target: Any?, stateArr: Any?)

            // Being nested, this class initializes independently of SessionScope and loads the
            // library itself.
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(961698156)
            }
        }
    }

    /**
     * Another nested scope-receiver step, built and run like SessionStartStep.
     */
    class SessionEndStep private constructor(
        private val outer: ClientSession,
        state: Array<Any?>
    ) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
        var step: Int = 0

        constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

        init {
            bindLambda(this, state)
        }

        /**
         * May return COROUTINE_SUSPENDED instead of Unit.
         */
        @JvmName("a")
        external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        public external override fun invokeSuspend(res: Result<Any?>): Any?

        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

        /**
         * Fixed-name helpers distinct from those of every sibling step.
         */
        companion object {
            @JvmStatic
            @JvmName("\$sdkphonepos\$B22f7ab64")
            private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

            @JvmStatic
            @JvmName("\$sdkphonepos\$E22f7ab64")
            private external fun bindLambda(target: Any?, stateArr: Any?)

            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(2025052363)
            }
        }
    }

    /**
     * Nested scope-receiver step. Its only own state is the step counter.
     */
    class SessionRetryStep private constructor(
        private val outer: ClientSession,
        state: Array<Any?>
    ) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
        var step: Int = 0

        constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

        init {
            bindLambda(this, state)
        }

        /**
         * Called through invoke with the receiver scope.
         */
        @JvmName("a")
        external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        public external override fun invokeSuspend(res: Result<Any?>): Any?

        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

        /**
         * Renaming these breaks the link to native code.
         */
        companion object {
            @JvmStatic
            @JvmName("\$sdkphonepos\$B2305c2e5")
            private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

            @JvmStatic
            @JvmName("\$sdkphonepos\$E2305c2e5")
            private external fun bindLambda(target: Any?, stateArr: Any?)

            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-616914307)
            }
        }
    }

    /**
     * Nested step, constructed through the same initLambda and bindLambda pair.
     */
    class SessionSyncStep private constructor(
        private val outer: ClientSession,
        state: Array<Any?>
    ) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
        var step: Int = 0

        constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

        init {
            bindLambda(this, state)
        }

        /**
         * Entry for invoke; native code decides whether it suspends.
         */
        @JvmName("a")
        external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        public external override fun invokeSuspend(res: Result<Any?>): Any?

        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

        /**
         * Names unique to this step.
         */
        companion object {
            @JvmStatic
            @JvmName("\$sdkphonepos\$B2313da66")
            private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

            @JvmStatic
            @JvmName("\$sdkphonepos\$E2313da66")
            private external fun bindLambda(target: Any?, stateArr: Any?)

            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(325386236)
            }
        }
    }

    /**
     * Last of SessionScope's nested steps, with the same layout.
     */
    class SessionCloseStep private constructor(
        private val outer: ClientSession,
        state: Array<Any?>
    ) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
        var step: Int = 0

        constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

        init {
            bindLambda(this, state)
        }

        /**
         * invoke delegates here.
         */
        @JvmName("a")
        external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        public external override fun invokeSuspend(res: Result<Any?>): Any?

        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

        /**
         * Its own pair of static native helpers.
         */
        companion object {
            @JvmStatic
            @JvmName("\$sdkphonepos\$B2321f1e7")
            private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

            @JvmStatic
            @JvmName("\$sdkphonepos\$E2321f1e7")
            private external fun bindLambda(target: Any?, stateArr: Any?)

            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(612535111)
            }
        }
    }
}

/**
 * Parallel to SessionScope, with a report slot in place of session and three nested steps instead
 * of five.
 */
class ReportScope private constructor(
    private val outer: ClientSession,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var stage: Any? = null
    var report: Any? = null
    var startTime: Long = 0
    var attempt: Int = 0
    /**
     * Private to ReportScope and invisible to the nested steps' Kotlin code.
     */
    private var pending: Any? = null

    constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

    init {
        bindLambda(this, state)
    }

    /**
     * Receives the scope and continuation that invoke passes in.
     */
    @JvmName("a")
    external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invokeSuspend(res: Result<Any?>): Any?

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

    /**
     * Native helpers with names unique to ReportScope.
     */
    companion object {
        @JvmStatic
        @JvmName("\$sdkphonepos\$B0c59a6e7")
        private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        @JvmName("\$sdkphonepos\$E0c59a6e7")
        private external fun bindLambda(target: Any?, stateArr: Any?)

        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1453796963)
        }
    }

    /**
     * Nested scope-receiver step holding only a counter. It reaches the session through outer.
     */
    class ReportSendStep private constructor(
        private val outer: ClientSession,
        state: Array<Any?>
    ) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
        var step: Int = 0

        constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

        init {
            bindLambda(this, state)
        }

        /**
         * Target of invoke; it may suspend.
         */
        @JvmName("a")
        external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        public external override fun invokeSuspend(res: Result<Any?>): Any?

        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

        /**
         * Fixed JVM names bind these to native code.
         */
        companion object {
            @JvmStatic
            @JvmName("\$sdkphonepos\$B57cfcf24")
            private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

            @JvmStatic
            @JvmName("\$sdkphonepos\$E57cfcf24")
            private external fun bindLambda(target: Any?, stateArr: Any?)

            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-506406727)
            }
        }
    }

    /**
     * Second nested step of ReportScope, built the same way.
     */
    class ReportAckStep private constructor(
        private val outer: ClientSession,
        state: Array<Any?>
    ) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
        var step: Int = 0

        constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

        init {
            bindLambda(this, state)
        }

        /**
         * invoke forwards scope and continuation here.
         */
        @JvmName("a")
        external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        public external override fun invokeSuspend(res: Result<Any?>): Any?

        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

        /**
         * Its own helper pair; renaming either one breaks the binding.
         */
        companion object {
            @JvmStatic
            @JvmName("\$sdkphonepos\$B57dde6a5")
            private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

            @JvmStatic
            @JvmName("\$sdkphonepos\$E57dde6a5")
            private external fun bindLambda(target: Any?, stateArr: Any?)

            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1078916243)
            }
        }
    }

    /**
     * Third nested step of ReportScope.
     */
    class ReportRetryStep private constructor(
        private val outer: ClientSession,
        state: Array<Any?>
    ) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
        var step: Int = 0

        constructor(outer: ClientSession, completion: Continuation<Any?>?) : this(outer, initLambda(outer, completion))

        init {
            bindLambda(this, state)
        }

        /**
         * Returns Unit or COROUTINE_SUSPENDED.
         */
        @JvmName("a")
        external fun runScope(scope: CoroutineScope, completion: Continuation<Unit>): Any?

        external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

        public external override fun invokeSuspend(res: Result<Any?>): Any?

        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = runScope(scope, completion)

        /**
         * Helper names distinct from those of the other two report steps.
         */
        companion object {
            @JvmStatic
            @JvmName("\$sdkphonepos\$B57ebfe26")
            private external fun initLambda(outer: ClientSession, completion: Continuation<*>?): Array<Any?>

            @JvmStatic
            @JvmName("\$sdkphonepos\$E57ebfe26")
            private external fun bindLambda(target: Any?, stateArr: Any?)

            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(42144198)
            }
        }
    }
}

/**
 * Holds four dependencies and two mutexes for a session whose behaviour lives in native code.
 * Construction runs in this order: the companion initializer loads the library, the lateinit
 * fields are declared without values, and then the init block passes the constructor arguments to
 * initState and binds the result. Only resume and release are public. The private suspend methods
 * take the report reason, action and message, and two of them also take a suspend () -> Boolean
 * check.
 */
class ClientSession(
    context: Context,
    config: SkbCryptoClient,
    settings: DeviceConfig,
    securityChecker: SecurityCheck
) {
    /**
     * The constructor parameters share these names but are not properties. Inside the init block
     * the names resolve to the parameters, so these fields stay unset until bindState fills them.
     * Reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var config: SkbCryptoClient
    private lateinit var settings: DeviceConfig
    private lateinit var securityChecker: SecurityCheck
    /**
     * A kotlinx Mutex is not reentrant. A coroutine that locks it again while already holding it
     * suspends forever, so a path holding this lock must not call anything that takes it too.
     */
    private lateinit var writeLock: Mutex
    /**
     * Separate from writeLock. If any paths take both locks, they must all take them in the same
     * order, or two coroutines can each end up waiting on the other.
     */
    private lateinit var readLock: Mutex

    /**
     * Several methods share the JVM name a. They stay distinct only because their JVM parameter
     * lists differ, with each suspend one gaining a trailing Continuation. Giving two of them
     * matching parameter types would cause a platform declaration clash.
     */
    @JvmName("a")
    external private suspend fun guardedAttempt(token: Long, reason: AppIncidentReportReason, message: String, action: AppIncidentReportAction, check: suspend () -> Boolean)

    /**
     * Parameters come in the order reason, action, message. attemptWithCheck uses reason, message,
     * action instead, so arguments cannot be copied between the two calls position by position.
     */
    @JvmName("a")
    external private suspend fun sendReport(reason: AppIncidentReportReason, action: AppIncidentReportAction, message: String)

    /**
     * Same arguments as guardedAttempt minus the leading Long. Any of the Boolean-returning lambda
     * classes above fits check.
     */
    @JvmName("a")
    external private suspend fun attemptWithCheck(reason: AppIncidentReportReason, message: String, action: AppIncidentReportAction, check: suspend () -> Boolean)

    /**
     * At the JVM level this is a(Continuation) returning Object, while release is a() returning
     * void, so the two names do not clash.
     */
    @JvmName("a")
    external private suspend fun runChecks()

    /**
     * Private suspend method under JVM name b, callable only from a coroutine.
     */
    @JvmName("b")
    external private suspend fun cleanup()

    /**
     * JVM name d, with a Continuation as its only JVM parameter.
     */
    @JvmName("d")
    external private suspend fun runReport()

    /**
     * JVM name e. Like the others, it is reachable from Kotlin only inside this class.
     */
    @JvmName("e")
    external private suspend fun runSession()

    /**
     * JVM name f, private and suspending.
     */
    @JvmName("f")
    external private suspend fun flush()

    /**
     * Public entry under JVM name c. Being suspend, it can be called only from a coroutine or
     * another suspend function.
     */
    @JvmName("c")
    external suspend fun resume()

    /**
     * Public and non-suspending, so it takes no continuation and returns only after the native
     * call finishes.
     */
    @JvmName("a")
    external fun release()

    companion object {
        // @JvmField on a companion var makes this a mutable public static field. It starts at 8
        // and is shared by every ClientSession, so setting it anywhere changes it for all of them
        // at once.
        @JvmField
        var MAX_RETRIES: Int = 8

        // Returns a non-null Array<Any>. bindState receives it typed only as Any, so its layout is
        // a contract between these two native calls alone.
        @JvmStatic
        @JvmName("\$sdkphonepos\$B9e3815fe")
        external private fun initState(context: Context, config: SkbCryptoClient, settings: DeviceConfig, securityChecker: SecurityCheck): Array<Any>

        // The target is passed as Any, so the signature alone does not check it is a
        // ClientSession.
        @JvmStatic
        @JvmName("\$sdkphonepos\$E9e3815fe")
        external private fun bindState(target: Any, stateArr: Any)

        // Runs when ClientSession is first initialized, before any init block can call initState.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1204908111)
        }
    }

    // The native code builds the initial state and assigns it to the fields.
    init {
        // The names here resolve to the constructor parameters, because the same-named lateinit
        // fields are still unset at this point.
        val stateArr = initState(context, config, settings, securityChecker)
        // An exception from either native call propagates out of the constructor, so no partly
        // bound session reaches the caller.
        bindState(this, stateArr)
    }
}
