/*
 * Carries one cart line as a serializable value and converts it to the CartProduct type used for
 * checkout.
 */
package rest.models

import com.calderex.sdkphonepos.aidl.checkout.CartProduct
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCartProduct")
data class CartProductInfo(
  val name: String,
  val quantity: Int,
  val currency: String,
  val grossPrice: Double,
  val taxRate: Double,
) {
  /**
   * Builds a fresh CartProduct and copies all five fields. The this@ labels are needed because,
   * inside apply, the bare names resolve to the CartProduct's own properties.
   */
  fun toCartProduct(): CartProduct = CartProduct().apply {
    name = this@CartProductInfo.name
    quantity = this@CartProductInfo.quantity
    currency = this@CartProductInfo.currency
    grossPrice = this@CartProductInfo.grossPrice
    taxRate = this@CartProductInfo.taxRate
  }

  override fun toString(): String {
    return "AppCartProduct(name=$name, quantity=$quantity, currency=$currency, grossPrice=$grossPrice, taxRate=$taxRate)"
  }
}
