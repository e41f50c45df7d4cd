package com.calderex.possupport.api.perso;

import com.calderex.possupport.facade.constants.GarnoMexStatusCode;

/**
 * Pass the request data and await the response through {@link BaseResponse}.
 */
public interface PersoServerApi {

    /**
     * Used for user check if user exists
     * and pass the data and callback the response
     *
     * @param callback callback
     * @param data     req
     */
    void checkIfUserExists(String data, UserExistenceCallback callback);

    /**
     * Used for resending the otp
     * and pass the data and callback the response
     *
     * @param callback callback
     * @param data     req
     */
    void resendOtp(String data, ResendOtpCallback callback);

    /**
     * Used for verifying the otp
     * and pass the data and callback the response
     *
     * @param callback callback
     * @param data     req
     */
    void verifyOtp(String data, VerifyOtpCallback callback);

    /**
     * Used for key exchange
     * and pass the data for key exchange and callback the response.
     *
     * @param data     req data
     * @param callback callback
     */
    void exchangeKeys(String data, KeyExchangeCallback callback);

    /**
     * Used for activation,
     * pass the data for activation and callback the response.
     *
     * @param data     req data
     * @param callback callback
     */
    void activate(String data, ActivationCallback callback);

    /**
     * Used for personalize
     * pass the data for personalisation and callback the response.
     *
     * @param data     req data
     * @param callback callback
     */
    void personalize(String data, PersonalizeCallback callback);

    /**
     * Base callback interface, data is passed back as strings.
     */
    interface BaseResponse {


        /**
         * succeeded status and data returned from endpoint
         *
         * @param data response data
         */
        void onSucceeded(String data);


        /**
         * command has failed status
         *
         * @param data response data
         * @param code status code
         */
        void onFailure(String data, GarnoMexStatusCode code);

    }

    /**
     * check if user exists
     */
    interface UserExistenceCallback extends BaseResponse {

    }

    /**
     * verify otp
     */
    interface VerifyOtpCallback extends BaseResponse {

    }

    /**
     * resend otp
     */
    interface ResendOtpCallback extends BaseResponse {


    }

    /**
     * key exchange
     */
    interface KeyExchangeCallback extends BaseResponse {


    }

    /**
     * activation
     */
    interface ActivationCallback extends BaseResponse {

    }

    /**
     * personalise
     */
    interface PersonalizeCallback extends BaseResponse {

    }

}
