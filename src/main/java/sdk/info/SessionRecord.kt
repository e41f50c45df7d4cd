/*
 * Serializable enabled flag and timestamp that InfoResultRecord converts into GetInfoResult's
 * SessionInfo.
 */
package sdk.info

import com.calderex.sdkphonepos.aidl.info.SessionInfo
import kotlinx.serialization.Serializable

@Serializable
data class SessionRecord(
    val enabled: Boolean,
    val timestamp: Long,
) {
    fun toSessionInfo() = SessionInfo(enabled, timestamp)
}
