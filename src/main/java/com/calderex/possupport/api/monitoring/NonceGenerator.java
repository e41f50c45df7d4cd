/*
 * Declares one call that takes an OkHttp RequestBody and returns nothing, reporting back through a
 * CalderexApiCallback instead.
 */
package com.calderex.possupport.api.monitoring;

import com.calderex.possupport.facade.callbacks.CalderexApiCallback;

import okhttp3.RequestBody;

public interface NonceGenerator {

    void provideNonce(RequestBody requestBody, CalderexApiCallback calderexApiCallback);
}
