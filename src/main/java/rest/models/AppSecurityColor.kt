/*
 * Lists six security colors, each carrying a string key identical to its constant name.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppSecurityColor")
enum class AppSecurityColor(val key: String) {
    GREEN("GREEN"),
    YELLOW("YELLOW"),
    ORANGE("ORANGE"),
    DARK_ORANGE("DARK_ORANGE"),
    RED("RED"),
    GRAY("GRAY");
}
