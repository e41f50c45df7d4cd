package com.calderex.possupport.facade.api;

import java.util.Map;

/**
 * Drives a personalization flow from screen input: setup, teardown and reset, then user lookup,
 * activation, OTP verification or resend, and key exchange, with form data passed as string maps.
 */
public interface PersonalizationV3Presenter {
    void initialize();

    void checkIfUserExists(Map<String, String> map);

    void deInitialize();

    void submitActivationForm(Map<String, String> map);

    void verifyOtp(Map<String, String> map);

    void reset();

    void resendOtpRequest();

    void startKeyExchangeForNewAuth();
}
