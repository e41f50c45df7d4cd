// ContinuationImpl is internal to the Kotlin stdlib; these classes extend it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.pos.Layoutable
import app.pos.Store
import sdkphonepos.Loader
import sdkphonepos.Value
import kotlin.coroutines.jvm.internal.SuspendLambda as i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ── Suspend lambdas ───────────────────────────────────────────────
// Their bodies live in the "sdkphonepos" native library. The native builder returns the
// super-constructor arguments, the native finisher completes the instance afterwards.

class FilterValueAction private constructor(
    @JvmField val filter: DefaultFilter,
    args: Array<Any?>
) : i_2((args[1] as Value).i, args[2] as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Public entry point: the native builder gets the filter and the completion before the
     * instance exists and returns the super-constructor arguments, so the SuspendLambda base takes
     * its arity parameter from the Value at index 1 and its completion from index 2.
     */
    constructor(filter: DefaultFilter, continuation: Continuation<FilterValueAction>) :
        this(filter, `$sdkphonepos$B0c52318e`(filter, continuation))

    /**
     * Property initializers and init blocks run in source order, so filter is assigned and label
     * is already 0 when the finisher gets the instance and the same array; moving this block above
     * the label declaration would reset any value the finisher writes there.
     */
    init {
        `$sdkphonepos$E0c52318e`(this, args)
    }

    external fun a(value: Any?, continuation: Continuation<Unit>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * The Function2 entry point for a call to the lambda: the second argument is the completion,
     * and a completion that is not a Continuation throws ClassCastException here before native
     * code runs.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = a(value, completion as Continuation<Unit>)

    /**
     * The state machine is wholly native: each resume passes a Result holding either the value or
     * the exception from the last suspension, and any value other than COROUTINE_SUSPENDED becomes
     * the result handed to the completion.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Runs once, on first use of the class, so the library is loaded and Loader.l has run
        // before any external member is linked; if loading fails, class initialization fails, and
        // every later use of the class throws.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1195776883)
        }

        // Called while the delegation arguments are being computed, before the instance exists,
        // which is why it is static and takes everything it needs as parameters.
        @JvmStatic
        private external fun `$sdkphonepos$B0c52318e`(filter: DefaultFilter, continuation: Continuation<*>): Array<Any?>

        // Takes the instance as Any?, so the compiler does not check which fields the native side
        // reaches.
        @JvmStatic
        private external fun `$sdkphonepos$E0c52318e`(instance: Any?, args: Any?)
    }
}

/**
 * No outer object is captured, so the builder's array has the Value at index 0 and the completion
 * at index 2; Kotlin does not read index 1.
 */
class StoreStateTransform private constructor(
    args: Array<Any?>
) : i_2((args[0] as Value).i, args[2] as Continuation<Any?>), Function3<Any?, Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    private var collector: Any? = null

    @JvmField
    var store: Any? = null

    /**
     * Only the completion is needed to build this one; as a Function3 it takes two values and then
     * the completion when invoked.
     */
    constructor(continuation: Continuation<StoreStateTransform>) :
        this(`$sdkphonepos$B8534171c`(continuation))

    init {
        `$sdkphonepos$E8534171c`(this, args)
    }

    external fun a(collector: FlowCollector<Store.StoreState>, store: Store, continuation: Continuation<Unit>): Any?

    override fun invoke(collector: Any?, store: Any?, completion: Any?): Any? =
        a(collector as FlowCollector<Store.StoreState>, store as Store, completion as Continuation<Unit>)

    /**
     * The invoke above calls the native method directly, with no create step in between, after
     * casting the collector and store arguments.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1592825279)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B8534171c`(continuation: Continuation<*>): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E8534171c`(instance: Any?, args: Any?)
    }
}

class StoreStateAction private constructor(
    @JvmField val filter: DefaultFilter,
    args: Array<Any?>
) : i_2((args[1] as Value).i, args[2] as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Same build-then-finish order as FilterValueAction: Value at index 1, completion at index 2,
     * but through its own native pair.
     */
    constructor(filter: DefaultFilter, continuation: Continuation<StoreStateAction>) :
        this(filter, `$sdkphonepos$B0c6e6090`(filter, continuation))

    init {
        `$sdkphonepos$E0c6e6090`(this, args)
    }

    external fun a(state: Store.StoreState, continuation: Continuation<Unit>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * Casts to Store.StoreState before the native call, so a value of any other type throws
     * ClassCastException here rather than inside native code.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        a(value as Store.StoreState, completion as Continuation<Unit>)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1500177240)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B0c6e6090`(filter: DefaultFilter, continuation: Continuation<*>): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E0c6e6090`(instance: Any?, args: Any?)
    }
}

class FilterEntryPredicate private constructor(
    args: Array<Any?>
) : i_2((args[0] as Value).i, args[2] as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Typed Any? rather than DefaultFilter.Entry, so nothing checks what native code stores here.
     */
    @JvmField
    var entry: Any? = null

    constructor(continuation: Continuation<FilterEntryPredicate>) :
        this(`$sdkphonepos$B855e5d9f`(continuation))

    init {
        `$sdkphonepos$E855e5d9f`(this, args)
    }

    external fun a(entry: DefaultFilter.Entry, continuation: Continuation<Boolean>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * The completion is typed Continuation<Boolean>, so the suspended call ends in a Boolean for
     * each DefaultFilter.Entry passed in; any other value type throws ClassCastException on this
     * line.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        a(value as DefaultFilter.Entry, completion as Continuation<Boolean>)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1110186630)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B855e5d9f`(continuation: Continuation<*>): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E855e5d9f`(instance: Any?, args: Any?)
    }
}

// ── Continuations of DefaultFilter's suspend functions ────────────

class FilterCallContinuation(
    @JvmField val filter: DefaultFilter,
    continuation: Continuation<FilterCallContinuation>
) : ContinuationImpl(continuation as Continuation<Any?>) {

    /**
     * Exposed as a plain field with a fixed JVM name; only the native invokeSuspend uses it.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Through ContinuationImpl, resumeWith calls this method, and unless it returns
     * COROUTINE_SUSPENDED, the returned value goes on to the completion given to the constructor.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1446681645)
        }
    }
}

/**
 * Same fields and base class as FilterCallContinuation but with its own native invokeSuspend and
 * companion initializer, so the two cannot stand in for each other.
 */
class FilterStepContinuation(
    @JvmField val filter: DefaultFilter,
    continuation: Continuation<FilterStepContinuation>
) : ContinuationImpl(continuation as Continuation<Any?>) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1184658838)
        }
    }
}

// ── Coroutine scope blocks ────────────────────────────────────────

class LayoutableLaunchInnerBlock private constructor(
    @JvmField val filter: DefaultFilter,
    args: Array<Any?>
) : i_2((args[1] as Value).i, args[2] as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    /**
     * Starts false before the finisher runs, because this initializer comes before the init block.
     */
    @JvmField
    var flag: Boolean = false

    @JvmField
    var label: Int = 0

    /**
     * Same layout as the other filter-holding lambdas: Value at index 1, completion at index 2.
     */
    constructor(filter: DefaultFilter, continuation: Continuation<LayoutableLaunchInnerBlock>) :
        this(filter, `$sdkphonepos$B8d1cf852`(filter, continuation))

    init {
        `$sdkphonepos$E8d1cf852`(this, args)
    }

    external fun a(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    /**
     * The value must be a CoroutineScope, and anything else throws ClassCastException here.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        a(value as CoroutineScope, completion as Continuation<Unit>)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1589110898)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B8d1cf852`(filter: DefaultFilter, continuation: Continuation<*>): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E8d1cf852`(instance: Any?, args: Any?)
    }
}

/**
 * With two captured objects, the completion moves down the array: the Value stays at index 1, but
 * the completion is at index 3, so any change to the builder's parameter list means rechecking
 * both indices.
 */
class LayoutableLaunchBlock private constructor(
    @JvmField val filter: DefaultFilter,
    @JvmField val layoutable: Layoutable,
    args: Array<Any?>
) : i_2((args[1] as Value).i, args[3] as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    private var scope: Any? = null

    constructor(filter: DefaultFilter, layoutable: Layoutable, continuation: Continuation<LayoutableLaunchBlock>) :
        this(filter, layoutable, `$sdkphonepos$B6b474447`(filter, layoutable, continuation))

    init {
        `$sdkphonepos$E6b474447`(this, args)
    }

    external fun a(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override fun invoke(value: Any?, completion: Any?): Any? =
        a(value as CoroutineScope, completion as Continuation<Unit>)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1162609172)
        }

        // Receives both captured objects, so native code has them before the instance is built.
        @JvmStatic
        private external fun `$sdkphonepos$B6b474447`(
            filter: DefaultFilter,
            layoutable: Layoutable,
            continuation: Continuation<*>
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E6b474447`(instance: Any?, args: Any?)
    }
}

class LayoutableScopeBlock private constructor(
    @JvmField val filter: DefaultFilter,
    @JvmField val layoutable: Layoutable,
    args: Array<Any?>
) : i_2((args[1] as Value).i, args[3] as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Same construction as LayoutableLaunchBlock, with the completion at index 3, but through its
     * own builder and finisher.
     */
    constructor(filter: DefaultFilter, layoutable: Layoutable, continuation: Continuation<LayoutableScopeBlock>) :
        this(filter, layoutable, `$sdkphonepos$B6b555bc8`(filter, layoutable, continuation))

    init {
        `$sdkphonepos$E6b555bc8`(this, args)
    }

    external fun a(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override fun invoke(value: Any?, completion: Any?): Any? =
        a(value as CoroutineScope, completion as Continuation<Unit>)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1866365163)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B6b555bc8`(
            filter: DefaultFilter,
            layoutable: Layoutable,
            continuation: Continuation<*>
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E6b555bc8`(instance: Any?, args: Any?)
    }
}

class FilterScopeBlock private constructor(
    @JvmField val filter: DefaultFilter,
    args: Array<Any?>
) : i_2((args[1] as Value).i, args[2] as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    /**
     * Untyped slot filled only from native code; it, other and label start as null, null and 0,
     * because their initializers run before the finisher in init.
     */
    @JvmField
    var value: Any? = null

    @JvmField
    var other: Any? = null

    @JvmField
    var label: Int = 0

    constructor(filter: DefaultFilter, continuation: Continuation<FilterScopeBlock>) :
        this(filter, `$sdkphonepos$B0cd10517`(filter, continuation))

    init {
        `$sdkphonepos$E0cd10517`(this, args)
    }

    /**
     * Declared with a CoroutineScope parameter, matching the cast in invoke.
     */
    external fun a(scope: CoroutineScope, continuation: Continuation<Unit>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override fun invoke(value: Any?, completion: Any?): Any? =
        a(value as CoroutineScope, completion as Continuation<Unit>)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1278785002)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B0cd10517`(filter: DefaultFilter, continuation: Continuation<*>): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E0cd10517`(instance: Any?, args: Any?)
    }
}

// ── Flow wrappers ─────────────────────────────────────────────────

class FilterSourceEmitContinuation(
    @JvmField val collector: FilterSourceCollector,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    /**
     * Plain public fields, so native code can reach them by name; collector keeps a typed link
     * back to the FilterSourceCollector that made this frame.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var spilledCollector: Any? = null

    @JvmField
    var spilledValue: Any? = null

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1335378218)
        }
    }
}

/**
 * Adapts a collector of any element type to FlowCollector<Any?>; downstream is star-typed, so
 * Kotlin cannot emit to it without a cast, and all forwarding happens in the native emit.
 */
class FilterSourceCollector(@JvmField val downstream: FlowCollector<*>) : FlowCollector<Any?> {

    /**
     * As a compiled suspend function, the native method receives a Continuation after value and
     * may return COROUTINE_SUSPENDED.
     */
    external override suspend fun emit(value: Any?)

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1875951976)
        }
    }
}

/**
 * Presents a Flow of any element type as Flow<Any?>, with collection done natively over the stored
 * upstream.
 */
class FilterSourceFlow(@JvmField val upstream: Flow<*>) : Flow<Any?> {

    /**
     * Also suspends, so the native side gets a trailing Continuation after collector.
     */
    external override suspend fun collect(collector: FlowCollector<Any?>)

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(402996449)
        }
    }
}

/**
 * Mirrors FilterSourceEmitContinuation, but is tied to FilterResultCollector through its collector
 * field.
 */
class FilterResultEmitContinuation(
    @JvmField val collector: FilterResultCollector,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var spilledCollector: Any? = null

    @JvmField
    var spilledValue: Any? = null

    /**
     * Like the other continuations here, its resume logic is native and driven by
     * ContinuationImpl's resumeWith.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-2104786586)
        }
    }
}

/**
 * Same shape as FilterSourceCollector, paired with FilterResultEmitContinuation, which holds a
 * typed reference to it.
 */
class FilterResultCollector(@JvmField val downstream: FlowCollector<*>) : FlowCollector<Any?> {

    external override suspend fun emit(value: Any?)

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-591272597)
        }
    }
}

/**
 * Same role as FilterSourceFlow, wrapping a separate upstream, with its own native collect and
 * companion initializer.
 */
class FilterResultFlow(@JvmField val upstream: Flow<*>) : Flow<Any?> {

    external override suspend fun collect(collector: FlowCollector<Any?>)

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(108022398)
        }
    }
}
