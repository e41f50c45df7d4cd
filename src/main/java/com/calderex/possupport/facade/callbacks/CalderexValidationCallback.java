/*
 * Reports a verify request's outcome as CheckVerifierResponseData on success, or as the Exception
 * on failure.
 */
package com.calderex.possupport.facade.callbacks;

import com.calderex.possupport.facade.data.CheckVerifierResponseData;

public interface CalderexValidationCallback {
    void onVerifyRequestSucceeded(CheckVerifierResponseData result);

    void onVerifyRequestFailed(Exception error);
}
