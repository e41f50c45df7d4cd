/*
 * Declares a Binder interface for a point-of-sale terminal service, covering reset, recovery,
 * theme, info and status queries, user and session setup, the checkout lifecycle, log submission
 * and option updates. Every method except getVersion returns void, and all of those but
 * preflightAttestation take a callback object, so results come back through that callback rather
 * than as a return value. Methods that need input take a separate params object ahead of the
 * callback. Every method declares RemoteException, which Binder raises when the call cannot reach
 * the remote process.
 */
package com.calderex.sdkphonepos.aidl;

public interface IGarnoMex extends android.os.IInterface
{
  /**
   * A constant that can be read locally without a Binder call, unlike getVersion, which queries
   * the remote side and can throw RemoteException.
   */
  public static final String VERSION = "1.0.2";

  /**
   * The interface token for Binder transactions; it equals the fully qualified interface name and
   * must be the same on the client and service sides for the interface check to pass.
   */
  public static final String DESCRIPTOR = "com.calderex.sdkphonepos.aidl.IGarnoMex";

  void reset(final com.calderex.sdkphonepos.aidl.reset.IResetCallback callback) throws android.os.RemoteException;

  /**
   * This method takes no callback and returns nothing, so the caller gets no result from it; only
   * a RemoteException signals a failure to reach the service.
   */
  void preflightAttestation() throws android.os.RemoteException;

  void getTheme(final com.calderex.sdkphonepos.aidl.theme.IThemeCallback callback) throws android.os.RemoteException;

  void recoverTerminal(final com.calderex.sdkphonepos.aidl.recovery.IRecoverTerminalCallback callback) throws android.os.RemoteException;

  void getInfo(final com.calderex.sdkphonepos.aidl.info.IGetInfoCallback callback) throws android.os.RemoteException;

  void getStatus(final com.calderex.sdkphonepos.aidl.status.IGetStatusCallback callback) throws android.os.RemoteException;

  void checkUserExistence(final com.calderex.sdkphonepos.aidl.userexistence.CheckUserExistenceParams params, final com.calderex.sdkphonepos.aidl.userexistence.ICheckUserExistenceCallback callback) throws android.os.RemoteException;

  void setSessionToken(final com.calderex.sdkphonepos.aidl.session.SetSessionTokenParams params, final com.calderex.sdkphonepos.aidl.session.ISetSessionTokenCallback callback) throws android.os.RemoteException;

  void checkoutCreate(final com.calderex.sdkphonepos.aidl.checkout.CheckoutCreateParams params, final com.calderex.sdkphonepos.aidl.checkout.ICheckoutCreateCallback callback) throws android.os.RemoteException;

  void checkoutFetch(final com.calderex.sdkphonepos.aidl.checkout.ICheckoutFetchCallback callback) throws android.os.RemoteException;

  void checkoutUpdate(final com.calderex.sdkphonepos.aidl.checkout.CheckoutUpdateParams params, final com.calderex.sdkphonepos.aidl.checkout.ICheckoutUpdateCallback callback) throws android.os.RemoteException;

  /**
   * Lock and unlock reuse ICheckoutUpdateCallback, so one callback implementation can handle the
   * replies for update, lock and unlock.
   */
  void checkoutLock(final com.calderex.sdkphonepos.aidl.checkout.CheckoutLockParams params, final com.calderex.sdkphonepos.aidl.checkout.ICheckoutUpdateCallback callback) throws android.os.RemoteException;

  void checkoutUnlock(final com.calderex.sdkphonepos.aidl.checkout.CheckoutUnlockParams params, final com.calderex.sdkphonepos.aidl.checkout.ICheckoutUpdateCallback callback) throws android.os.RemoteException;

  void checkoutStock(final com.calderex.sdkphonepos.aidl.checkout.CheckoutStockParams params, final com.calderex.sdkphonepos.aidl.checkout.ICheckoutStockCallback callback) throws android.os.RemoteException;

  void checkoutResult(final com.calderex.sdkphonepos.aidl.checkout.CheckoutResultParams params, final com.calderex.sdkphonepos.aidl.checkout.ICheckoutResultCallback callback) throws android.os.RemoteException;

  void submitTerminalLogs(final com.calderex.sdkphonepos.aidl.log.ISubmitLogsCallback callback) throws android.os.RemoteException;

  void updateOptions(final com.calderex.sdkphonepos.aidl.options.UpdateOptionsParams params, final com.calderex.sdkphonepos.aidl.options.IUpdateOptionsCallback callback) throws android.os.RemoteException;

  /**
   * The only method that returns a value directly instead of through a callback.
   */
  String getVersion() throws android.os.RemoteException;
}
