/*
 * Holds record data in fields that the sdkphonepos library populates during construction: two
 * strings, a code, two ItemKind values, an amount and three flags. It uses the same native
 * state-array sequence as PosAction and PosFailure. Unlike them, it declares no equals, hashCode
 * or toString, so instances compare by identity. Its companion loads the library and then runs a
 * native static setup, and the nested PosRecordBuilder loads the library again from its own
 * companion.
 */
package app.garnomex.model

import app.state.ItemKind
import kotlin.jvm.internal.DefaultConstructorMarker
import sdkphonepos.Loader
import sdkphonepos.Value

class PosRecord(
        title: String,
        subtitle: String,
        code: String,
        kind: ItemKind,
        amount: Int,
        altKind: ItemKind,
        enabled: Boolean,
        active: Boolean,
        locked: Boolean
):  PosItem
{
    // Fields are filled in by the native library.
    private lateinit var title: String
    // No Kotlin code in this class assigns these fields, so reading a lateinit one before native
    // code sets it throws.
    private lateinit var subtitle: String
    private lateinit var code: String
    private lateinit var kind: ItemKind
    private var amount: Int = 0
    private lateinit var altKind: ItemKind
    private var enabled: Boolean = false
    private var active: Boolean = false
    private var locked: Boolean = false

    init {
        // Runs with the caller's parameter values, which shadow the fields of the same names,
        // passed in declaration order.
        val state = `$sdkphonepos$Bd0f4f02b`(title, subtitle, code, kind, amount, altKind, enabled, active, locked)
        `$sdkphonepos$Ed0f4f02b`(this, state)
    }

    // Native code turns these possibly-null arguments, the mask and the marker into the state
    // array that the private constructor unpacks.
    constructor(
            title: String?,
            subtitle: String?,
            code: String?,
            kind: ItemKind?,
            amount: Int,
            altKind: ItemKind?,
            enabled: Boolean,
            active: Boolean,
            locked: Boolean,
            mask: Int,
            marker: DefaultConstructorMarker?
    ) : this(`$sdkphonepos$B95f8e1c8`(title, subtitle, code, kind, amount, altKind, enabled, active, locked, mask, marker))

    // Takes the arguments resolved by the native library.
    private constructor(state: Array<Any?>) : this(
            state[3] as String,
            state[4] as String,
            state[5] as String,
            state[6] as ItemKind,
            (state[7] as Value).i,
            state[8] as ItemKind,
            (state[9] as Value).i != 0,
            (state[10] as Value).i != 0,
            (state[11] as Value).i != 0
    ) {
        // Entries 3 to 6 and entry 8 are String or ItemKind casts. Entries 7, 9, 10 and 11 are
        // Value objects, read as the amount and as three flags where any nonzero i means true. No
        // generic type is cast, so no unchecked-cast suppression is needed. This call runs after
        // the primary constructor's init block.
        `$sdkphonepos$E95f8e1c8`(this, state)
    }

    override external fun a(): String

    override external fun a(value: String)

    override external fun b(): Boolean

    override external fun c(): ItemKind

    override external fun d(): Int

    override external fun e(): Boolean

    external fun f(): ItemKind

    external fun g(): String

    override external fun getName(): String

    override external fun isFinal(): Boolean

    companion object {
        /**
         * Starts null and is a public mutable static field, so any caller can replace it.
         */
        @JvmField
        var builder: PosRecordBuilder? = null

        /**
         * This is a public mutable static counter starting at 0.
         */
        @JvmField
        var counter: Int = 0

        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(86722351)
            // Must come after loadLibrary because it is an external function. It runs once, as
            // part of the companion's initialization.
            `$sdkphonepos$COI`()
        }

        @JvmStatic
        private external fun `$sdkphonepos$B95f8e1c8`(
                title: String?,
                subtitle: String?,
                code: String?,
                kind: ItemKind?,
                amount: Int,
                altKind: ItemKind?,
                enabled: Boolean,
                active: Boolean,
                locked: Boolean,
                mask: Int,
                marker: DefaultConstructorMarker?
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$Bd0f4f02b`(
                title: String?,
                subtitle: String?,
                code: String?,
                kind: ItemKind?,
                amount: Int,
                altKind: ItemKind?,
                enabled: Boolean,
                active: Boolean,
                locked: Boolean
        ): Array<Any?>

        // Sets up the static state natively.
        @JvmStatic
        private external fun `$sdkphonepos$COI`()

        @JvmStatic
        private external fun `$sdkphonepos$E95f8e1c8`(target: Any?, state: Any?)

        @JvmStatic
        private external fun `$sdkphonepos$Ed0f4f02b`(target: Any?, state: Any?)
    }

    // Outside code can construct it only through the marker constructor, which ignores its
    // argument, accepts null and delegates to the private no-argument constructor.
    class PosRecordBuilder private constructor() {

        constructor(marker: DefaultConstructorMarker?) : this()

        external fun a(first: String, second: String): PosRecord

        external fun b(first: String, second: String): PosRecord

        companion object {
            /**
             * Loads the library when the builder class is first initialized, which does not depend
             * on PosRecord's own initialization. Repeating loadLibrary for the same name in one
             * class loader has no further effect.
             */
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1737670721)
            }
        }
    }
}
