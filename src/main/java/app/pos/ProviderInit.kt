/*
 * Wraps a native payment library behind ConnectionController: the Kotlin side declares signatures,
 * and every method body except a few factories and forwarding wrappers is resolved from the
 * sdkphonepos library. Loading the class first runs the companion init, which loads that library
 * and makes two native setup calls before any instance exists. Each constructor call sends its
 * three arguments to one native function and passes the returned array, together with the new
 * instance, to a second. The companion also holds mutable static state (listener, surface view,
 * flags and counters) shared by every instance.
 */
package app.pos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.AssetManager
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.v0_2
import app.audio.AudioConfig
import bridge.PaymentSdk
import app.crypto.SkbCryptoClient
import eu.zenvetec.ServiceShellForEServer
import eu.zenvetec.ctp.CtpSurfaceView
import eu.zenvetec.ctp.hw.NfcReader
import eu.zenvetec.ctp.pal.AudioPlayer
import eu.zenvetec.ctp.system.TTS
import eu.zenvetec.ctp.system.TimezoneHelper
import exchange.ExchangeRequest
import exchange.ExchangeResult
import java.net.Socket
import kotlin.Lazy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import org.ini4j.Ini
import rest.models.AppApasConfig
import rest.models.AppApasTheme
import rest.models.AppTerminalPersonalizationLegacyInformation
import rest.models.PaymentGatewayConfig
import sdkphonepos.Loader

/**
 * The constructor arguments are plain parameters, not properties, so inside init the names refer
 * to these parameters and not to the same-named lateinit fields below.
 */
class ProviderInit(
    settings: PaymentSdk,
    hardware: SkbCryptoClient,
    audioConfig: AudioConfig
) : ConnectionController {

    // All of these are assigned by the native library during construction.
    private lateinit var settings: PaymentSdk
    private lateinit var hardware: SkbCryptoClient
    private lateinit var audioConfig: AudioConfig
    /**
     * Reading any lateinit field here before native code assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lock: Mutex

    private lateinit var audioPlayerLazy: Lazy<AudioPlayer>
    private lateinit var nfcReaderLazy: Lazy<NfcReader>
    private lateinit var ttsLazy: Lazy<TTS>
    private lateinit var timezoneLazy: Lazy<TimezoneHelper>

    /**
     * Starts as null, so callers must handle a missing shell.
     */
    private var shell: ServiceShellForEServer? = null
    private var started = false

    init {
        // This call must come first because its returned array is the input for the next call.
        val prepared = `$sdkphonepos$Bc772f31f`(settings, hardware, audioConfig)
        // Receives this instance as well, so it runs on an object whose fields may not be assigned
        // yet.
        `$sdkphonepos$Ec772f31f`(this, prepared)
    }

    /**
     * Only the signature is declared in Kotlin; the JVM binds it to the loaded library on first
     * call and throws UnsatisfiedLinkError if no symbol matches.
     */
    private external fun d(): AudioPlayer
    private external fun e(): NfcReader
    private external fun f(): TTS
    private external fun g(): TimezoneHelper
    private external suspend fun a(assets: AssetManager, appName: String, folder: String)
    /**
     * Shares the name a with the suspend function above; Kotlin tells them apart only by parameter
     * list.
     */
    private external fun a(
        manager: AssetManager,
        configs: Map<String, ByteArray>,
        primaryName: String,
        secondaryName: String
    )
    private external suspend fun b(receiver: (Ini) -> Unit)

    /**
     * Every ConnectionController member from here to stop() is native, so changing the interface
     * requires matching native symbols.
     */
    override external suspend fun runWithTimeout(request: Long, handler: suspend (Socket) -> Unit)
    override external suspend fun handleEvent(payload: PaymentGatewayConfig)
    override external suspend fun handleCommand(action: AppApasConfig)
    override external suspend fun processRequest(seed: AppApasTheme, onProgress: (Int) -> Unit)
    override external suspend fun connect(socket: Socket)
    override external suspend fun checkAvailable(): Boolean
    override external suspend fun awaitDeferred(factory: (ExchangeRequest) -> Deferred<ExchangeResult>)
    override external suspend fun sendPayload(
        data: ByteArray,
        signature: ByteArray,
        mode: String,
        target: AppTerminalPersonalizationLegacyInformation
    )

    override external fun attachActivity(activity: Activity)
    override external fun isActive(): Boolean
    override external fun handleIntent(activity: Activity, intent: Intent): Boolean
    override external suspend fun stopAsync()

    override external fun stop()

    companion object {
        // Runs once, when the class is initialized, which is before the first constructor call;
        // the library must load before any external member, including those used by the
        // constructor, can be called.
        init {
            System.loadLibrary("sdkphonepos")
            // The number is passed on unchanged.
            Loader.l(-1322035385)
            `$sdkphonepos$COI`()
        }

        // Its Array<Any?> result becomes the fields argument of $sdkphonepos$Ec772f31f in the
        // instance init block.
        @JvmStatic private external fun `$sdkphonepos$Bc772f31f`(
            settings: PaymentSdk,
            hardware: SkbCryptoClient,
            audioConfig: AudioConfig
        ): Array<Any?>

        @JvmStatic private external fun `$sdkphonepos$COI`()
        @JvmStatic private external fun `$sdkphonepos$Ec772f31f`(instance: Any?, fields: Any?)

        // Factories for the listener and lambdas handed out to the native library.
        @JvmStatic private fun createTouchListener(): View.OnTouchListener = SurfaceTouchListener()
        // The four initializer factories differ only in the index given to ProviderLazyFunction: 0
        // here, then 1, 2 and 3. Changing an index changes what that factory hands out.
        @JvmStatic private fun audioPlayerInitializer(provider: ProviderInit): Function0<*> =
            ProviderLazyFunction(provider, 0)
        @JvmStatic private fun nfcReaderInitializer(provider: ProviderInit): Function0<*> =
            ProviderLazyFunction(provider, 1)
        @JvmStatic private fun ttsInitializer(provider: ProviderInit): Function0<*> =
            ProviderLazyFunction(provider, 2)
        @JvmStatic private fun timezoneHelperInitializer(provider: ProviderInit): Function0<*> =
            ProviderLazyFunction(provider, 3)
        // Uses 17 with a provider; the config variant below uses 16.
        @JvmStatic private fun providerIniHandler(provider: ProviderInit): Function1<*, *> =
            v0_2(provider, 17)
        @JvmStatic private fun configIniHandler(config: PaymentGatewayConfig): Function1<*, *> =
            v0_2(config, 16)

        @JvmStatic external fun a(provider: ProviderInit): PaymentSdk
        @JvmStatic external fun b(provider: ProviderInit): SkbCryptoClient
        @JvmStatic external suspend fun a(
            provider: ProviderInit,
            assets: AssetManager,
            appName: String,
            folder: String
        )
        // Unlike its suspend overload above, this takes the continuation and two extra arguments
        // explicitly and returns Any?.
        @JvmStatic external fun a(
            provider: ProviderInit,
            assets: AssetManager,
            appName: String,
            folder: String,
            continuation: Continuation<*>,
            mask: Int,
            marker: Any?
        ): Any?
        @JvmStatic external suspend fun a(provider: ProviderInit, op: (Ini) -> Unit)
        @JvmStatic external fun a(
            provider: ProviderInit,
            assets: AssetManager,
            configs: Map<*, *>,
            primaryName: String,
            secondaryName: String,
            mask: Int,
            marker: Any?
        )

        // Private, so Kotlin callers reach these only through the named public wrappers further
        // down.
        @JvmStatic private external fun a(config: PaymentGatewayConfig, ini: Ini): Unit
        @JvmStatic private external fun a(provider: ProviderInit, ini: Ini): Unit
        @JvmStatic private external fun a(view: View, event: MotionEvent): Boolean
        @JvmStatic private external fun c(provider: ProviderInit): AudioPlayer
        @JvmStatic private external fun d(provider: ProviderInit): NfcReader
        @JvmStatic private external fun e(provider: ProviderInit): TTS
        @JvmStatic private external fun f(provider: ProviderInit): TimezoneHelper

        // Each wrapper forwards directly to a native call, with no caching on the Kotlin side.
        @JvmStatic fun getNfcReader(provider: ProviderInit): NfcReader = d(provider)
        @JvmStatic fun applyConfigIni(config: PaymentGatewayConfig, ini: Ini): Unit = a(config, ini)
        @JvmStatic fun getAudioPlayer(provider: ProviderInit): AudioPlayer = c(provider)
        @JvmStatic fun getTts(provider: ProviderInit): TTS = e(provider)
        @JvmStatic fun onTouch(view: View, event: MotionEvent): Boolean = a(view, event)
        @JvmStatic fun getTimezoneHelper(provider: ProviderInit): TimezoneHelper = f(provider)
        @JvmStatic fun applyProviderIni(provider: ProviderInit, ini: Ini): Unit = a(provider, ini)

        @SuppressLint("ClickableViewAccessibility")
        private var touchListener: View.OnTouchListener? = null
        private var surfaceView: CtpSurfaceView? = null

        // @JvmField exposes these as plain static fields with no accessors or volatile marking, so
        // writes from one thread are not guaranteed to be visible on another.
        @JvmField var ready = false
        @JvmField var errorCode = 0
        @JvmField var initCount = 0

        // These public members are static only on the Kotlin side; without @JvmStatic, Java code
        // reaches them through ProviderInit.Companion.
        external fun a(): View.OnTouchListener
        external fun a(listener: ScreenListener)
        external fun a(enabled: Boolean)
        external fun b(): CtpSurfaceView
        external fun c(): Int
        external fun d(): Int
        external fun e()
        external fun f()
    }
}
