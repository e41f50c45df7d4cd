/*
 * The operations a personalisation view calls on its presenter: start, reset, cancel, SDK
 * unbinding, permission results, OTP and activation-form submission, OTP resend, and restarting
 * with a flow.
 */
package com.calderex.sdkphonepos.ui;

public interface PersonalisationPresenter {

    void start();
    void onResetRequested();
    void unbindSDK();
    void onPermissionCheckResult(boolean hasPermission);
    void submitOtpRequest(String otpRequest);
    void submitActivationForm(String formValues);
    void resendOtpRequest();
    void restartAuthWithFlow(String flowId);
    void onCancelPersoRequested();
}
