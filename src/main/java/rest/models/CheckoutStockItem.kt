/*
 * Holds one stock item as decoded by kotlinx.serialization and turns it into the checkout
 * StockItem by copying each field across. Optional prices become a flag plus a value on the
 * target, and toString is written by hand.
 */
package rest.models

import com.calderex.sdkphonepos.aidl.checkout.StockItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type in serialized form, so renaming
 * the class leaves encoded data readable while changing this string does not.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutStockItem")
data class CheckoutStockItem(
    val eanCode: String,
    val merchantId: String,
    val productId: String,
    val name: String,
    val description: String,
    val category: String,
    val price: Int,
    val priceScale: Int,
    val discountedPrice: Int? = null,
    val rewardCardPrice: Int? = null,
    val currency: String,
    val taxRate: Int,
    val taxScale: Int,
    val taxCategory: String,
    val imageUrl: String,
    val stockQuantity: String,
    val unit: String,
    val updatedAt: String,
) {
    // Missing optional prices are passed on as -1 with the matching flag cleared.
    fun toStockItem(): StockItem = StockItem().apply {
        // The this@CheckoutStockItem qualifier is needed because inside apply a bare name resolves
        // to the StockItem's own property, so eanCode = eanCode would copy the target onto itself.
        eanCode = this@CheckoutStockItem.eanCode
        merchantId = this@CheckoutStockItem.merchantId
        productId = this@CheckoutStockItem.productId
        name = this@CheckoutStockItem.name
        description = this@CheckoutStockItem.description
        category = this@CheckoutStockItem.category
        price = this@CheckoutStockItem.price
        priceScale = this@CheckoutStockItem.priceScale
        // The flag, not the value, marks presence: a discountedPrice of 0 gives true and 0, while
        // null gives false and -1.
        hasDiscountedPrice = this@CheckoutStockItem.discountedPrice != null
        discountedPrice = this@CheckoutStockItem.discountedPrice ?: -1
        hasRewardCardPrice = this@CheckoutStockItem.rewardCardPrice != null
        rewardCardPrice = this@CheckoutStockItem.rewardCardPrice ?: -1
        currency = this@CheckoutStockItem.currency
        taxRate = this@CheckoutStockItem.taxRate
        taxScale = this@CheckoutStockItem.taxScale
        taxCategory = this@CheckoutStockItem.taxCategory
        imageUrl = this@CheckoutStockItem.imageUrl
        stockQuantity = this@CheckoutStockItem.stockQuantity
        unit = this@CheckoutStockItem.unit
        updatedAt = this@CheckoutStockItem.updatedAt
    }

    /**
     * Overrides the generated toString to use the serial-name prefix; a new constructor property
     * must be added here and in toStockItem by hand.
     */
    override fun toString(): String =
        "AppCheckoutStockItem(eanCode=$eanCode, merchantId=$merchantId, productId=$productId, name=$name, " +
            "description=$description, category=$category, price=$price, priceScale=$priceScale, " +
            "discountedPrice=$discountedPrice, rewardCardPrice=$rewardCardPrice, currency=$currency, " +
            "taxRate=$taxRate, taxScale=$taxScale, taxCategory=$taxCategory, imageUrl=$imageUrl, " +
            "stockQuantity=$stockQuantity, unit=$unit, updatedAt=$updatedAt)"
}
