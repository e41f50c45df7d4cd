/*
 * Beyond success with a TransactionResponse and failure, a third method reports an unknown result,
 * also with a TransactionApiErrorResponse, so an implementer can treat it apart from plain
 * failure.
 */
package callback;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;

/**
 * Outcome of a transaction recovery.
 */
public interface RecoveryCallback {
    void onRecoverySuccess(TransactionResponse transactionResponse);

    void onRecoveryFailed(TransactionApiErrorResponse transactionApiErrorResponse);

    void onRecoveryResultUnknown(TransactionApiErrorResponse transactionApiErrorResponse);
}
