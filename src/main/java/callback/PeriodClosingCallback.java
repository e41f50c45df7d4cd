/*
 * Success delivers a PeriodClosingResult and failure a TransactionApiErrorResponse; with no
 * default methods, an implementer writes both.
 */
package callback;

import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;

/**
 * Outcome of a period closing (transaction API v2).
 */
public interface PeriodClosingCallback {
    void onPeriodClosingSuccess(PeriodClosingResult periodClosingResult);

    void onPeriodClosingFailed(TransactionApiErrorResponse transactionApiErrorResponse);
}
