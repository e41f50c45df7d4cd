/*
 * Android bound service whose message handling and binding are external, implemented in the
 * sdkphonepos native library that the companion loads during class initialisation. Each
 * constructor gets an array from a companion B function before the superclass constructor runs,
 * and an init block then hands the new object and that array to the paired E function. Stage wraps
 * a StageType, has a hand-written serializer and follows the same two-step pattern through a chain
 * of constructors. No Kotlin code here assigns the state, handler or messenger fields; companion a
 * and b return the handler and state of a given service.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.calderex.attestation

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import eu.zenvetec.attestation.StageType
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import sdkphonepos.Loader
import sdkphonepos.Value
import state.AttestationState

/**
 * Implementing Handler.Callback lets a Handler created with this object as its callback route each
 * message to handleMessage.
 */
class AttestationService private constructor(values: Array<Any?>) : Service(), Handler.Callback {
    /**
     * These fields are declared before the init block, so their null initialisers run first and do
     * not overwrite what the E call stores.
     */
    private var state: AttestationState? = null
    private var handler: Handler? = null
    private var messenger: Messenger? = null

    /**
     * Runs after the Service constructor, so native code receives a fully constructed object
     * together with the array built for it.
     */
    init {
        `$sdkphonepos$Ee0a1f708`(this, values)
    }

    // The values handed to the native part are created before the superclass constructor runs.
    constructor() : this(`$sdkphonepos$Be0a1f708`())

    /**
     * Per Handler.Callback, returning true tells the Handler that the message was consumed.
     */
    external override fun handleMessage(msg: Message): Boolean

    external override fun onBind(intent: Intent?): IBinder?

    // Its serializer is the hand-written StageSerializer below (companion serializer()), so the
    // serialization plugin must not generate a second one: no @Serializable here.
    class Stage {
        // Its null initialiser runs only at the start of the constructors that do not delegate to
        // another constructor, which are the (seen, stage, marker) one and the StageType one.
        private var stage: StageType? = null

        // Default values come from the native part.
        constructor() : this(`$sdkphonepos$Bbb1f3bc5`())

        // Trace for Stage(): Bbb1f3bc5 builds the array, and this constructor passes element 0 as
        // the StageType and element 1 unboxed as the mask. The (stage, mask, marker) constructor
        // gets a new array from B8228e16e and hands element 1 to the StageType constructor, which
        // runs Baba9d291 and Eaba9d291. E8228e16e and then Ebb1f3bc5 run as the calls unwind. A
        // null or wrongly typed element throws at its cast.
        private constructor(values: Array<Any?>) : this(values[0] as StageType, (values[1] as Value).i, null) {
            `$sdkphonepos$Ebb1f3bc5`(this, values)
        }

        // Does not assign stage itself; the arguments go to the B function and the result to the
        // matching E function.
        constructor(seen: Int, stage: StageType, marker: SerializationConstructorMarker?) {
            val values = `$sdkphonepos$B97cf83c6`(seen, stage, marker)
            `$sdkphonepos$E97cf83c6`(this, values)
        }

        constructor(stage: StageType) {
            val values = `$sdkphonepos$Baba9d291`(stage)
            `$sdkphonepos$Eaba9d291`(this, values)
        }

        // Goes through the private two-argument constructor so that the array exists before
        // delegation picks the next constructor.
        constructor(stage: StageType, mask: Int, marker: DefaultConstructorMarker?) :
            this(`$sdkphonepos$B8228e16e`(stage, mask, marker), marker)

        // Only element 1 selects the StageType for the next constructor; the whole array is then
        // passed to E8228e16e.
        private constructor(values: Array<Any?>, marker: DefaultConstructorMarker?) : this(values[1] as StageType) {
            `$sdkphonepos$E8228e16e`(this, values)
        }

        external fun a(stage: StageType): Stage

        external fun b(): StageType

        external fun c(): StageType

        // equals and hashCode are both native, and any change to one must keep equal objects
        // returning equal hash codes.
        external override fun equals(other: Any?): Boolean

        external override fun hashCode(): Int

        external override fun toString(): String

        // GeneratedSerializer is internal kotlinx.serialization API, hence the opt-in; the private
        // constructor stops construction from outside this class.
        @OptIn(InternalSerializationApi::class)
        class StageSerializer private constructor() : GeneratedSerializer<Stage> {
            external override fun deserialize(decoder: Decoder): Stage

            external override fun serialize(encoder: Encoder, value: Stage)

            external override fun childSerializers(): Array<KSerializer<*>>

            /**
             * The override is native and separate from the private descriptor field in the
             * companion.
             */
            override val descriptor: SerialDescriptor
                external get

            companion object {
                @JvmField
                var instance: StageSerializer? = null

                @JvmField
                var useCount: Int = 0

                private var descriptor: SerialDescriptor? = null

                /**
                 * Runs while StageSerializer is initialised: Loader.l with a fixed argument, then
                 * COI.
                 */
                init {
                    Loader.l(99233024)
                    `$sdkphonepos$COI`()
                }

                @JvmStatic
                private external fun `$sdkphonepos$COI`()
            }
        }

        companion object {
            private var childSerializers: Array<KSerializer<Any?>>? = null

            /**
             * The companion's init blocks run in written order during Stage's class
             * initialisation: childSerializers is set to null, then Loader.l and COI run, then the
             * second Loader.l.
             */
            init {
                Loader.l(-1284291024)
                `$sdkphonepos$COI`()
            }

            init {
                Loader.l(-1742203811)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B8228e16e`(
                stage: StageType?,
                mask: Int,
                marker: DefaultConstructorMarker?
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$B97cf83c6`(
                seen: Int,
                stage: StageType?,
                marker: SerializationConstructorMarker?
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Baba9d291`(stage: StageType?): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Bbb1f3bc5`(): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$COI`()

            @JvmStatic
            private external fun `$sdkphonepos$E8228e16e`(target: Any?, values: Any?)

            @JvmStatic
            private external fun `$sdkphonepos$E97cf83c6`(target: Any?, values: Any?)

            @JvmStatic
            private external fun `$sdkphonepos$Eaba9d291`(target: Any?, values: Any?)

            @JvmStatic
            private external fun `$sdkphonepos$Ebb1f3bc5`(target: Any?, values: Any?)

            @JvmStatic
            external fun a(stage: Stage, type: StageType, mask: Int, marker: Any?): Stage

            @JvmStatic
            external fun a(stage: Stage, output: CompositeEncoder, descriptor: SerialDescriptor)

            @JvmStatic
            external fun a(): Array<KSerializer<*>>

            external fun serializer(): KSerializer<Stage>
        }
    }

    companion object {
        @JvmField
        var instanceCount: Int = 0

        /**
         * The library is loaded before Loader.l and COI, and before any external member of the
         * service can be called.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(595967921)
            `$sdkphonepos$COI`()
        }

        @JvmStatic
        private external fun `$sdkphonepos$Be0a1f708`(): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$COI`()

        @JvmStatic
        private external fun `$sdkphonepos$Ee0a1f708`(target: Any?, values: Any?)

        /**
         * Both helpers take the service explicitly; a returns its Handler and b its
         * AttestationState.
         */
        @JvmStatic
        external fun a(service: AttestationService): Handler

        @JvmStatic
        external fun b(service: AttestationService): AttestationState
    }
}
