/*
 * Joins the nonce and phone verification contracts so that one object can serve both.
 */
package com.calderex.possupport.api;

import com.calderex.possupport.api.monitoring.NonceGenerator;
import com.calderex.possupport.api.monitoring.PhoneVerifier;

public interface MonitoringApiService extends NonceGenerator, PhoneVerifier {

}
