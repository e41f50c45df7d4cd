/*
 * Holds merchant details read from serialized data and turns them into the checkout MerchantData
 * object, decoding the Base64 logo into raw bytes.
 */
package rest.models

import android.util.Base64
import com.calderex.sdkphonepos.aidl.checkout.MerchantData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutMerchantData")
data class CheckoutMerchantData(
    val addressLines: List<String>? = null,
    val merchantId: String? = null,
    val terminalId: String? = null,
    val vatId: String? = null,
    val base64Logo: String? = null,
) {
    /**
     * Both objects have properties with the same names, so each assignment uses labeled receivers
     * to tell the target apart from the source.
     */
    fun toMerchantData(): MerchantData = MerchantData().apply {
        this@apply.addressLines = this@CheckoutMerchantData.addressLines
        this@apply.merchantId = this@CheckoutMerchantData.merchantId
        this@apply.terminalId = this@CheckoutMerchantData.terminalId
        this@apply.vatId = this@CheckoutMerchantData.vatId
        // A null logo becomes an empty byte array, while a malformed Base64 string makes decode
        // throw IllegalArgumentException.
        this@apply.logo = this@CheckoutMerchantData.base64Logo?.let { Base64.decode(it, Base64.DEFAULT) } ?: byteArrayOf()
    }

    // Reports the serialized model name rather than the Kotlin class name.
    override fun toString(): String =
        "AppCheckoutMerchantData(addressLines=$addressLines, merchantId=$merchantId, terminalId=$terminalId, " +
            "vatId=$vatId, base64Logo=$base64Logo)"
}
