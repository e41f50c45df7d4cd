/*
 * SdkCore is a singleton whose members are almost all external, so its behaviour lives in the
 * sdkphonepos library. The first access to the object runs the initializer. That initializer loads
 * the library, calls Loader.l and then the native initializer, and only after that sequence can
 * the externals below be called. Kotlin code reaches JSON configuration through configureJson.
 * Native code reaches it back through a lambda factory, giving a round trip across the boundary.
 */
package app.state

import android.app.ApplicationExitInfo
import android.content.Context
import android.util.DisplayMetrics
import app.audio.AudioConfig
import rest.models.AppDeviceConfigAbsoluteSize
import sdk.info.AppLanguage
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import org.ini4j.Ini
import sdkphonepos.Loader

// Method bodies live in the sdkphonepos native library, which binds them by name and signature.
object SdkCore {

    // Set by the native initializer.
    private lateinit var serializersModule: SerializersModule
    /**
     * Reading either lateinit field before the native initializer assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var json: Json

    /**
     * JvmField makes this a plain static field with no getter or setter, so native code can read
     * and write it directly by field ID.
     */
    @JvmField
    var counter: Int = 0

    /**
     * Forwards to the private external a(JsonBuilder) and passes its nullable Unit result through
     * unchanged.
     */
    @JvmStatic
    fun configureJson(builder: JsonBuilder): Unit? = a(builder)

    /**
     * Works only after System.loadLibrary has run, otherwise the call fails with
     * UnsatisfiedLinkError; the init block keeps that order.
     */
    @JvmStatic
    private external fun `$sdkphonepos$COI`()

    // Called from native code.
    @JvmStatic
    private fun `$sdkphonepos$Cc5b4ee55`(): Function1<*, *> = { builder: JsonBuilder -> configureJson(builder) }

    // Entry point taking a mask of the arguments to fill with their defaults.
    @JvmStatic
    external fun a(core: SdkCore, text: String, first: Int, second: Int, mask: Int, marker: Any?): String

    @JvmStatic
    private external fun a(builder: JsonBuilder): Unit?

    // Entry point taking a mask of the arguments to fill with their defaults.
    @JvmStatic
    external fun a(core: SdkCore, bytes: ByteArray, mask: Int, marker: Any?): Ini

    /**
     * Without JvmStatic, this and the following externals are instance methods of the object, so
     * their native binding receives the SdkCore instance rather than the class.
     */
    external fun a(metrics: DisplayMetrics): Float

    external fun a(value: Long): Long

    external fun a(context: Context, language: AppLanguage): Context

    /**
     * Because this is a suspend function, its JVM signature ends with an extra Continuation
     * argument that the native binding must accept; the sink callback is suspend as well.
     */
    external suspend fun a(stream: InputStream, sink: suspend (String, ByteArray) -> Unit)

    /**
     * T is erased to Object on the JVM, so this overload and b(block) share a signature shape and
     * differ only by name.
     */
    external fun <T> a(block: () -> T): T

    external fun <T> a(serializer: KSerializer<T>, text: String): T

    external suspend fun a(bytes: ByteArray, sink: suspend (String, ByteArray) -> Unit)

    external fun a(value: Int): String

    external fun <T> a(value: T): String

    external fun a(text: String, first: Int, second: Int): String

    external fun a(text: String, value: Int, config: AudioConfig): String

    external fun a(first: String, second: String): String

    external fun <T> a(serializer: KSerializer<T>, value: T): String

    external fun a(bytes: ByteArray): String

    external fun a(context: Context): List<ApplicationExitInfo>

    external fun <T> a(
        source: SharedFlow<T>,
        scope: CoroutineScope,
        block: suspend (T, MutableSharedFlow<T>) -> Unit
    ): SharedFlow<T>

    external fun <T> a(
        source: StateFlow<T>,
        scope: CoroutineScope,
        block: (T, MutableStateFlow<T>) -> Unit
    ): StateFlow<T>

    external fun a(): Json

    external fun a(file: File, files: List<File>, output: OutputStream)

    external fun a(input: InputStream, file: File)

    external fun a(files: List<File>, output: OutputStream)

    /**
     * The vararg reaches the JVM as a single array of byte arrays.
     */
    external fun a(vararg arrays: ByteArray)

    external fun a(text: String): ByteArray

    external fun a(ini: Ini): ByteArray

    external fun a(flag: Boolean): ByteArray

    external fun a(first: ByteArray, second: ByteArray): ByteArray

    external fun b(value: Long): Long

    external fun b(metrics: DisplayMetrics): AppDeviceConfigAbsoluteSize

    external fun <T> b(block: () -> T): T

    external fun b(): SerializersModule

    external fun b(bytes: ByteArray): Ini

    external fun b(value: Int): ByteArray

    external fun b(text: String): ByteArray

    external fun c(): Long

    external fun <T> c(text: String): T

    external fun c(bytes: ByteArray): String

    external fun c(value: Long): ByteArray

    external fun d(bytes: ByteArray): Boolean

    external fun d(text: String): ByteArray

    external fun e(bytes: ByteArray): Int

    external fun e(text: String): Boolean

    external fun f(bytes: ByteArray): Long

    external fun g(bytes: ByteArray): String

    /**
     * Runs once, on first access to SdkCore, before any member is used.
     */
    init {
        System.loadLibrary("sdkphonepos")
        // Runs between the library load and the native initializer; the argument is passed as
        // written.
        Loader.l(-994541617)
        `$sdkphonepos$COI`()
    }
}
