/*
 * Single-method callback carrying one CheckVerifierResponseData, so a lambda or method reference
 * can implement it.
 */
package rub.monitoring;

import com.calderex.possupport.facade.data.CheckVerifierResponseData;

/**
 * Receives a terminal verification answer (MonitoringService implements it).
 */
public interface VerifierCallback {

    void a(CheckVerifierResponseData verifierResponse);
}
