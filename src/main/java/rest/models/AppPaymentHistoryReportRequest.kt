/*
 * Payment history report request whose date is serialized as an ISO 8601 calendar-date string;
 * terminalId stays mutable.
 */
package rest.models

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.datetime.serializers.LocalDateIso8601Serializer as LocalDateSerializer

@Serializable
internal data class AppPaymentHistoryReportRequest(
    val uid: String? = null,
    var terminalId: String? = null,
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate? = null,
)
