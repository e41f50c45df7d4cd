/*
 * Serializable set of four challenge states, each encoded by its Kotlin name, so renaming a
 * constant changes its serialized value.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppChallengeStatus")
public enum class AppChallengeStatus {
    IN_PROGRESS,
    PERSONALIZATION_ALLOWED,
    SUCCESSFUL,
    FAILED
}
