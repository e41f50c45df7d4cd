/*
 * Holds a checkout's TSE signing fields as a serializable data class and copies them into the AIDL
 * TSEData object. It serializes under the qualified name in the annotation, and toString prints
 * that name too.
 */
package rest.models

import com.calderex.sdkphonepos.aidl.checkout.TSEData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutTSEData")
data class TseData(
    val transactionNumber: String,
    val posSerialNumber: String,
    val tseSerialNumber: String,
    val hashValue: String,
    val signatureCounter: Int,
    val date: String
) {
    override fun toString(): String {
        return "AppCheckoutTSEData(transactionNumber=$transactionNumber, posSerialNumber=$posSerialNumber, " +
            "tseSerialNumber=$tseSerialNumber, hashValue=$hashValue, signatureCounter=$signatureCounter, date=$date)"
    }

    fun toTSEData(): TSEData {
        // Inside run the new TSEData is the receiver, so this@TseData is needed to read this
        // object's same-named fields.
        return TSEData().run {
            transactionNumber = this@TseData.transactionNumber
            posSerialNumber = this@TseData.posSerialNumber
            tseSerialNumber = this@TseData.tseSerialNumber
            hashValue = this@TseData.hashValue
            signatureCounter = this@TseData.signatureCounter
            date = this@TseData.date
            // Returns the filled TSEData as run's result.
            this
        }
    }
}
