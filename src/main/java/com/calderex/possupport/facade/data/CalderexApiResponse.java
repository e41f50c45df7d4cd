package com.calderex.possupport.facade.data;

import com.calderex.possupport.api.security.CalderexApiResponseData;

/**
 * Interface used by security api.
 */
public interface CalderexApiResponse {
    /**
     * Get Data
     * @return data
     */
   String getData();

    /**
     * Get App Action
     * @return {@link AppAction} app_action
     */
   AppAction getAppAction();

    /**
     * Get an instance of the CalderexApiResponse
     * @param data data to be wrapped in calderex api response
     * @return CalderexApiResponseData
     */
   static CalderexApiResponse getInstance(String data){
        // The caller sees only the interface, while this always builds a CalderexApiResponseData.
        // This form passes no AppAction.
        return new CalderexApiResponseData(data);
    }

    /**
     * Get and instance of the CalderexApiResponse
     * @param data data to be wrapped
     * @param appAction an instance of {@link AppAction} to be wrapped
     * @return CalderexApiResponseData
     */
    static CalderexApiResponse getInstance(String data, AppAction appAction){
        // Use this overload when the response must carry an app action along with the data.
        return new CalderexApiResponseData(data, appAction);
    }
}
