package app.recovery

import bridge.ConfigState
import bridge.PaymentSdk
import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import app.audio.AudioConfig
import kotlinx.coroutines.withTimeout
import rest.models.AppApiStatus
import util.UidGenerator
import kotlin.time.Duration

/**
 * Runs [block] with a recovery UID, taken from [paymentSdk] or generated when none is available.
 * If the call fails with INVALID_API_STATUS and FLOW_ALREADY_USED or DEVICE_EXISTS_ERROR,
 * [recover] is run with the same UID within [recoveryTimeout] and its result is returned instead.
 * Afterwards the REQUEST_RECOVERY_UID request is sent to [paymentSdk] again without a value.
 */
internal suspend fun <T> recoverUid(
    operation: String,
    maxRetries: Int,
    recoveryTimeout: Duration,
    timeoutMs: Long,
    audio: AudioConfig,
    paymentSdk: PaymentSdk?,
    block: suspend (retryUid: String) -> T,
    recover: suspend (retryUid: String) -> T,
): T {
    // The same UID is passed to both block and recover.
    val retryUid = paymentSdk?.sendRequest(ConfigState.REQUEST_RECOVERY_UID) { UidGenerator.generateUid("recovery uid", 24, audio) }
        ?: UidGenerator.generateUid("recovery uid", 24, audio)
    try {
        val result = executeWithRetry(
            operationName = "initial call of $operation",
            maxRetries = maxRetries,
            timeoutMs = timeoutMs,
        ) { block(retryUid) }
        // Cleared only on success here; a non-matching failure leaves the UID uncleared.
        paymentSdk?.sendRequest(key = ConfigState.REQUEST_RECOVERY_UID, value = null)
        return result
    } catch (e: GarnoMexException) {
        // Only the first info entry is checked; empty info yields null and the exception is
        // rethrown unchanged.
        if (e.getError() == ErrorCode.INVALID_API_STATUS &&
            (e.getInfo().getOrNull(0) == AppApiStatus.FLOW_ALREADY_USED || e.getInfo().getOrNull(0) == AppApiStatus.DEVICE_EXISTS_ERROR)
        ) {
            return try {
                withTimeout(recoveryTimeout) { recover(retryUid) }
            } catch (e: Exception) {
                // Any recovery failure, including the timeout from withTimeout, is reported as
                // REQUEST_RECOVERY_FAILED.
                throw GarnoMexException(ErrorCode.REQUEST_RECOVERY_FAILED, cause = e)
            } finally {
                // Cleared whether recovery succeeds or fails.
                paymentSdk?.sendRequest(key = ConfigState.REQUEST_RECOVERY_UID, value = null)
            }
        } else throw e
    }
}
