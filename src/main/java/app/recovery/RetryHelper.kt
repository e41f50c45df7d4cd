package app.recovery

import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import logging.Logger as Logger2
import app.tls.ConnectivityMonitor
import sdkphonepos.Loader
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration

object RetryHelper {
    @JvmStatic
    private external fun checkRetryException(e: Exception): Boolean

    @JvmStatic
    private external fun checkAcceptable(result: Any?): Boolean

    /**
     * Default exception filter for retryWithBackoff: when it returns true, the loop rethrows the
     * exception instead of retrying.
     */
    @JvmStatic
    fun isRetryException(e: Exception): Boolean = checkRetryException(e)

    /**
     * Default acceptance test: on any try before the last, a false result starts another try.
     */
    @JvmStatic
    fun isAcceptableResult(result: Any?): Boolean = checkAcceptable(result)

    /**
     * Runs [action] until its result is accepted, retrying after a delay that [backoff] grows each time.
     * Exceptions matching [filter] are rethrown at once; attempts are numbered from 0 up to [tries].
     */
    @JvmStatic
    suspend fun <T> retryWithBackoff(
        name: String,
        tries: Int,
        waitForNetwork: Boolean,
        networkTimeout: Duration,
        initialDelay: Duration,
        backoff: BackoffPolicy,
        filter: (Exception) -> Boolean = { isRetryException(it) },
        isAcceptableResult: (T) -> Boolean = { RetryHelper.isAcceptableResult(it) },
        beforeAttempt: suspend () -> Unit = {},
        action: suspend () -> T,
    ): T {
        var currentDelay = initialDelay
        // Attempts count from 0, so with tries = 2 the action can run three times: 0, 1 and 2.
        var attempt = 0
        while (true) {
            coroutineContext.ensureActive()
            // The network wait is repeated before every attempt, not only the first.
            if (waitForNetwork) {
                try {
                    ConnectivityMonitor.awaitConnection(networkTimeout)
                } catch (e: TimeoutCancellationException) {
                    Logger2.info("Timed out waiting $networkTimeout for network connection to perform $name, aborting...")
                    throw GarnoMexException(ErrorCode.NETWORK_UNAVAILABLE)
                }
            }
            coroutineContext.ensureActive()
            try {
                Logger2.info("Executing $name (try $attempt)...")
                val result = action()
                // On the final attempt the result is returned without calling isAcceptableResult.
                if (attempt >= tries) {
                    Logger2.info("Result for $name is accepted since we are on the last try")
                    return result
                }
                if (isAcceptableResult(result)) {
                    Logger2.info("Result for $name is acceptable")
                    return result
                }
                Logger2.warn("Result for $name is not accepted, retrying...")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.error(e, "Exception when executing $name on try $attempt")
                if (filter(e)) {
                    Logger2.info("Exception of $name is thrown immediately because of filter.")
                    throw e
                }
                if (attempt >= tries) {
                    Logger2.info("Ran out of retries ($tries) for $name.")
                    throw e
                }
            }
            // The first wait equals initialDelay, because backoff is applied only after the delay
            // and beforeAttempt have run.
            coroutineContext.ensureActive()
            Logger2.info("Waiting $currentDelay until next retry of $name...")
            delay(currentDelay)
            beforeAttempt()
            currentDelay = backoff.function(currentDelay)
            attempt++
        }
    }

    /**
     * Loads the native library when the object is first used, before any external function can be
     * called.
     */
    init {
        System.loadLibrary("sdkphonepos")
        Loader.l(1131324612)
    }
}
