/*
 * Per payment, an implementation receives exactly one of these: the transaction response on
 * success or the error response on failure.
 */
package internal;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;

/**
 * The one result of a payment sent through a {@link PaymentProcessor}.
 */
public interface PaymentCallback {
    void onSuccess(TransactionResponse transactionResponse);

    void onFailure(TransactionApiErrorResponse transactionApiErrorResponse);
}
