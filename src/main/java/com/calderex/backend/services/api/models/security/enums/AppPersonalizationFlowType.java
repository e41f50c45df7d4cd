/*
 * Names combine automatic token, password, OTP or password plus OTP with the OTP channel, SMS or
 * mail, and its form, code or link; spellings must stay as the backend's.
 */
package com.calderex.backend.services.api.models.security.enums;

/**
 * Personalisation flow that the backend offers, by the names of its AppPersonalizationFlowType.
 */
public enum AppPersonalizationFlowType {
    AUTOMATIC_ACTIVATION_TOKEN,
    MANUAL_PASSWORD,
    MANUAL_PASSWORD_OTP_SMS_CODE,
    MANUAL_PASSWORD_OTP_SMS_LINK,
    MANUAL_PASSWORD_OTP_MAIL_CODE,
    MANUAL_PASSWORD_OTP_MAIL_LINK,
    MANUAL_OTP_SMS_CODE,
    MANUAL_OTP_SMS_LINK,
    MANUAL_OTP_MAIL_CODE,
    MANUAL_OTP_MAIL_LINK
}
