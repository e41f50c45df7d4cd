/*
 * Asks the external terminal to recover the outcome of an earlier payment by its request ID, and
 * sorts the answer into one of three callback outcomes: successful, failed or unknown.
 * startRecovery delegates to startRecoverPayment, which calls recoverPayment on a TerminalService
 * with a fresh delegate. The delegate collects merchant and customer receipts as they arrive and
 * hands them to whichever outcome fires. Errors with a known result, and payment results, go
 * through finalisePayment or the interrupted path; anything else is reported as unknown.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.google.gson.GsonBuilder;
import com.calderex.phoneposapi.transactionapi.api.MapiRecoveryWrapper;
import com.calderex.phoneposapi.transactionapi.data.TransactionReceipt;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.factory.TransactionDataFactory;
import com.calderex.phoneposapi.transactionapi.factory.TransactionReceiptFactory;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResultFactory;
import com.calderex.phoneposapi.transactionapi.utils.MapiTerminalFactory;

import eu.elnerex.mapi.api.TerminalService;
import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.TerminalApi;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.terminal.LanguageCode;

import rub.util.TextBuilder;

public class MApiRecoveryWrapperImpl implements MapiRecoveryWrapper {

	/**
	 * Answer codes that mark the recovered payment as unfinished or aborted. A payment result
	 * carrying either code is reported as interrupted instead of being judged by its status.
	 */
	private static final String ANSWER_CODE_NOT_FINISHED_PAYMENT = "999";
	private static final String ANSWER_CODE_ABORTED_PAYMENT = "505";
	private final TerminalApi mApiAdministrationService;
	private LanguageCode paymentLanguageIso;

	public MApiRecoveryWrapperImpl() {
		mApiAdministrationService = new TerminalService();
	}

	/**
	 * Converts the result and receipts into a TransactionResponse and decides by its status alone:
	 * SUCCESS goes to onLastTransactionWasSuccessful, and every other status is turned into an
	 * error and reported as failed.
	 */
	private void finalisePayment(Callback callback, TransactionResult transactionResult, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
		TransactionResponse transactionResponse = TransactionDataFactory.convertToTransactionResponse(transactionResult, merchantReceipt, customerReceipt);

		if (TransactionStatus.SUCCESS.equals(transactionResponse.getTransactionStatus())) {
			callback.onLastTransactionWasSuccessful(transactionResponse);
		} else {
			callback.onLastTransactionHasFailed(TransactionDataFactory.convertToTransactionError(transactionResponse));
		}
	}

	private TerminalDelegate getTerminalDelegateForRecoverPayment(final Callback callback) {
		return new TerminalDelegate() {

			// Receipts may arrive before the final answer; each outcome passes whatever has been
			// received so far, which may be null.
			private TransactionReceipt merchantReceipt;
			private TransactionReceipt customerReceipt;

			@Override
			public void onError(Error error) {
				print("last message error");
				printObject(error);

				if (isRecoveryResultKnown(error)) {

					printObject(TextBuilder.start("recovery result is known and is = ").append(error.mapiError()).toString());

					// Only errors that passed isRecoveryResultKnown reach this conversion of the
					// error's result into a TransactionResult.
					TransactionResult transactionResult = TransactionDataFactory.tryToCastErrorResultToTransactionResultAndTransform(error);
					finalisePayment(callback, transactionResult, merchantReceipt, customerReceipt);
				} else {
					onUnknownResultReceived(callback, error, merchantReceipt, customerReceipt);
				}
			}

			@Override
			public void onPaymentAdministrationSuccess(PaymentAdministrationResult paymentAdministrationResult) {
				print("on administration success");
				printObject(paymentAdministrationResult);

				// Only a PaymentResult can be converted; any other administration result, or none,
				// is treated as unknown.
				if (paymentAdministrationResult.result() instanceof PaymentResult && paymentAdministrationResult.result() != null) {

					TransactionResult transactionResult = TransactionResultFactory.transformFromPaymentResult((PaymentResult) paymentAdministrationResult.result());

					// not finished or aborted payments are reported as interrupted
					if (ANSWER_CODE_NOT_FINISHED_PAYMENT.equals(transactionResult.getAnswerCode()) || ANSWER_CODE_ABORTED_PAYMENT.equals(transactionResult.getAnswerCode())) {
						onTransactionWasInterrupted(callback, transactionResult, merchantReceipt, customerReceipt);
					} else {
						finalisePayment(callback, transactionResult, merchantReceipt, customerReceipt);
					}
				} else {
					print("administration success with null result");
					// No Error exists on this path, so null is passed as the error for the unknown
					// result.
					onUnknownResultReceived(callback, null, merchantReceipt, customerReceipt);
				}
			}

			@Override
			public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
				print("printing receipt for merchant");
				printObject(paymentReceipt);
				merchantReceipt = TransactionReceiptFactory.transformFromPaymentReceipt(paymentReceipt);
			}

			@Override
			public void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
				print("printing receipt for customer");
				printObject(paymentReceipt);
				customerReceipt = TransactionReceiptFactory.transformFromPaymentReceipt(paymentReceipt);
			}
		};
	}

	/**
	 * Decides whether an error still carries a usable recovery outcome. A null error, or one whose
	 * MAPI error is REPEAT_LAST_PAYMENT_FAILED, is never known. Otherwise the error is known when
	 * it has a result in state FAILURE, TIMED_OUT or ABORTED, or when its MAPI error is
	 * REQUEST_ID_NOT_EQUAL, even with no result. For example, an error with a TIMED_OUT result
	 * counts as known, while one whose result is in another state and whose MAPI error is
	 * different counts as unknown.
	 */
	private boolean isRecoveryResultKnown(Error error) {
		return error != null && !MAPIError.REPEAT_LAST_PAYMENT_FAILED.equals(error.mapiError())
			&& (error.result() != null && (ResultState.FAILURE.equals(error.result().state())
			|| ResultState.TIMED_OUT.equals(error.result().state())
			|| ResultState.ABORTED.equals(error.result().state()))
			|| MAPIError.REQUEST_ID_NOT_EQUAL.equals(error.mapiError()));
	}

	private void onTransactionWasInterrupted(Callback callback, TransactionResult transactionResult, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
		callback.onLastTransactionHasFailed(TransactionDataFactory.getRecoverErrorForInterrupted(transactionResult, merchantReceipt, customerReceipt));
	}

	private void onUnknownResultReceived(Callback callback, Error error, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
		callback.onLastTransactionResultUnknown(TransactionDataFactory.getUnknownRecoveryResult(error, merchantReceipt, customerReceipt));
	}

	private void print(String msg) {
	}

	private void printObject(Object object) {
		print(new GsonBuilder().create().toJson(object));
	}


	private void startRecoverPayment(TransactionRecoveryRequest request, Callback callback) {
		// A null request is answered at once as unknown, with no error or receipts, and the
		// terminal is never contacted.
		if (request == null) {
			print("recovery rejected as the request is null, please make sure to provide valid request");
			onUnknownResultReceived(callback, null, null, null);
			return;
		}

		// The language code is read here, so setPaymentLanguageIso affects only recoveries started
		// after it.
		mApiAdministrationService.recoverPayment(MapiTerminalFactory.getExternalTerminal(paymentLanguageIso), request.getPaymentRequestId(), getTerminalDelegateForRecoverPayment(callback));
	}

	@Override
	public void setPaymentLanguageIso(LanguageCode paymentLanguageIso) {
		this.paymentLanguageIso = paymentLanguageIso;
	}

	@Override
	public void startRecovery(final TransactionRecoveryRequest request, Callback callback) {

		startRecoverPayment(request, callback);
	}
}
