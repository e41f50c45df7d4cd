/*
 * Declares two verification calls with the same shape: each takes an OkHttp RequestBody and
 * answers through a CalderexApiCallback instead of a return value.
 */
package com.calderex.possupport.api.monitoring;

import com.calderex.possupport.facade.callbacks.CalderexApiCallback;

import okhttp3.RequestBody;

public interface PhoneVerifier {

    void verify(RequestBody requestBody, CalderexApiCallback calderexApiCallback);

    void verifyZdefend(RequestBody requestBody, CalderexApiCallback calderexApiCallback);

}
