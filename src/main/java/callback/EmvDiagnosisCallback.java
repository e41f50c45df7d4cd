/*
 * Success passes nothing; only failure carries data, a TransactionApiErrorResponse describing the
 * error.
 */
package callback;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;

/**
 * Outcome of an EMV diagnosis (transaction API v2).
 */
public interface EmvDiagnosisCallback {
    void onEmvDiagnosisSuccess();

    void onEmvDiagnosisFailed(TransactionApiErrorResponse transactionApiErrorResponse);
}
