/*
 * Reports a finished API call through onSuccess with its response, or through onError with an
 * Exception.
 */
package com.calderex.possupport.facade.callbacks;

import com.calderex.possupport.facade.data.CalderexApiResponse;

public interface CalderexApiCallback {
    void onSuccess(CalderexApiResponse response);
    void onError(Exception e);
}
