/*
 * Supplies the NonceApi and VerifyApi repositories; the verify repository also takes the list of
 * PhoneData, so that data must exist before it is requested.
 */
package com.calderex.possupport.facade.factory;

import android.content.Context;

import com.calderex.possupport.facade.api.NonceApi;
import com.calderex.possupport.facade.api.VerifyApi;
import com.calderex.possupport.facade.data.PhoneData;

import java.util.List;

public interface MonitoringApiFactory {
    NonceApi getNonceRepository(Context context);

    VerifyApi getVerifyRepository(List<PhoneData> phoneDataList, Context context);
}
