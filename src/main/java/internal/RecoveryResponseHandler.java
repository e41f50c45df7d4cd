/*
 * Three outcomes for a recovery: the earlier payment's response when found, an error response on
 * failure, or an error response when the outcome stays unknown.
 */
package internal;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;

/**
 * The outcome of a recovery sent through a {@link RecoverySender}.
 */
public interface RecoveryResponseHandler {
    void onSuccess(TransactionResponse transactionResponse);

    void onFailure(TransactionApiErrorResponse transactionApiErrorResponse);

    void onUnknown(TransactionApiErrorResponse transactionApiErrorResponse);
}
