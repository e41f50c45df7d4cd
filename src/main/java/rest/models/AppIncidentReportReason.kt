/*
 * Serializable set of eight incident reasons; each constant is encoded by its Kotlin name, and the
 * serial name stays fixed whatever the package.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppIncidentReportReason")
public enum class AppIncidentReportReason {
    ROOT_DETECTED,
    FRIDA_DETECTED,
    ADB_DETECTED,
    SHOW_TOUCHES_DETECTED,
    POINTER_LOCATION_DETECTED,
    APK_INTEGRITY_COMPROMISED,
    DEBUGGER_DETECTED,
    GENERAL_SECURITY_PROBLEM
}
