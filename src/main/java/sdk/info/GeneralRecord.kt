/*
 * Serializable name that toGeneralInfo wraps into the GeneralInfo of GetInfoResult.
 */
package sdk.info

import com.calderex.sdkphonepos.aidl.info.GeneralInfo
import kotlinx.serialization.Serializable

@Serializable
data class GeneralRecord(
    val name: String = "",
) {
    fun toGeneralInfo() = GeneralInfo(name)
}
