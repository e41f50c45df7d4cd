/*
 * Checks the REST model classes against kotlinx.serialization JSON with unknown keys ignored.
 * Responses decode missing fields to their defaults. Requests encode under their field names,
 * nulls included, and decode back equal. The NFC position decodes polymorphically by its type
 * field and rotates, storage purposes are found by exact key, and the checkout result decodes its
 * nested receipt and maps into the AIDL result types.
 */
package rest.models

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RestModelsJsonTest {
    /**
     * Unknown keys are skipped rather than failing, so payloads with extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun responsesDecodeMissingFieldsToTheirDefaults() {
        // An empty object leaves nonce null and apiStatus UNKNOWN.
        val nonce = json.decodeFromString<AppAttnNonceResponse>("{}")
        assertNull(nonce.nonce)
        assertEquals(AppApiStatus.UNKNOWN, nonce.apiStatus)
        val session = json.decodeFromString<AppSessionInfoResponse>(
            """{"expiresInMs":900000,"apiStatus":"OTP_RETRY_LIMIT_EXEEDED"}""")
        // The missing boolean becomes false, while the given expiry and status are kept.
        assertEquals(AppSessionInfoResponse(false, 900000, AppApiStatus.OTP_RETRY_LIMIT_EXEEDED), session)
    }

    @Test
    fun requestsRoundTripUnderTheirFieldNames() {
        val request = AppAttnIncidentReportRequest(
            AppIncidentReportReason.FRIDA_DETECTED, AppIncidentReportAction.CRASH_AND_RESET, "inc-1", null,
            LocalDateTime(2026, 12, 15, 7, 5, 30), AppAttnIncidentReportAppDetails("1.2", "3.4", "5"))
        val text = json.encodeToString(request)
        // errorMessage is null yet still appears as a key, so nulls are written out.
        assertEquals(setOf("reason", "action", "incidentId", "errorMessage", "createdAt", "appDetails"),
            json.parseToJsonElement(text).jsonObject.keys)
        // The LocalDateTime is written as ISO text without a zone, and trim drops the quotes that
        // the JSON element's toString keeps.
        assertEquals("2026-12-15T07:05:30", json.parseToJsonElement(text).jsonObject["createdAt"]!!.toString().trim('"'))
        assertEquals(request, json.decodeFromString<AppAttnIncidentReportRequest>(text))

        val report = AppPaymentHistoryReportRequest(uid = "u", terminalId = "T1", date = LocalDate(2026, 1, 2))
        val reportText = json.encodeToString(report)
        assertEquals("""{"uid":"u","terminalId":"T1","date":"2026-01-02"}""", reportText)
        assertEquals(report, json.decodeFromString<AppPaymentHistoryReportRequest>(reportText))
    }

    @Test
    fun nfcPositionIsPolymorphicAndRotates() {
        // The display type is taken from the enum's first entry, so the text always names a valid
        // value.
        val text = """{"widthPx":1080,"heightPx":2400,"sizeIn":6.1,"type":"${AppDeviceConfigDisplayType.entries.first()}",
            "nfcPosition":{"type":"OFFSCREEN_FRONT","displayEdge":"TOP","relativeIndicatorPositionEdge":0.25}}"""
        val display = json.decodeFromString<AppDeviceConfigDisplay>(text)
        assertEquals(OffscreenFront(DisplayEdge.TOP, 0.25f), display.nfcPosition)
        // One rotation turns TOP into START and mirrors the edge position, so 0.25 becomes 1 -
        // 0.25 = 0.75.
        assertEquals(OffscreenFront(DisplayEdge.START, 0.75f), display.nfcPosition.rotate(1))
        assertEquals(display, json.decodeFromString<AppDeviceConfigDisplay>(json.encodeToString(display)))
        // On screen, one rotation maps (x, y) to (y, 1 - x), so (0.1, 0.2) becomes (0.2, 0.9).
        assertEquals(OnScreen(AppDeviceConfigRelativePosition(0.2f, 0.9f)),
            OnScreen(AppDeviceConfigRelativePosition(0.1f, 0.2f)).rotate(1))
    }

    @Test
    fun storagePurposeIsFoundByItsKey() {
        assertEquals(StoragePurpose.POINT_OF_SALE, StoragePurpose.findByKey("POINT_OF_SALE"))
        // The lookup is case-sensitive, so the lower-case key finds nothing.
        assertNull(StoragePurpose.findByKey("point_of_sale"))
    }

    @Test
    fun checkoutResultDecodesUnderTheDeclaredNamesAndMapsToTheAidlResult() {
        val text = """{"checkoutId":"c1","state":"COMPLETED","receiptLink":"https://r/1","updatedAt":"t2",
            "receiptData":{"products":[{"name":"Tea","quantity":2,"currency":"EUR","grossPrice":3.5,"taxRate":19.0}],
              "taxItems":[{"tax":0.56,"net":2.94,"gross":3.5}],"taxSum":{"taxRate":19.0,"tax":0.56,"net":2.94,"gross":3.5},
              "total":350,"tseData":{"transactionNumber":"7","posSerialNumber":"P","tseSerialNumber":"S","hashValue":"H",
              "signatureCounter":4,"date":"d"},"merchantData":{"merchantId":"M","base64Logo":"AQID"},
              "transactionData":{"answerCode":"00","maskedPan":"****1234"},"receiptLink":"https://r/1","updatedAt":"t2"}}"""
        val result = json.decodeFromString<AppCheckoutResultResponse>(text).toCheckoutResult()
        // The decoded state maps to the AIDL value through its aidl property.
        assertEquals(AppCartCheckoutState.COMPLETED.aidl, result.state)
        // A missing count and total become 0.
        assertEquals(0, result.itemsInCheckout)
        val receipt = result.receiptData
        assertEquals("Tea", receipt.products.single().name)
        // The tax item has no taxRate in the text, so hasTaxRate is false, while the tax sum
        // carries one.
        assertEquals(false, receipt.taxItems.single().hasTaxRate)
        assertEquals(true, receipt.taxSum.hasTaxRate)
        assertEquals(4, receipt.tseData.signatureCounter)
        // The base64 logo text arrives decoded into the byte array the merchant data holds.
        assertEquals(listOf<Byte>(1, 2, 3), receipt.merchantData.logo.toList())
        assertEquals("****1234", receipt.transactionData.maskedPan)

        // Even with a null taxRate in the tax sum, the update encodes exactly these five top-level
        // keys.
        val update = AppCheckoutUpdateRequest("c1", emptyList(), emptyList(), AppCheckoutTaxItem(null, 0.0, 0.0, 0.0), 0)
        assertEquals(setOf("checkoutId", "cartItems", "taxItems", "taxSum", "total"),
            json.parseToJsonElement(json.encodeToString(update)).jsonObject.keys)
    }
}
