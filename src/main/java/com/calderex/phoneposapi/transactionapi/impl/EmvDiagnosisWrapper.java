/*
 * Runs an EMV diagnosis on the external terminal and reports only pass or fail to an
 * EmvDiagnosisCallback. startEmvDiagnosis builds a terminal from the stored language code and a
 * delegate that wraps the callback. It then hands both to a new OpiDEService as an EMV_DIAGNOSIS
 * terminal operation. From there, the service's calls on the delegate decide the outcome.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.transactionapi.callback.EmvDiagnosisCallback;
import com.calderex.phoneposapi.transactionapi.utils.MapiTerminalFactory;

import eu.elnerex.mapi.api.OpiDEService;
import eu.elnerex.mapi.core.api.request.TerminalOperationType;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.terminal.LanguageCode;

public class EmvDiagnosisWrapper {

	/**
	 * Read at each startEmvDiagnosis call, so a change affects only later diagnoses; it stays null
	 * until the setter runs.
	 */
	private LanguageCode paymentLanguageIso;

	private TerminalDelegate getTerminalDelegateForEmvDiagnosis(final EmvDiagnosisCallback callback) {
		return new TerminalDelegate() {

			@Override
			public void onError(Error error) {
				print("printing error " + error);
				// The error itself is logged but not passed on; the callback only learns that the
				// diagnosis failed.
				callback.onEmvDiagnosisFailure();
			}

			@Override
			public void onPaymentAdministrationSuccess(PaymentAdministrationResult paymentAdministrationResult) {
				print("printing success");
				callback.onEmvDiagnosisSuccess();
			}

			@Override
			public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
				print("printing merchant receipt");
			}

			@Override
			public void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
				print("printing customer receipt");
			}
		};
	}

	private void print(String s) {
	}

	public void setPaymentLanguageIso(LanguageCode paymentLanguageIso) {
		this.paymentLanguageIso = paymentLanguageIso;
	}

	public void startEmvDiagnosis(EmvDiagnosisCallback callback) {
		new OpiDEService().terminalOperation(MapiTerminalFactory.getExternalTerminal(paymentLanguageIso), getTerminalDelegateForEmvDiagnosis(callback), TerminalOperationType.EMV_DIAGNOSIS);
	}

}
