/*
 * Serializable tax line from the REST layer that turns into an SDK TaxItem by copying the tax, net
 * and gross amounts.
 */
package rest.models

import com.calderex.sdkphonepos.aidl.checkout.TaxItem
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutTaxItem")
data class AppCheckoutTaxItem(
  val taxRate: Double? = null,
  val tax: Double,
  val net: Double,
  val gross: Double,
) {
  fun toTaxItem(): TaxItem {
    val taxItem = TaxItem()
    // A null rate leaves hasTaxRate and taxRate untouched on the new TaxItem.
    taxRate?.let {
      taxItem.hasTaxRate = true
      taxItem.taxRate = it
    }
    taxItem.tax = tax
    taxItem.net = net
    taxItem.gross = gross
    return taxItem
  }
}
