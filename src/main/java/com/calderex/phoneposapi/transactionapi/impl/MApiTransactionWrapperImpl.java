/*
 * Starts a card payment on the external terminal and reports its outcome once to a Callback, as
 * success or error. startTransaction sets the in-progress flag, builds the Payment from the
 * request, hands it with a fresh delegate to a PaymentService, and returns the payment's request
 * ID. The delegate stores converted receipts as they arrive and attaches them to the response it
 * builds when onError or onPaymentSuccess fires. Both outcomes pass through handlers that check
 * and clear isTransactionInProgress before calling the callback.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.google.gson.GsonBuilder;
import com.calderex.phoneposapi.transactionapi.api.MApiTransactionWrapper;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionReceipt;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.factory.TransactionDataFactory;
import com.calderex.phoneposapi.transactionapi.factory.TransactionReceiptFactory;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResultFactory;
import com.calderex.phoneposapi.transactionapi.utils.MapiTerminalFactory;

import eu.elnerex.mapi.core.api.PaymentApi;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.terminal.LanguageCode;
import eu.elnerex.mapi.opi.de.payment.PaymentDelegate;
import eu.elnerex.mapi.opi.de.payment.PaymentService;

import rub.util.TextBuilder;

public class MApiTransactionWrapperImpl implements MApiTransactionWrapper {

	private final PaymentApi mApiPaymentService;
	private LanguageCode paymentLanguageIso = null;

	/**
	 * One flag serves the whole wrapper: each startTransaction sets it, the first result delivered
	 * clears it, and any later result is dropped.
	 */
	private boolean isTransactionInProgress;

	public MApiTransactionWrapperImpl() {
		mApiPaymentService = new PaymentService();
	}

	private Payment getMApiPaymentFrom(TransactionRequest transactionRequest) {
		return MapiTerminalFactory.getPayment(transactionRequest);
	}

	private PaymentDelegate getPaymentDelegateInstance(final Callback callback) {
		return new PaymentDelegate() {

			// Null until the terminal hands over the matching receipt; a response built before
			// that carries null.
			public TransactionReceipt customerReceipt;
			public TransactionReceipt merchantReceipt;

			@Override
			public void onError(Error error) {
				print(TextBuilder.start("object code = ").append(hashCode()).append("printing payment error result = ").toString());
				printObject(error);
				TransactionApiErrorResponse transactionApiErrorResponse = TransactionDataFactory.convertToTransactionResponse(error, merchantReceipt, customerReceipt);
				onPaymentFinishedWithError(callback, transactionApiErrorResponse);
			}

			@Override
			public void onPaymentSuccess(PaymentResult paymentResult) {
				print(TextBuilder.start("object code = ").append(hashCode()).append("printing payment success result = ").toString());
				printObject(paymentResult);
				TransactionResult paymentTransactionResult = TransactionResultFactory.transformFromPaymentResult(paymentResult);
				// A successful terminal call can still hold a non-success status, which
				// onTransactionFinishedWithSuccess sorts out.
				TransactionResponse transactionResponse = TransactionDataFactory.convertToTransactionResponse(paymentTransactionResult, merchantReceipt, customerReceipt);
				onTransactionFinishedWithSuccess(callback, transactionResponse);
			}

			@Override
			public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
				this.merchantReceipt = TransactionReceiptFactory.transformFromPaymentReceipt(paymentReceipt);
			}

			@Override
			public void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
				this.customerReceipt = TransactionReceiptFactory.transformFromPaymentReceipt(paymentReceipt);
			}
		};
	}

	private void onPaymentFinishedWithError(Callback callback, TransactionApiErrorResponse transactionApiErrorResponse) {
		// Returning early when the flag is already clear keeps the client from hearing two
		// outcomes for one run.
		if (!isTransactionInProgress) {
			return;
		}
		isTransactionInProgress = false;
		callback.onTransactionError(transactionApiErrorResponse);
	}

	private void onTransactionFinishedWithSuccess(Callback callback, TransactionResponse transactionResponse) {
		if (!isTransactionInProgress) {
			print("transaction is not in progress, the response must have been already communicated to client");
			return;
		}
		isTransactionInProgress = false;
		// The status decides the route: SUCCESS goes to onTransactionSuccess, and any other status
		// is converted into an error, so a completed payment can still reach onTransactionError.
		if (TransactionStatus.SUCCESS.equals(transactionResponse.getTransactionStatus())) {
			callback.onTransactionSuccess(transactionResponse);
		} else {
			callback.onTransactionError(TransactionDataFactory.convertToTransactionError(transactionResponse));
		}
	}

	private void print(String msg) {
	}

	private void printObject(Object object) {
		print(new GsonBuilder().create().toJson(object));
	}

	@Override
	public void setPaymentLanguageIso(LanguageCode paymentLanguageIso) {
		this.paymentLanguageIso = paymentLanguageIso;

	}

	@Override
	public String startTransaction(TransactionRequest transactionRequest, Callback callback) {
		// The flag is set before the payment starts, so a result delivered during the payment call
		// itself still passes the guard.
		isTransactionInProgress = true;

		Payment payment = getMApiPaymentFrom(transactionRequest);

		// initiates the payment
		mApiPaymentService.payment(MapiTerminalFactory.getExternalTerminal(paymentLanguageIso), payment, getPaymentDelegateInstance(callback));
		// The request ID comes from the Payment built here and is returned as soon as the payment
		// is handed to the service, not when it finishes.
		return payment.requestId();
	}
}
