package com.calderex.possupport.facade.api;

import com.calderex.possupport.facade.callbacks.NonceGeneratorCallback;

/**
 * Requests a nonce and delivers it through the given callback.
 */
public interface NonceApi {
    void provideNonce(NonceGeneratorCallback nonceGeneratorCallback);
}
