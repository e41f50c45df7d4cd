package com.calderex.sdkphonepos.facade;

import android.content.Context;

public interface GarnoMexUserExistenceApi {

    /**
     * Returns nothing; the answer arrives through Callback.onUserExistenceResponse.
     */
    public void checkIfUserExists(String phoneNumber);

    /**
     * Callback to receive user existence result from implementation of UserExistenceApi.
     */
    interface Callback {

        void onUserExistenceResponse(boolean exists);

        Context provideContext();


    }


}
