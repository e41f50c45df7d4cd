/*
 * Callback that receives either the ZiapProfileResponse of a profile request or the exception it
 * failed with.
 */
package com.prinevia.zdetection.afw;

import rub.app.ZiapProfileResponse;

public interface ZiapProfileRequestIF {

    void onSuccess(ZiapProfileResponse response);

    void onFailure(Exception exception);
}
