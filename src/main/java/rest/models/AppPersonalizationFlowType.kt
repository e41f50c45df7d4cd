/*
 * Serializable enum of ten personalization flow types, each encoded as a string identical to its
 * constant name.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppPersonalizationFlowType")
enum class AppPersonalizationFlowType {
    /**
     * Because the wire value is fixed here, renaming the constant would not change what is encoded
     * or accepted when decoding.
     */
    @SerialName("AUTOMATIC_ACTIVATION_TOKEN")
    AUTOMATIC_ACTIVATION_TOKEN,

    @SerialName("MANUAL_PASSWORD")
    MANUAL_PASSWORD,

    @SerialName("MANUAL_PASSWORD_OTP_SMS_CODE")
    MANUAL_PASSWORD_OTP_SMS_CODE,

    @SerialName("MANUAL_PASSWORD_OTP_SMS_LINK")
    MANUAL_PASSWORD_OTP_SMS_LINK,

    @SerialName("MANUAL_PASSWORD_OTP_MAIL_CODE")
    MANUAL_PASSWORD_OTP_MAIL_CODE,

    @SerialName("MANUAL_PASSWORD_OTP_MAIL_LINK")
    MANUAL_PASSWORD_OTP_MAIL_LINK,

    @SerialName("MANUAL_OTP_SMS_CODE")
    MANUAL_OTP_SMS_CODE,

    @SerialName("MANUAL_OTP_SMS_LINK")
    MANUAL_OTP_SMS_LINK,

    @SerialName("MANUAL_OTP_MAIL_CODE")
    MANUAL_OTP_MAIL_CODE,

    @SerialName("MANUAL_OTP_MAIL_LINK")
    MANUAL_OTP_MAIL_LINK
}
