package com.calderex.possupport.facade.api;

import com.calderex.possupport.facade.callbacks.CalderexValidationCallback;

/**
 * Starts a verification and reports the result through the given callback.
 */
public interface VerifyApi {
    void verify(CalderexValidationCallback calderexValidationCallback);
}
