package com.calderex.possupport.facade.api;

import com.calderex.possupport.facade.callbacks.CalderexApiCallback;

/**
 * Sends a request string and reports the result through the given callback.
 */
public interface CalderexApiService {
    void sendRequest(String request, CalderexApiCallback calderexApiCallback);
}
