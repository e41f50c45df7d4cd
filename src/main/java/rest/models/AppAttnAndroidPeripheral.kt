package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key may be absent when decoding. The fixed serial name,
 * not the Kotlin class name, is written as the polymorphic type discriminator.
 */
@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppAttnAndroidPeripheral")
data class AppAttnAndroidPeripheral(
  /** Name of the peripheral. */
  val name: String? = null,

  /** Vendor id of the peripheral. */
  val vendorId: String? = null,

  /** Product id of the peripheral. */
  val productId: String? = null,

  /** Device name of the peripheral. */
  val deviceName: String? = null,

  /** Product name of the peripheral. */
  val productName: String? = null,

  /** Type of peripheral. */
  val type: PeripheralType? = null,

  /** Device classes of the peripheral. */
  val deviceClasses: Set<String>? = null,

  /** Whether it's enabled. */
  val isEnabled: Boolean? = null,

  /** Whether it's virtual. */
  val isVirtual: Boolean? = null,
)
