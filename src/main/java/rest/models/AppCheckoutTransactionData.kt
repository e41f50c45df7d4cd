/*
 * Decodes a checkout transaction result from JSON and copies it into the SDK's TransactionData;
 * every field is an optional string that defaults to null, so missing keys decode to null.
 */
package rest.models

import com.calderex.sdkphonepos.aidl.checkout.TransactionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses this serial name to identify the class, for example as the type
 * discriminator in polymorphic JSON, so renaming it breaks data already encoded.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutTransactionData")
data class AppCheckoutTransactionData(
    @SerialName("answerCode")
    val answerCode: String? = null,
    @SerialName("receiptNumber")
    val receiptNumber: String? = null,
    @SerialName("emvDol")
    val emvDol: String? = null,
    @SerialName("authorizationCode")
    val authorizationCode: String? = null,
    @SerialName("emvAid")
    val emvAid: String? = null,
    @SerialName("transactionId")
    val transactionId: String? = null,
    @SerialName("externalTransactionId")
    val externalTransactionId: String? = null,
    @SerialName("cardBrand")
    val cardBrand: String? = null,
    @SerialName("paymentType")
    val paymentType: String? = null,
    @SerialName("maskedPan")
    val maskedPan: String? = null,
    @SerialName("cardSequenceNumber")
    val cardSequenceNumber: String? = null,
    @SerialName("traceNumber")
    val traceNumber: String? = null
) {
    /**
     * Copies all twelve fields one to one and passes nulls through, so a field added to the class
     * is dropped unless it is also copied here.
     */
    fun toTransactionData(): TransactionData {
        return TransactionData().apply {
            // Inside apply, bare names resolve to TransactionData, so without the label each
            // property would be assigned to itself.
            this.answerCode = this@AppCheckoutTransactionData.answerCode
            this.receiptNumber = this@AppCheckoutTransactionData.receiptNumber
            this.emvDol = this@AppCheckoutTransactionData.emvDol
            this.authorizationCode = this@AppCheckoutTransactionData.authorizationCode
            this.emvAid = this@AppCheckoutTransactionData.emvAid
            this.transactionId = this@AppCheckoutTransactionData.transactionId
            this.externalTransactionId = this@AppCheckoutTransactionData.externalTransactionId
            this.cardBrand = this@AppCheckoutTransactionData.cardBrand
            this.paymentType = this@AppCheckoutTransactionData.paymentType
            this.maskedPan = this@AppCheckoutTransactionData.maskedPan
            this.cardSequenceNumber = this@AppCheckoutTransactionData.cardSequenceNumber
            this.traceNumber = this@AppCheckoutTransactionData.traceNumber
        }
    }
}
