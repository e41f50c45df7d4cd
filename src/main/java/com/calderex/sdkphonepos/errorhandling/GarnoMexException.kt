/*
 * Defines a runtime exception whose construction and accessors run in the native sdkphonepos
 * library. Each public constructor hands its raw arguments to a native B-prefixed function, which
 * returns an Object array. A private constructor then unpacks fixed slots of that array into the
 * next constructor in the chain. The chain always ends at the (ErrorCode, List, Throwable)
 * constructor, whose array supplies the superclass cause at slot 4. On the way back, each
 * constructor's E-prefixed native function receives the new instance and the same array, and
 * message, error, id and info are later read through external accessors.
 */
package com.calderex.sdkphonepos.errorhandling

import android.content.Context
import androidx.annotation.Keep
import com.calderex.sdkphonepos.ErrorCode
import kotlin.jvm.internal.DefaultConstructorMarker
import sdkphonepos.Loader

@Keep
class GarnoMexException : RuntimeException {
    companion object {
        /**
         * The library is loaded and Loader.l called when the companion initializes, before any
         * constructor's native prologue can be resolved.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1327539827)
        }

        /**
         * Its array is read at slots 2, 3 and 4 as ErrorCode, List and cause by the offset-2
         * private constructor.
         */
        @JvmStatic
        private external fun `$sdkphonepos$B08b6d51f`(b: ErrorCode, o: Any?, e: Throwable?): Array<Any?>

        /**
         * Its array is read at slots 1, 2 and 3 as ErrorCode, plain value and cause.
         */
        @JvmStatic
        private external fun `$sdkphonepos$B119e693c`(b: ErrorCode?, o: Any?, e: Throwable?, i: Int, marker: DefaultConstructorMarker?): Array<Any?>

        /**
         * Slot 4 of its array becomes the cause passed to RuntimeException.
         */
        @JvmStatic
        private external fun `$sdkphonepos$B62533a2a`(b: ErrorCode, list: List<Any?>?, e: Throwable?): Array<Any?>

        /**
         * Its array is read from slot 1 onward as ErrorCode, List and cause.
         */
        @JvmStatic
        private external fun `$sdkphonepos$B75b5b787`(b: ErrorCode?, list: List<Any?>?, e: Throwable?, i: Int, marker: DefaultConstructorMarker?): Array<Any?>

        /**
         * Epilogues run innermost first, each with the instance and the array its own prologue
         * returned.
         */
        @JvmStatic
        private external fun `$sdkphonepos$E08b6d51f`(target: Any?, args: Any?)

        @JvmStatic
        private external fun `$sdkphonepos$E119e693c`(target: Any?, args: Any?)

        @JvmStatic
        private external fun `$sdkphonepos$E62533a2a`(target: Any?, args: Any?)

        @JvmStatic
        private external fun `$sdkphonepos$E75b5b787`(target: Any?, args: Any?)
    }

    // Assigned by native code.
    private var error: ErrorCode? = null
    private var id: String? = null
    private var info: List<Any?>? = null

    // Each constructor lets native code prepare the arguments first and finish construction afterwards.
    constructor(b: ErrorCode, o: Any?, e: Throwable?) :
        this(`$sdkphonepos$B08b6d51f`(b, o, e), 2, { target, args -> `$sdkphonepos$E08b6d51f`(target, args) })

    /**
     * Example: GarnoMexException(code) arrives here with mask 6, then passes through the
     * single-value and list constructors. Three prologues therefore run outermost first, and three
     * epilogues run in reverse order.
     */
    constructor(b: ErrorCode?, o: Any?, e: Throwable?, i: Int, marker: DefaultConstructorMarker?) :
        this(`$sdkphonepos$B119e693c`(b, o, e, i, marker), { target, args -> `$sdkphonepos$E119e693c`(target, args) })

    constructor(b: ErrorCode, list: List<Any?>?, e: Throwable?) : this(`$sdkphonepos$B62533a2a`(b, list, e))

    // The callers' default arguments, passed on as the compiler does: mask bit 2 = value, bit 4 = cause.
    constructor(error: ErrorCode) : this(error, null, null, 6, null)

    constructor(error: ErrorCode, message: Any?) : this(error, message, null, 4, null)

    constructor(error: ErrorCode, cause: Throwable?) : this(error, null, cause, 2, null)

    constructor(b: ErrorCode?, list: List<Any?>?, e: Throwable?, i: Int, marker: DefaultConstructorMarker?) :
        this(`$sdkphonepos$B75b5b787`(b, list, e, i, marker), 1, { target, args -> `$sdkphonepos$E75b5b787`(target, args) })

    /**
     * If slot 4 is neither a Throwable nor null, the cast throws before the epilogue runs.
     */
    private constructor(args: Array<Any?>) : super(args[4] as Throwable?) {
        `$sdkphonepos$E62533a2a`(this, args)
    }

    // Delegates to the list constructor with the prepared values starting at [offset].
    private constructor(args: Array<Any?>, offset: Int, epilogue: (Any?, Any?) -> Unit) :
        this(args[offset] as ErrorCode, args[offset + 1] as List<Any?>?, args[offset + 2] as Throwable?) {
        // Runs only after the delegated list constructor and its own epilogue have returned.
        epilogue(this, args)
    }

    // Delegates to the single-value constructor with the prepared values.
    private constructor(args: Array<Any?>, epilogue: (Any?, Any?) -> Unit) :
        this(args[1] as ErrorCode, args[2], args[3] as Throwable?) {
        epilogue(this, args)
    }

    /**
     * The getter is native, so the text comes from native code on each read rather than from
     * RuntimeException's stored message.
     */
    public override val message: String?
        public external get

    external fun getError(): ErrorCode

    external fun getId(): String

    external fun getInfo(): List<Any>

    public external fun messageForHuman(context: Context): String

    public override external fun toString(): String
}
