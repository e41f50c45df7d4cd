/*
 * Runs payment transactions and recoveries through an underlying terminal library, one at a time
 * and at least 1500 ms apart. startTransaction and startTransactionRecovery check a shared
 * in-progress flag, and for transactions also the last local history item. They then set the flag
 * and post the work to a Handler after whatever part of the gap remains. The posted work calls the
 * wrapper, stores an unresolved history item for new transactions, and asks the UI handler to show
 * the transaction screen. Wrapper callbacks pass the outcome to the caller, then
 * onOperationFinished stores the final status, clears the flag and records the finish time used
 * for the next delay.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;
import android.os.Handler;

import com.calderex.phoneposapi.transactionapi.TransactionApi;
import com.calderex.phoneposapi.transactionapi.api.LocalTransactionHistoryApi;
import com.calderex.phoneposapi.transactionapi.api.MApiTransactionWrapper;
import com.calderex.phoneposapi.transactionapi.api.MapiRecoveryWrapper;
import com.calderex.phoneposapi.transactionapi.api.TransactionUiHandler;
import com.calderex.phoneposapi.transactionapi.callback.EmvDiagnosisCallback;
import com.calderex.phoneposapi.transactionapi.callback.ForceCancelRecoveryCallback;
import com.calderex.phoneposapi.transactionapi.callback.PeriodClosingCallback;
import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback;
import com.calderex.phoneposapi.transactionapi.callback.TransactionRecoveryCallback;
import com.calderex.phoneposapi.transactionapi.data.LocalTransactionHistoryItem;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.factory.TransactionDataFactory;
import com.calderex.phoneposapi.transactionapi.utils.MapiTerminalFactory;

import eu.elnerex.mapi.core.terminal.LanguageCode;

public class TransactionApiInteractor implements TransactionApi {

  private static final long TRANSACTION_SCREEN_SHOW_UP_DELAY_RECOVERY = 500;
  /**
   * Minimum gap between the end of one operation and the start of the next, enforced by
   * getDelayNeededForNextOperation.
   */
  private static final long MIN_DELAY_BETWEEN_M_API_OPERATIONS = 1500;
  private static final long TRANSACTION_SCREEN_SHOW_UP_DELAY_TRANSACTION = 500;

  private final MApiTransactionWrapper mApiTransactionWrapper;
  private final MapiRecoveryWrapper mapiRecoveryWrapper;
  private final LocalTransactionHistoryApi localTransactionHistoryApi;
  private final String applicationId;
  private final TransactionUiHandler transactionUiHandler;
  /**
   * Request id the recovery callbacks store their result under. It holds either the stored last
   * item's id or the id of the last transaction this instance started.
   */
  private String lastTransactionRequestId;
  /**
   * Set before an operation is posted and cleared only in onOperationFinished, so it stays true
   * during the wait and while the terminal works.
   */
  private Boolean isOperationInProcess = false;
  /**
   * Starts at construction time, so an operation requested right after construction also waits for
   * up to 1500 ms.
   */
  private long lastTransactionFinishTimeMilli = System.currentTimeMillis();

  public TransactionApiInteractor(String applicationId,
      LocalTransactionHistoryApi localTransactionHistoryApi,
      MApiTransactionWrapper mApiTransactionWrapper, MapiRecoveryWrapper mapiRecoveryWrapper,
      TransactionUiHandler transactionUiHandler) {
    this.applicationId = applicationId;
    this.localTransactionHistoryApi = localTransactionHistoryApi;
    this.mApiTransactionWrapper = mApiTransactionWrapper;
    this.mapiRecoveryWrapper = mapiRecoveryWrapper;
    this.transactionUiHandler = transactionUiHandler;

    // Seeds the request id from stored history so that a recovery run before any new transaction
    // reports against the previous transaction's id.
    if (localTransactionHistoryApi.getLastTransaction() != null) {
      this.lastTransactionRequestId = localTransactionHistoryApi.getLastTransaction().getRequestId();
    }
  }

  @Override
  public void cancelMandatoryRecovery(TransactionRecoveryRequest transactionRecoveryRequest,
      ForceCancelRecoveryCallback forceRecoveryCancelCallback, Context context) {

    // Stores a resolved item for the last request id, which lets startTransaction's unresolved
    // check pass again without running a recovery.
    ignoreLastTransaction();
    forceRecoveryCancelCallback.onRecoveryCanceled(transactionRecoveryRequest);
  }

  @Override
  public TransactionAdministrationApi provideAdministrationApi() {
    return new TransactionAdministrationApi() {

      @Override
      public void closePeriod(PeriodClosingCallback periodClosingCallback, Context context) {
        //do not change item status for closePeriod function!
        new MApiPeriodClosingWrapper().closePeriod(periodClosingCallback);
      }

      @Override
      public TransactionRecoveryRequest getLastTransactionRequest() {
        final LocalTransactionHistoryItem lastTransaction = localTransactionHistoryApi
            .getLastTransaction();
        // Returns null when there is no history item or it has no request id, so callers must
        // handle null.
        if (lastTransaction != null && lastTransaction.getRequestId() != null) {
          return new TransactionRecoveryRequest(lastTransaction.getRequestId());
        }
        return null;
      }

      @Override
      public void startEmvDiagnosis(EmvDiagnosisCallback emvDiagnosisCallback,
          Context context) {

        //do not change item status for startEMVDiagnosis function!
        new EmvDiagnosisWrapper().startEmvDiagnosis(emvDiagnosisCallback);
      }
    };
  }

  @Override
  public void startTransaction(final TransactionRequest transactionRequest,
      final TransactionCallback transactionCallback, final Context context) {

    TransactionApiErrorResponse transactionApiErrorResponse;
    // The busy check comes first, so while an operation runs the caller gets the ongoing-operation
    // error even if the last transaction is also unresolved.
    if (isOperationInProgress()) {
      transactionApiErrorResponse = TransactionDataFactory.provideErrorForOngoingOperation();
    } else if (isLastTransactionUnresolved()) {
      transactionApiErrorResponse = TransactionDataFactory.provideErrorForUnresolvedTransaction();
    } else {
      startNextOperation(new Runnable() {
        @Override
        public void run() {
          initiateTransaction(transactionRequest, transactionCallback, context);
        }
      });
      // Returning here skips the failure callback; on the rejection paths the failure is reported
      // synchronously on the caller's thread.
      return;
    }
    transactionCallback.onTransactionFailed(transactionApiErrorResponse);
  }

  private boolean isOperationInProgress() {
    return this.isOperationInProcess;
  }

  @Override
  public void startTransactionRecovery(final TransactionRecoveryRequest transactionRecoveryRequest,
      final TransactionRecoveryCallback transactionRecoveryCallback, final Context context) {

    // Unlike startTransaction, there is no unresolved-history check, so a recovery can start while
    // the last item is still unresolved.
    if (isOperationInProgress()) {
      transactionRecoveryCallback
          .onLastTransactionFailed(TransactionDataFactory.provideErrorForOngoingOperation());
    } else {
      startNextOperation(new Runnable() {
        @Override
        public void run() {
          initiateRecovery(transactionRecoveryRequest, transactionRecoveryCallback, context);
        }
      });
    }
  }

  private void startNextOperation(Runnable runnable) {
    // The flag is raised before the delay, so a second request made during the wait is rejected as
    // ongoing.
    updateOperationInProgress(true);
    final long delayNeededForNextOperation = getDelayNeededForNextOperation();
    // The no-argument Handler posts to the looper of the calling thread, so the operation later
    // runs on that thread.
    new Handler().postDelayed(runnable, delayNeededForNextOperation);
  }

  private void updateOperationInProgress(boolean isOperationInProgress) {
    isOperationInProcess = isOperationInProgress;
  }

  /**
   * Returns the rest of the 1500 ms gap. If the last operation ended 400 ms ago the result is
   * 1100; after 2000 ms it is 0.
   */
  private long getDelayNeededForNextOperation() {
    long timeAfterPreviousTransactionMilli =
        System.currentTimeMillis() - lastTransactionFinishTimeMilli;
    if (timeAfterPreviousTransactionMilli < MIN_DELAY_BETWEEN_M_API_OPERATIONS) {
      return MIN_DELAY_BETWEEN_M_API_OPERATIONS - timeAfterPreviousTransactionMilli;
    }
    return 0;
  }

  private void initiateTransaction(TransactionRequest transactionRequest,
      TransactionCallback transactionCallback,
      Context context) {
    // The id returned by the wrapper replaces lastTransactionRequestId, and the unresolved item
    // saved next blocks further transactions until a resolved item replaces it.
    lastTransactionRequestId = mApiTransactionWrapper
        .startTransaction(transactionRequest, getTransactionWrapperCallback(transactionCallback));

    final LocalTransactionHistoryItem lastTransactionHistoryItem = LocalTransactionHistoryItem
        .getUnresolvedItem(lastTransactionRequestId);
    localTransactionHistoryApi.saveNewTransactionHistoryItem(lastTransactionHistoryItem);

    startTransactionScreen(TRANSACTION_SCREEN_SHOW_UP_DELAY_TRANSACTION, context);
  }

  private void initiateRecovery(TransactionRecoveryRequest transactionRecoveryRequest,
      TransactionRecoveryCallback transactionRecoveryCallback,
      Context context) {
    // No history item is saved up front here; the outcome is stored later under
    // lastTransactionRequestId.
    mapiRecoveryWrapper
        .startRecovery(transactionRecoveryRequest,
            getRecoveryWrapperCallback(transactionRecoveryCallback));
    startTransactionScreen(TRANSACTION_SCREEN_SHOW_UP_DELAY_RECOVERY, context);
  }

  @Override
  public boolean updateLanguage(TransactionLanguage transactionLanguage) {

    // NONE clears the language on both wrappers and counts as success.
    if (TransactionLanguage.NONE == transactionLanguage) {
      mApiTransactionWrapper.setPaymentLanguageIso(null);
      mapiRecoveryWrapper
          .setPaymentLanguageIso(null);
      return true;
    }

    final LanguageCode mApiLanguageFrom = MapiTerminalFactory
        .getMApiLanguageFrom(transactionLanguage);
    // A language with no mapping leaves both wrappers unchanged and reports false.
    if (mApiLanguageFrom == null || LanguageCode.UNKNOWN.equals(mApiLanguageFrom)) {
      return false;
    }

    mApiTransactionWrapper.setPaymentLanguageIso(mApiLanguageFrom);
    mapiRecoveryWrapper
        .setPaymentLanguageIso(mApiLanguageFrom);

    return true;
  }

  private void ignoreLastTransaction() {

    final LocalTransactionHistoryItem localTransactionHistoryItem = localTransactionHistoryApi
        .getLastTransaction();
    // Builds a resolved item for the same request id instead of changing the stored one, and saves
    // it as the newest entry.
    final LocalTransactionHistoryItem resolvedItem = LocalTransactionHistoryItem
        .getResolvedItem(localTransactionHistoryItem.getRequestId());

    localTransactionHistoryApi.saveNewTransactionHistoryItem(resolvedItem);
  }

  private void startTransactionScreen(long delay, Context context) {

    transactionUiHandler.launch(delay, new TransactionUiHandler.Callback() {

      @Override
      public Context provideContext() {
        return context;
      }

      @Override
      public boolean shouldLaunchTransactionScreen() {
        // Reports the flag at the moment it is asked, so if the operation has finished by then,
        // the answer is false.
        return isOperationInProgress();
      }
    });
  }

  private MApiTransactionWrapper.Callback getTransactionWrapperCallback(
      final TransactionCallback transactionCallback) {

    return new MApiTransactionWrapper.Callback() {

      @Override
      public void onTransactionError(TransactionApiErrorResponse transactionApiErrorResponse) {

        // An UNKNOWN status goes to onTransactionResultUnknown, and every other error status goes
        // to onTransactionFailed.
        if (TransactionStatus.UNKNOWN.equals(transactionApiErrorResponse.getTransactionStatus())) {
          transactionCallback.onTransactionResultUnknown(transactionApiErrorResponse);
        } else {
          transactionCallback.onTransactionFailed(transactionApiErrorResponse);
        }

        // The caller's callback runs before this, so the flag is still set during that callback
        // and a new request made from inside it is rejected as ongoing.
        onOperationFinished(transactionApiErrorResponse.getTransactionStatus(),
            getRequestIdFromResultOrLast(transactionApiErrorResponse.getTransactionResult()));
      }

      @Override
      public void onTransactionSuccess(TransactionResponse transactionResponse) {

        transactionCallback.onTransactionSuccess(transactionResponse);

        // On success too, the history item is stored under the result's request id, or the last
        // known id when there is no result.
        onOperationFinished(transactionResponse.getTransactionStatus(),
            getRequestIdFromResultOrLast(transactionResponse.getTransactionResult()));
      }
    };
  }

  private MapiRecoveryWrapper.Callback getRecoveryWrapperCallback(
      final TransactionRecoveryCallback transactionRecoveryCallback) {

    return new MapiRecoveryWrapper.Callback() {

      @Override
      public void onLastTransactionHasFailed(TransactionApiErrorResponse transactionApiErrorResponse) {

        transactionRecoveryCallback.onLastTransactionFailed(transactionApiErrorResponse);

        // Each recovery outcome is stored under lastTransactionRequestId, not an id taken from the
        // response.
        onOperationFinished(transactionApiErrorResponse.getTransactionStatus(),
            lastTransactionRequestId);
      }

      @Override
      public void onLastTransactionResultUnknown(TransactionApiErrorResponse transactionApiErrorResponse) {

        transactionRecoveryCallback.onRecoveryResultUnknown(transactionApiErrorResponse);

        onOperationFinished(transactionApiErrorResponse.getTransactionStatus(),
            lastTransactionRequestId);
      }

      @Override
      public void onLastTransactionWasSuccessful(TransactionResponse transactionResponse) {

        transactionRecoveryCallback.onLastTransactionSucceeded(transactionResponse);

        onOperationFinished(transactionResponse.getTransactionStatus(),
            lastTransactionRequestId);
      }
    };
  }

  private void onOperationFinished(TransactionStatus transactionStatus, String lastTransactionId) {
    // The history item is saved before the flag is cleared, so once a new request is accepted it
    // already sees this outcome in history.
    final LocalTransactionHistoryItem localTransactionHistoryItem = LocalTransactionHistoryItem
        .getForStatus(lastTransactionId,
            transactionStatus);
    localTransactionHistoryApi.saveNewTransactionHistoryItem(localTransactionHistoryItem);
    updateOperationInProgress(false);
    // This timestamp starts the 1500 ms gap that the next operation waits out.
    lastTransactionFinishTimeMilli = System.currentTimeMillis();
  }

  private String getRequestIdFromResultOrLast(TransactionResult transactionResult) {
    // Falls back to the last known id when the wrapper supplies no result, for example on some
    // error responses.
    return (transactionResult != null ? transactionResult.getRequestId() : lastTransactionRequestId);
  }

  private boolean isLastTransactionUnresolved() {
    // Reads the newest history item, which initiateTransaction, ignoreLastTransaction and
    // onOperationFinished each replace.
    return !localTransactionHistoryApi.getLastTransaction().isResolved();
  }

}
