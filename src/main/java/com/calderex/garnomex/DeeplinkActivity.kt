/*
 * Turns an incoming deeplink URI into a payment-terminal operation and sends the outcome back to
 * the caller's redirect URL. onCreate builds the TransactionApi and shows the Compose content.
 * onResume runs handleDeeplink once, which reads the first path segment and dispatches to the
 * transaction, period-closing or recovery handler. Each handler's callbacks serialize the response
 * or error with a Gson that uses TransactionStatusAdapter, then pass it to redirectWithResult,
 * which Base64-encodes it into a result parameter, opens the URL after two seconds and finishes.
 * When the deeplink flag in shared preferences is off, a FEATURE_DEACTIVATED failure is redirected
 * and no operation starts.
 */
package com.calderex.garnomex

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import api.TransactionApi
import builder.TransactionApiBuilder
import callback.PeriodClosingCallback
import callback.RecoveryCallback
import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback
import com.google.gson.GsonBuilder
import com.calderex.garnomex.DeeplinkComposables
import com.calderex.phoneposapi.transactionapi.data.FailureReason
import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus

class DeeplinkActivity : ComponentActivity() {

    /**
     * Created in onCreate and used by every handler; the lifecycle runs onCreate before onResume,
     * so it is always set before handleDeeplink reads it.
     */
    private lateinit var transactionApi: TransactionApi
    /**
     * Set to true before dispatching, so the next onResume on the same activity does not run the
     * same intent a second time. The delayed redirect sets it back to false just before finish.
     */
    private var resultSent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with this app's package name and this activity, which is also passed as the
        // context of every later API call.
        transactionApi = TransactionApiBuilder.create(packageName, this)
            .build()

        setContent { DeeplinkComposables.deeplinkContent.invoke(currentComposer, 0) }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the activity returns to the foreground, so without this check
        // the deeplink would be handled again.
        if (!resultSent) {
            resultSent = true
            handleDeeplink()
        }
    }

    override fun onStart() {
        super.onStart()
        disableActivityTransition()
    }

    /**
     * Central deeplink dispatcher.
     *
     * Parses the incoming URI, checks for the redirect target and the deeplink feature flag,
     * then delegates to the appropriate use-case handler ("transaction", "period-closing",
     * or "recovery").  A URI without path segments or redirect target results in [finish]
     * being called without a redirect.
     */
    private fun handleDeeplink() {
        val uri = intent.data
        // The flag is read first but only acted on once a redirectUrl is known, because the
        // deactivation error needs a target to go to.
        val deeplinkEnabled = isDeeplinkEnabled()

        // For example, a URI with path /transaction and a redirectUrl passes this check. The same
        // URI with no path, or without redirectUrl, finishes silently because there is nowhere to
        // send a result.
        if (uri?.pathSegments == null || uri.pathSegments.isEmpty() || uri.getQueryParameter("redirectUrl") == null) {
            this.finish()
            return
        }

        val redirectUrl = uri.getQueryParameter("redirectUrl") ?: throw NullPointerException()

        if (!deeplinkEnabled) {
            redirectWithResult(this.featureDeactivatedJson(), redirectUrl)
            return
        }

        // Only the first path segment selects the operation, and any later segments are ignored.
        when (uri.pathSegments[0]) {
            "transaction" -> {
                val paymentDataUri = uri.getQueryParameter("data")
                var paymentData: TransactionRequest? =
                    createGson().create().fromJson(paymentDataUri, TransactionRequest::class.java)
                // The language is applied before the transaction starts, and an empty language
                // string leaves the current language unchanged.
                if (paymentData?.language != null && paymentData.language?.length!! > 0) {
                    transactionApi.updateLanguage(TransactionLanguage.fromIso(paymentData.language!!))
                }
                processTransaction(paymentData, redirectUrl)
            }
            "period-closing" -> {
                requestPeriodClosing(redirectUrl)
            }
            "recovery" -> {
                processRecovery(redirectUrl)
            }
        }
    }

    private fun processTransaction(paymentData: TransactionRequest?, redirectUrl: String) {
        if (paymentData == null) {
            // No transaction is started. The caller gets a FAILURE status with reason
            // INCORRECT_PAYMENT_DATA.
            redirectWithResult(this.incorrectPaymentDataJson(), redirectUrl)
        } else {
            // Any pending mandatory recovery is cancelled before the new transaction starts, with
            // an empty handler for the recovery request.
            transactionApi.cancelMandatoryRecovery(null, { _: TransactionRecoveryRequest -> }, this)
            // All three outcomes end the same way: the object is serialized as-is and redirected,
            // and its status field tells the caller which outcome occurred.
            transactionApi.startTransactionDefault(paymentData, object : TransactionCallback {
                override fun onTransactionSuccess(transactionResponse: TransactionResponse) {
                    this@DeeplinkActivity.redirectWithResult(
                        this@DeeplinkActivity.toJsonString(transactionResponse),
                        redirectUrl
                    )
                }

                override fun onTransactionFailed(error: TransactionApiErrorResponse) {
                    this@DeeplinkActivity.redirectWithResult(
                        this@DeeplinkActivity.toJsonString(error),
                        redirectUrl
                    )
                }

                override fun onTransactionResultUnknown(rejectedError: TransactionApiErrorResponse) {
                    this@DeeplinkActivity.redirectWithResult(
                        this@DeeplinkActivity.toJsonString(rejectedError),
                        redirectUrl
                    )
                }

            }, this)
        }
    }

    private fun requestPeriodClosing(redirectUrl: String) {
        // A failure sends the error directly, while a success is wrapped in a PeriodClosingState.
        transactionApi.getPeriodClosingOperations().requestPeriodClosing(object : PeriodClosingCallback {
            override fun onPeriodClosingFailed(error: TransactionApiErrorResponse) {
                this@DeeplinkActivity.redirectWithResult(
                    this@DeeplinkActivity.toJsonString(error),
                    redirectUrl
                )
            }

            override fun onPeriodClosingSuccess(periodClosingResult: PeriodClosingResult) {
                // The wrapper gives the success a status field, which the adapter writes in the
                // same {status, failureReason} shape used for transactions and errors.
                val pendingResult = PeriodClosingState().apply {
                    transactionStatus = TransactionStatus.SUCCESS
                    this.periodClosingResult = periodClosingResult
                }
                this@DeeplinkActivity.redirectWithResult(
                    this@DeeplinkActivity.toJsonString(pendingResult),
                    redirectUrl
                )
            }
        }, this)
    }

    private fun processRecovery(redirectUrl: String) {
        // Recovery always uses the last recovery request stored by the period-closing operations,
        // not anything read from the URI.
        this.transactionApi.startRecovery(
            this.transactionApi.getPeriodClosingOperations().getLastRecoveryRequest(),
            object : RecoveryCallback {
                override fun onRecoverySuccess(transactionResponse: TransactionResponse) {
                    this@DeeplinkActivity.redirectWithResult(
                        this@DeeplinkActivity.toJsonString(transactionResponse),
                        redirectUrl
                    )
                }

                override fun onRecoveryFailed(error: TransactionApiErrorResponse) {
                    this@DeeplinkActivity.redirectWithResult(
                        this@DeeplinkActivity.toJsonString(error),
                        redirectUrl
                    )
                }

                override fun onRecoveryResultUnknown(rejectedError: TransactionApiErrorResponse) {
                    this@DeeplinkActivity.redirectWithResult(
                        this@DeeplinkActivity.toJsonString(rejectedError),
                        redirectUrl
                    )
                }
            },
            this
        )
    }

    // ─── Gson helpers ────────────────────────────────────────────────────────────

    private fun createGson(): GsonBuilder {
        // A new builder is made on every call. The adapter makes every TransactionStatus field
        // serialize as an object, not as the plain enum name.
        return GsonBuilder().registerTypeAdapter(TransactionStatus::class.java, TransactionStatusAdapter())
    }

    private fun <T> toJsonString(o: T): String {
        return createGson().create().toJson(o)
    }

    private inline fun <reified T> parseJson(s: String): T {
        return createGson().create().fromJson(s, T::class.java)
    }

    // ─── Redirect & result helpers ────────────────────────────────────────────────

    private fun encodeBase64(text: String?): String {
        if (text == null) return ""
        // URL_SAFE swaps + and / for - and _. Without NO_PADDING or NO_WRAP, the output keeps =
        // padding and line breaks. For example, "{}" encodes to "e30=" followed by a newline.
        val encoded: String = Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE)
        return encoded
    }

    /**
     * Builds the URI of the result callback from the redirect target and opens it
     * with an ACTION_VIEW intent after a delay of two seconds.
     */
    private fun redirectWithResult(resultJson: String, redirectUrl: String) {
        // The result is appended with "?", so redirectUrl is expected to carry no query of its
        // own.
        val resultUrl = "$redirectUrl?result=${encodeBase64(resultJson)}"
        val handler = Looper.getMainLooper()
        // Posting to the main looper runs the redirect on the UI thread, whichever thread the
        // callback ran on, after a 2000 ms delay.
        Handler(handler).postDelayed(
            {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resultUrl)))
                resultSent = false
                finish()
            },
            2000
        )
    }

    private fun featureDeactivatedJson(): String {
        return this.toJsonString(
            TransactionApiErrorResponse(
                TransactionStatus.FAILURE.apply {
                    reason = FailureReason.FEATURE_DEACTIVATED
                },
                null,
                null,
                null
            )
        )
    }

    private fun incorrectPaymentDataJson(): String {
        return this.toJsonString(
            TransactionApiErrorResponse(
                TransactionStatus.FAILURE.apply {
                    reason = FailureReason.INCORRECT_PAYMENT_DATA
                },
                null,
                null,
                null
            )
        )
    }

    private fun isDeeplinkEnabled(): Boolean {
        // A missing key defaults to false, so deeplinks stay disabled until the "deeplink" flag is
        // stored as true.
        return getSharedPreferences("ccv_calderex_shared", MODE_PRIVATE).getBoolean("deeplink", false)
    }

    /**
     * Disables the activity transition animation.
     */
    private fun disableActivityTransition() {
        // On API 34 and later, open and close transitions are overridden separately. Older
        // versions use the single overridePendingTransition call, and 0 for both animations means
        // no animation.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    companion object {
        /**
         * What the deeplink does when a mandatory recovery was cancelled: nothing beyond the
         * cancel itself.
         */
        @JvmStatic
        fun handleAcceptedRecovery(request: TransactionRecoveryRequest?) {
        }
    }
}
