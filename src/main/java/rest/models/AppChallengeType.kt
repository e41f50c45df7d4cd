/*
 * Serializable kinds of challenge answer; each constant is encoded by its Kotlin name.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppChallengeType")
public enum class AppChallengeType {
    TOKEN,
    PASSWORD,
    OTP
}
