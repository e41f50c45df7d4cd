/*
 * Status contract: Callback receives a status code plus a Bundle of custom data, and
 * isTerminalOperational returns a boolean for a Context.
 */
package com.calderex.sdkphonepos.facade;

import android.content.Context;
import android.os.Bundle;

public interface TerminalStatusApi {


    void retrieveStatus(Context context);

    boolean isTerminalOperational(Context context);

    interface Callback {

        void onStatusReady(int statusCode, Bundle customData);

    }

}
