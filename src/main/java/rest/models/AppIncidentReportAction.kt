/*
 * Serializable three-value action for incident reports; constants are encoded by their Kotlin
 * names.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppIncidentReportAction")
public enum class AppIncidentReportAction {
    CRASH,
    CRASH_AND_RESET,
    NOTHING
}
