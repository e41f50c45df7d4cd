/*
 * Reports either a decrypted nonce response or the Exception raised while obtaining it.
 */
package com.calderex.possupport.facade.callbacks;

import com.calderex.possupport.facade.data.NonceResponseDecrypted;

public interface NonceGeneratorCallback {
    void onNonceReady(NonceResponseDecrypted response);
    void onGettingNonceFailed(Exception e);
}
