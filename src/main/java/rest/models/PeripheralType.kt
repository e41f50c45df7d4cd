/*
 * Serializable peripheral kinds whose serial name differs from the Kotlin class name.
 */
package rest.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAndroidPeripheralType")
enum class PeripheralType {
  INPUT_DEVICE, BLUETOOTH, USB, DISPLAY;
}
