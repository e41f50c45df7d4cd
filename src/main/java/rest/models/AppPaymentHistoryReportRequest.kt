package rest.models

import kotlinx.datetime.l_2
import kotlinx.serialization.Serializable
import app.datetime.serializers.LocalDateSerializer

/**
 * Fields default to null; date is encoded through LocalDateSerializer.
 */
@Serializable
internal data class AppPaymentHistoryReportRequest(
    val uid: String? = null,
    var terminalId: String? = null,
    @Serializable(with = LocalDateSerializer::class)
    val date: l_2? = null,
)
