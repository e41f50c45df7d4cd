/*
 * Carries an error, a pending Deferred and several flags in fields that the sdkphonepos library
 * sets. Construction follows the same sequence as PosAction: one native call builds a state array
 * and a second binds it to the new object, while the masked constructor adds one native step
 * before and one after. The class holds one field beyond its constructor arguments, an events
 * MutableSharedFlow, which only native code can set. Every method apart from the constructors is
 * external.
 */
package app.garnomex.model

import app.state.ItemKind
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import sdkphonepos.Loader
import sdkphonepos.Value

/**
 * Native-backed item that carries a GarnoMexException and a Deferred. State is filled the same way
 * as in PosAction.
 */
class PosFailure(
    error: GarnoMexException,
    message: String,
    pending: Deferred<Unit>,
    code: String,
    tag: String,
    kind: ItemKind,
    count: Int,
    enabled: Boolean,
    visible: Boolean,
    ready: Boolean
):  PosItem
{
    // Fields are filled in by the native library.
    private lateinit var error: GarnoMexException
    // No Kotlin code in this class assigns these fields, so reading one early throws
    // UninitializedPropertyAccessException.
    private lateinit var message: String
    private lateinit var pending: Deferred<Unit>
    private lateinit var code: String
    private lateinit var tag: String
    private lateinit var kind: ItemKind
    private var count: Int = 0
    private var enabled: Boolean = false
    private var visible: Boolean = false
    private var ready: Boolean = false
    // This field is not a constructor argument, so no Kotlin path in this class gives it a value.
    private lateinit var events: MutableSharedFlow<Unit>

    init {
        // The parameters shadow the same-named fields here, so the native call receives the
        // caller's values, not the unset fields.
        val state = `$sdkphonepos$B01ff8262`(error, message, pending, code, tag, kind, count, enabled, visible, ready)
        `$sdkphonepos$E01ff8262`(this, state)
    }

    // Accepts Deferred<*> rather than Deferred<Unit>. The private constructor later casts entry 5
    // to Deferred<Unit> unchecked, so that cast does not reject a Deferred of another result type.
    constructor(
        error: GarnoMexException?,
        message: String?,
        pending: Deferred<*>?,
        code: String?,
        tag: String?,
        kind: ItemKind?,
        count: Int,
        enabled: Boolean,
        visible: Boolean,
        ready: Boolean,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        `$sdkphonepos$B79cf9e7f`(error, message, pending, code, tag, kind, count, enabled, visible, ready, mask, marker)
    )

    // Takes the arguments resolved by the native library.
    @Suppress("UNCHECKED_CAST")
    private constructor(state: Array<Any?>) : this(
        state[3] as GarnoMexException,
        state[4] as String,
        state[5] as Deferred<Unit>,
        state[6] as String,
        state[7] as String,
        state[8] as ItemKind,
        (state[9] as Value).i,
        (state[10] as Value).i != 0,
        (state[11] as Value).i != 0,
        (state[12] as Value).i != 0
    ) {
        // Entries 3 to 8 are cast directly. Entries 9 to 12 are Value objects: i becomes the
        // count, and any nonzero i sets enabled, visible or ready, so i = 0 gives false and i = -1
        // gives true. Entries 0 to 2 are not read. This native call runs after the primary
        // constructor's init block.
        `$sdkphonepos$E79cf9e7f`(this, state)
    }

    private external fun i(): Deferred<Unit>

    external fun a(
        error: GarnoMexException,
        message: String,
        pending: Deferred<Unit>,
        code: String,
        tag: String,
        kind: ItemKind,
        count: Int,
        enabled: Boolean,
        visible: Boolean,
        ready: Boolean
    ): PosFailure

    external fun a(continuation: Continuation<in Unit>): Any?

    override external fun a(): String

    override external fun a(value: String)

    override external fun b(): Boolean

    override external fun c(): ItemKind

    override external fun d(): Int

    override external fun e(): Boolean

    // Equality and hash code are both native, so whether two instances compare equal is decided by
    // the library.
    override external fun equals(other: Any?): Boolean

    external fun f(): GarnoMexException

    external fun g(): Boolean

    override external fun getName(): String

    external fun h(): String

    override external fun hashCode(): Int

    override external fun isFinal(): Boolean

    external fun j(): String

    external fun k(): String

    external fun l(): ItemKind

    external fun m(): Int

    external fun n(): Boolean

    external fun o(): Boolean

    external fun p(): GarnoMexException

    external fun q(): MutableSharedFlow<Unit>

    external fun r(): String

    override external fun toString(): String

    companion object {
        /**
         * This is a public mutable static field starting at 8, so any caller can overwrite it.
         */
        @JvmField
        var defaultSize: Int = 8

        /**
         * Runs at class initialization, before any constructor, because every native function
         * below needs the library. The Loader.l argument differs from PosAction's, and a second
         * loadLibrary of the same name in one class loader is ignored.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-905473744)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B01ff8262`(
            error: GarnoMexException?,
            message: String?,
            pending: Deferred<*>?,
            code: String?,
            tag: String?,
            kind: ItemKind?,
            count: Int,
            enabled: Boolean,
            visible: Boolean,
            ready: Boolean
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$B79cf9e7f`(
            error: GarnoMexException?,
            message: String?,
            pending: Deferred<*>?,
            code: String?,
            tag: String?,
            kind: ItemKind?,
            count: Int,
            enabled: Boolean,
            visible: Boolean,
            ready: Boolean,
            mask: Int,
            marker: DefaultConstructorMarker?
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E01ff8262`(target: Any?, state: Any?)

        @JvmStatic
        private external fun `$sdkphonepos$E79cf9e7f`(target: Any?, state: Any?)

        @JvmStatic
        external fun a(
            failure: PosFailure?,
            error: GarnoMexException?,
            message: String?,
            pending: Deferred<*>?,
            code: String?,
            tag: String?,
            kind: ItemKind?,
            count: Int,
            enabled: Boolean,
            visible: Boolean,
            ready: Boolean,
            mask: Int,
            marker: Any?
        ): PosFailure
    }
}
