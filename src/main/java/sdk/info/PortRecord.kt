/*
 * Serializable port and timeout pair, passed in that order to PortInfo's constructor.
 */
package sdk.info

import com.calderex.sdkphonepos.aidl.info.PortInfo
import kotlinx.serialization.Serializable

@Serializable
data class PortRecord(
    val port: Int,
    val timeout: Int,
) {
    fun toPortInfo() = PortInfo(port, timeout)
}
