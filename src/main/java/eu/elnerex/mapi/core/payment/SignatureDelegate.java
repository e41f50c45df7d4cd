/*
 * Callbacks for signature and identification steps during a payment. By default the callback-based
 * steps proceed at once, so an implementation overrides only the steps it handles.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.Callback;

public interface SignatureDelegate {
    /**
     * This overload does nothing by default. The `Callback` overload below resumes the flow
     * immediately.
     */
    default void askCustomerSignature(SignatureAsked asked) {
    }
    default void askCustomerSignature(Callback callback) {
        callback.proceed();
    }
    default void askCustomerIdentification(Callback callback) {
        callback.proceed();
    }
    default void askMerchantSignature(Callback callback) {
        callback.proceed();
    }

    interface SignatureAsked {
        default void signatureAsked(){}
    }
}
