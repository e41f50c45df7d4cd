/*
 * Offers SDK info two ways: getInfo returns only SdkGeneralInfo, while retrieveCalderexSDKInfo
 * takes a Context and returns a CalderexSDKInfo holding it.
 */
package com.calderex.sdkphonepos.facade;

import android.content.Context;

import com.calderex.sdkphonepos.facade.data.CalderexSDKInfo;
import com.calderex.sdkphonepos.facade.data.SdkGeneralInfo;

public interface SdkGeneralInfoRetriever {


    /**
     * Prefer retrieveCalderexSDKInfo, whose result also contains this info.
     */
    @Deprecated
    public SdkGeneralInfo getInfo();

    public CalderexSDKInfo retrieveCalderexSDKInfo(Context context);


}
