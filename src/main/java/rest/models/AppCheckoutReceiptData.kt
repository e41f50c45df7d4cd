/*
 * Defines a serializable receipt model read from the REST layer and turns it into the SDK's
 * ReceiptData. toReceiptData creates a new ReceiptData and copies every field across. Nested
 * models are converted through their own conversion methods, and plain values are assigned
 * unchanged.
 */
package rest.models

import com.calderex.sdkphonepos.aidl.checkout.CartProduct
import com.calderex.sdkphonepos.aidl.checkout.ReceiptData
import com.calderex.sdkphonepos.aidl.checkout.TaxItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutReceiptData")
data class AppCheckoutReceiptData (
    val currency: String? = null,
    val products: List<CartProductInfo>,
    val taxItems: List<AppCheckoutTaxItem>,
    val taxSum: AppCheckoutTaxItem,
    val total: Int,
    val tseData: TseData,
    val merchantData: CheckoutMerchantData,
    val transactionData: AppCheckoutTransactionData,
    val receiptLink: String,
    val updatedAt: String,
) {

    fun toReceiptData() = ReceiptData().also {
        it.currency = currency
        // Mapping keeps list order and size, so an empty products or taxItems list yields an empty
        // list.
        it.products = products.map { product -> product.toCartProduct() }
        it.taxItems = taxItems.map { taxItem -> taxItem.toTaxItem() }
        it.taxSum = taxSum.toTaxItem()
        it.total = total
        it.tseData = tseData.toTSEData()
        it.merchantData = merchantData.toMerchantData()
        it.transactionData = transactionData.toTransactionData()
        it.receiptLink = receiptLink
        it.updatedAt = updatedAt
    }
}
