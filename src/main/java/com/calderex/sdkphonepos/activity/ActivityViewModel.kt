/*
 * Builds an Android ViewModel for a phone point-of-sale screen, plus a nested UI state holder and
 * a factory, all backed by the native sdkphonepos library. Each class takes the same two steps
 * when an instance is made: one native routine turns the constructor arguments into an array, and
 * a second applies that array to the new instance. Nearly every method is external, so its result
 * comes from that library. The Kotlin code that does run builds callback lambdas, which pass
 * values on to static native overloads.
 */
package com.calderex.sdkphonepos.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calderex.sdkphonepos.GarnoMexSession
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import app.garnomex.data.PhoneSdkApi
import app.evvelix.ErrorDescriptor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import model.SdkRequest
import sdkphonepos.Loader
import app.session.InfoHolder
import state.ScreenRequest
import state.ViewState

// State and behaviour of this view model live in the native sdkphonepos runtime,
// which fills the fields below while the instance is being constructed.
class ActivityViewModel(
    session: PhoneSdkApi,
    intent: Intent
) : ViewModel() {
    private var sdkApi: PhoneSdkApi? = null
    private var launchIntent: Intent? = null
    private var isLoading = false
    private var detail: InfoHolder.Detail? = null
    private var currentScreen: InfoHolder? = null
    private var uiState: UiState? = null
    private var isStarted = false
    private var statusFlow: StateFlow<ViewState>? = null
    private var eventFlow: SharedFlow<ErrorDescriptor>? = null
    private var _intentFlow: MutableStateFlow<Intent>? = null
    private var intentFlow: StateFlow<Intent>? = null

    /**
     * Runs after the field declarations above, in the order they appear in the source. The B
     * routine must run first, because the E routine applies the array that B returns to this
     * instance.
     */
    init {
        val state = `$sdkphonepos$B760c39e6`(session, intent)
        `$sdkphonepos$E760c39e6`(this, state)
    }

    external fun a(): InfoHolder.Detail

    /**
     * Because it suspends, this function gets an extra Continuation parameter on the JVM. So the
     * JvmName of a does not clash with the no-argument a overload that returns InfoHolder.Detail.
     */
    @JvmName("a")
    external suspend fun isReady(): Boolean

    external fun <T> a(value: T, block: suspend GarnoMexSession.(T) -> Unit): Job

    /**
     * If a caller leaves out onResult, the default is made by infoCallback at that call. Each
     * InfoHolder then goes to the static native a(info).
     */
    external fun a(request: ScreenRequest, onResult: (InfoHolder) -> Unit = infoCallback())

    external fun b(): UiState

    external fun c(): InfoHolder

    external fun d(): StateFlow<Intent>

    external fun e(): StateFlow<ViewState>

    external fun f(): SharedFlow<ErrorDescriptor>

    external fun g(): PhoneSdkApi

    external fun h(): Boolean

    external fun j(): Job

    external fun k(): Job

    private external suspend fun a(event: ErrorDescriptor, events: MutableSharedFlow<ErrorDescriptor>)

    private external fun a(action: app.garnomex.model.PosAction): Job

    private external fun a(state: ViewState, states: MutableStateFlow<ViewState>)

    /**
     * The default callback from bundleCallback sends each Bundle to the static native a(bundle).
     */
    private external fun a(request: SdkRequest, onResult: (Bundle) -> Unit = bundleCallback())

    private external fun i(): InfoHolder

    companion object {
        /**
         * A companion initializer runs when the class is first initialized, before any constructor
         * runs. So the library is loaded, and Loader.l has run, before the init block makes its
         * first native call.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1339868149)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B760c39e6`(session: PhoneSdkApi, intent: Intent): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E760c39e6`(target: Any, state: Any)

        /**
         * Each of these builders keeps its argument from the moment it is called. It returns a
         * lambda that later passes that argument, together with the Bundle it receives, to a
         * static native overload. Kotlin picks the overload from the argument types, for example
         * ViewState with Bundle.
         */
        @JvmStatic
        private fun viewStateCallback(state: ViewState): (Bundle) -> Unit = { bundle -> a(state, bundle) }

        @JvmStatic
        private fun flagCallback(flag: Boolean): (Bundle) -> Unit = { bundle -> a(flag, bundle) }

        @JvmStatic
        private fun bundleCallback(): (Bundle) -> Unit = { bundle -> a(bundle) }

        @JvmStatic
        private fun alternateBundleCallback(): (Bundle) -> Unit = { bundle -> b(bundle) }

        @JvmStatic
        private fun errorDescriptorCallback(event: ErrorDescriptor): (Bundle) -> Unit = { bundle -> a(event, bundle) }

        @JvmStatic
        private fun infoCallback(): (InfoHolder) -> Unit = { info -> a(info) }

        @JvmStatic
        private fun exceptionCallback(exception: GarnoMexException): (Bundle) -> Unit = { bundle -> a(exception, bundle) }

        @JvmStatic
        private external fun a(info: InfoHolder)

        @JvmStatic
        private external fun a(state: ViewState, bundle: Bundle)

        @JvmStatic
        private external fun a(bundle: Bundle)

        @JvmStatic
        private external fun a(exception: GarnoMexException, bundle: Bundle)

        @JvmStatic
        private external fun a(event: ErrorDescriptor, bundle: Bundle)

        @JvmStatic
        private external fun a(flag: Boolean, bundle: Bundle)

        @JvmStatic
        private external fun b(bundle: Bundle)
    }

    /**
     * Keeps each value as a mutable flow with a read-only StateFlow beside it. Its fields are
     * filled by the same two native steps used by the outer class.
     */
    class UiState {
        private var _title: MutableStateFlow<String>? = null
        private var title: StateFlow<String>? = null
        private var _subtitle: MutableStateFlow<String>? = null
        private var subtitle: StateFlow<String>? = null
        private var _count: MutableStateFlow<Int>? = null
        private var count: StateFlow<Int>? = null

        init {
            val state = `$sdkphonepos$B04c717b1`()
            `$sdkphonepos$E04c717b1`(this, state)
        }

        external fun a(): StateFlow<Int>

        external fun a(value: Int)

        external fun a(text: String)

        external fun b(): StateFlow<String>

        external fun b(text: String)

        external fun c(): StateFlow<String>

        external fun d()

        /**
         * Loads the library again and calls Loader.l with its own number. This is needed because
         * UiState is initialized as a class on its own, apart from the outer class.
         */
        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-676734170)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B04c717b1`(): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E04c717b1`(target: Any, state: Any)
        }
    }

    /**
     * ViewModelProvider calls create with the requested class to build the model. Here create is
     * native, and the intent given to the factory is kept through the same two-step setup.
     */
    class ActivityViewModelFactory(intent: Intent) : ViewModelProvider.Factory {
        private var sourceIntent: Intent? = null

        init {
            val state = `$sdkphonepos$B0117eb4d`(intent)
            `$sdkphonepos$E0117eb4d`(this, state)
        }

        external override fun <T : ViewModel> create(modelClass: Class<T>): T

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-865033142)
            }

            @JvmStatic
            private external fun `$sdkphonepos$B0117eb4d`(intent: Intent): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$E0117eb4d`(target: Any, state: Any)
        }
    }
}
