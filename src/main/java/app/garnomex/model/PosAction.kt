/*
 * Models a native-backed item whose constructors hand their arguments to the sdkphonepos library,
 * which then populates the object's fields. The primary constructor gets a state array from one
 * native function and passes the object and that array to a second one. The masked constructor
 * first gets a state array natively, unpacks it through the private constructor into the primary
 * one, and then makes one more native call with the same array. Apart from the constructors, every
 * method is external, and the companion loads the library when the class is initialized.
 */
package app.garnomex.model

import app.session.InfoHolder
import app.state.ItemKind
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.coroutines.Deferred
import sdkphonepos.Loader
import sdkphonepos.Value

class PosAction(
    callback: (InfoHolder) -> Deferred<Unit>,
    label: String,
    code: String,
    kind: ItemKind,
    count: Int,
    enabled: Boolean,
    visible: Boolean,
    active: Boolean
):  PosItem
{
    // Fields are filled in by the native library.
    private lateinit var callback: (InfoHolder) -> Deferred<Unit>
    // No Kotlin code in this class assigns these fields. Reading a lateinit one before native code
    // sets it throws UninitializedPropertyAccessException.
    private lateinit var label: String
    private lateinit var code: String
    private lateinit var kind: ItemKind
    // These primitive fields keep their defaults until native code writes them.
    private var count: Int = 0
    private var enabled: Boolean = false
    private var visible: Boolean = false
    private var active: Boolean = false

    init {
        // Inside init, the names refer to the constructor parameters rather than the same-named
        // fields, so the native call receives the caller's values in declaration order.
        val state = `$sdkphonepos$Ba6371561`(callback, label, code, kind, count, enabled, visible, active)
        `$sdkphonepos$Ea6371561`(this, state)
    }

    // Passes possibly-null arguments, a bit mask and a marker to native code, which returns a full
    // state array. The calls then run in this order: this native step, the primary constructor's
    // two native calls, and the call in the private constructor's body.
    constructor(
        callback: Function1<*, *>?,
        label: String?,
        code: String?,
        kind: ItemKind?,
        count: Int,
        enabled: Boolean,
        visible: Boolean,
        active: Boolean,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(`$sdkphonepos$B581eb53e`(callback, label, code, kind, count, enabled, visible, active, mask, marker))

    // Takes the arguments resolved by the native library.
    @Suppress("UNCHECKED_CAST")
    private constructor(state: Array<Any?>) : this(
        state[3] as (InfoHolder) -> Deferred<Unit>,
        state[4] as String,
        state[5] as String,
        state[6] as ItemKind,
        (state[7] as Value).i,
        (state[8] as Value).i != 0,
        (state[9] as Value).i != 0,
        (state[10] as Value).i != 0
    ) {
        // Before this call, entries 3 to 6 are cast directly. Entries 7 to 10 must be Value
        // objects, whose i gives the count and, when nonzero, each flag, so an i of 2 still means
        // true. A null or wrongly typed entry throws before the primary constructor runs. The
        // function-type cast checks only that entry 3 is a Function1. This call runs after the
        // primary constructor's init block.
        `$sdkphonepos$E581eb53e`(this, state)
    }

    external fun a(
        callback: (InfoHolder) -> Deferred<Unit>,
        label: String,
        code: String,
        kind: ItemKind,
        count: Int,
        enabled: Boolean,
        visible: Boolean,
        active: Boolean
    ): PosAction

    override external fun a(): String

    override external fun a(value: String)

    override external fun b(): Boolean

    override external fun c(): ItemKind

    override external fun d(): Int

    override external fun e(): Boolean

    // Both equality and hashing come from native code, so whether they agree is decided there.
    override external fun equals(other: Any?): Boolean

    external fun f(): (InfoHolder) -> Deferred<Unit>

    external fun g(): String

    override external fun getName(): String

    external fun h(): String

    override external fun hashCode(): Int

    external fun i(): ItemKind

    override external fun isFinal(): Boolean

    external fun j(): Int

    external fun k(): Boolean

    external fun l(): Boolean

    external fun m(): Boolean

    external fun n(): (InfoHolder) -> Deferred<Unit>

    override external fun toString(): String

    companion object {
        /**
         * This is a plain mutable static field starting at 8, so any caller can change it.
         */
        @JvmField
        var defaultSize: Int = 8

        /**
         * Runs when the class is initialized, before any constructor can run. The library must be
         * loaded before any external function in this class is called, and Loader.l is called
         * after it.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(877263368)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B581eb53e`(
            callback: Function1<*, *>?,
            label: String?,
            code: String?,
            kind: ItemKind?,
            count: Int,
            enabled: Boolean,
            visible: Boolean,
            active: Boolean,
            mask: Int,
            marker: DefaultConstructorMarker?
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$Ba6371561`(
            callback: Function1<*, *>?,
            label: String?,
            code: String?,
            kind: ItemKind?,
            count: Int,
            enabled: Boolean,
            visible: Boolean,
            active: Boolean
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E581eb53e`(target: Any?, state: Any?)

        @JvmStatic
        private external fun `$sdkphonepos$Ea6371561`(target: Any?, state: Any?)

        @JvmStatic
        external fun a(
            action: PosAction?,
            callback: Function1<*, *>?,
            label: String?,
            code: String?,
            kind: ItemKind?,
            count: Int,
            enabled: Boolean,
            visible: Boolean,
            active: Boolean,
            mask: Int,
            marker: Any?
        ): PosAction
    }
}
