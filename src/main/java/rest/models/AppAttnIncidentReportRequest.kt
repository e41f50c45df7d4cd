/*
 * Holds an incident report request for serialization, encoding the optional timestamp as an
 * ISO-8601 local date-time string.
 */
package rest.models

import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer as LocalDateTimeSerializer
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The errorMessage field must be passed even when null; only createdAt may be left out.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAttnIncidentReportRequest")
data class AppAttnIncidentReportRequest(
  val reason: AppIncidentReportReason,
  val action: AppIncidentReportAction,
  val incidentId: String,
  val errorMessage: String?,
  @Serializable(with = LocalDateTimeSerializer::class)
  val createdAt: LocalDateTime? = null,
  val appDetails: AppAttnIncidentReportAppDetails,
)
