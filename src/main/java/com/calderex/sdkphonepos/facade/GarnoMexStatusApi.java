package com.calderex.sdkphonepos.facade;

import android.content.Context;

/**
 * Api responsible for checking phone pos status (terminal phone perso status).
 * @deprecated use {@link TerminalStatusApi} instead.
 */
@Deprecated
public interface GarnoMexStatusApi {


    /**
     * Returns nothing. A status code arrives through Callback.onStatusReady instead of a return
     * value, unlike retrieveStatus.
     */
    public void retrievePosStatus(Context context);

    /**
     * Retrieves a status code synchronously.
     *
     * @param context valid application context.
     * @return an int code that contains phone pos status.
     */
    @Deprecated
    public int retrieveStatus(Context context);

    /**
     * Callback to receive status codes results from a PosStatusApi implementation instance.
     */
    interface Callback {

        void onStatusReady(int statusCode);

    }


}
