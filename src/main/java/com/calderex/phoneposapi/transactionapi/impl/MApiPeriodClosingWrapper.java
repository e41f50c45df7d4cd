/*
 * Runs a period closing on the external terminal and turns the terminal's answer into a
 * PeriodClosingResult or an error for a PeriodClosingCallback. closePeriod stores the callback and
 * starts periodClosing on a TerminalService with a fresh delegate. The delegate keeps any merchant
 * receipt it is handed. On administration success it passes that receipt with the result to
 * onPeriodClosingSuccess, which builds the result, attaches the converted receipt and notifies the
 * callback. onError forwards the error directly.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.google.gson.GsonBuilder;
import com.calderex.phoneposapi.transactionapi.callback.PeriodClosingCallback;
import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;
import com.calderex.phoneposapi.transactionapi.factory.BaseResultFactory;
import com.calderex.phoneposapi.transactionapi.factory.TransactionReceiptFactory;
import com.calderex.phoneposapi.transactionapi.utils.MapiTerminalFactory;

import eu.elnerex.mapi.api.TerminalService;
import eu.elnerex.mapi.core.api.TerminalApi;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.terminal.LanguageCode;

public class MApiPeriodClosingWrapper {

	private PeriodClosingResult periodClosingResult;
	private final TerminalApi mApiAdministrationService;
	/**
	 * Set by closePeriod and read only when the delegate reports back, so results reach the
	 * callback of the most recent closePeriod call.
	 */
	private PeriodClosingCallback periodClosingCallback;
	private LanguageCode paymentLanguageIso;

	public MApiPeriodClosingWrapper() {
		mApiAdministrationService = new TerminalService();
	}

	private TerminalDelegate getTerminalDelegateForPeriodClosing() {
		return new TerminalDelegate() {

			// Null until the terminal delivers a merchant receipt; success passes whatever is held
			// at that moment.
			private PaymentReceipt merchantReceipt;

			@Override
			public void onError(Error error) {
				print("printing error");
				printObject(error);
				onPeriodClosingFinishedWithFailure(error);
			}

			@Override
			public void onPaymentAdministrationSuccess(PaymentAdministrationResult paymentAdministrationResult) {
				print("printing success");
				printObject(paymentAdministrationResult);
				onPeriodClosingSuccess(paymentAdministrationResult, merchantReceipt);
			}

			@Override
			public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
				print("printing merchant receipt");
				printObject(paymentReceipt);
				this.merchantReceipt = paymentReceipt;
			}
		};
	}

	private void onPeriodClosingFinishedWithFailure(Error error) {
		periodClosingCallback.onPeriodClosedError(error);
	}

	private void onPeriodClosingFinishedWithSuccess() {
		periodClosingCallback.onPeriodClosedSuccessfully(periodClosingResult);
	}

	private void onPeriodClosingSuccess(PaymentAdministrationResult paymentAdministrationResult, PaymentReceipt merchantReceipt) {
		// The result is built first and the receipt attached after, so periodClosingResult is
		// complete before the callback sees it.
		periodClosingResult = BaseResultFactory.transformFromBaseResult(paymentAdministrationResult);
		periodClosingResult.setMerchantReceipt(TransactionReceiptFactory.transformFromPaymentReceipt(merchantReceipt));
		onPeriodClosingFinishedWithSuccess();
	}

	private void print(String msg) {
	}

	private void printObject(Object object) {
		print(new GsonBuilder().create().toJson(object));
	}

	public void closePeriod(PeriodClosingCallback periodClosingCallback) {
		this.periodClosingCallback = periodClosingCallback;
		// A new delegate for each call means a receipt from one closing never carries into the
		// next one.
		mApiAdministrationService.periodClosing(MapiTerminalFactory.getExternalTerminal(paymentLanguageIso), getTerminalDelegateForPeriodClosing());
	}

	public void setPaymentLanguageIso(LanguageCode paymentLanguageIso) {
		this.paymentLanguageIso = paymentLanguageIso;
	}

}
