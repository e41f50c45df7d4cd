/*
 * Lets a payment SDK report incidents, with its logic implemented in the native sdkphonepos
 * library. Construction passes the PaymentSdk and ApiClient to a native prologue, then hands the
 * resulting array and the instance to a native epilogue that assigns config and dataSource. The
 * suspending members take a Continuation explicitly and return Any?, as Kotlin suspend functions
 * do at the JVM level, where that result may be the suspension marker. The companion also exposes
 * a static native run taking a Context and a ConfigState.
 */
package com.calderex.sdkphonepos.securitycheck

import android.content.Context
import app.tls.ApiClient
import bridge.ConfigState
import bridge.PaymentSdk
import com.selrifen.annotation.FunctionGroup
import kotlin.coroutines.Continuation
import rest.models.AppAttnIncidentReportRequest
import rest.models.AppIncidentReportAction
import rest.models.AppIncidentReportReason
import sdkphonepos.Loader

class SecurityCheck(sdk: PaymentSdk, client: ApiClient) {
    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1083209274)
            // The companion's native setup runs in the first init block, before the second block's
            // Loader.l call.
            `$sdkphonepos$COI`()
        }

        // Registers the natives of this companion object.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1270192459)
        }

        @JvmStatic
        private external fun `$sdkphonepos$COI`()

        @JvmStatic
        private external fun `$sdkphonepos$Bf5bab627`(sdk: PaymentSdk, client: ApiClient): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$Ef5bab627`(target: Any?, args: Any?)

        @FunctionGroup(name = "obfuscation")
        external fun run(context: Context, error: ConfigState)
    }

    // Both fields are assigned by native code.
    private lateinit var config: PaymentSdk
    private lateinit var dataSource: ApiClient

    /**
     * Both natives run before any other member is reachable; reading a lateinit field before the
     * epilogue sets it would throw UninitializedPropertyAccessException.
     */
    init {
        val args = `$sdkphonepos$Bf5bab627`(sdk, client)
        `$sdkphonepos$Ef5bab627`(this, args)
    }

    // Suspending functions implemented natively; each takes the caller's continuation.
    private external fun sendReport(error: ConfigState, request: AppAttnIncidentReportRequest, continuation: Continuation<in Unit>): Any?

    external fun reportIncident(reason: AppIncidentReportReason, action: AppIncidentReportAction, message: String, continuation: Continuation<in Unit>): Any?

    external fun run(continuation: Continuation<in Unit>): Any?

    private external fun buildReport(reason: AppIncidentReportReason, action: AppIncidentReportAction, message: String, s: String): AppAttnIncidentReportRequest
}
