/*
 * Holds a flat set of string values that kotlinx.serialization encodes and decodes, each under its
 * @SerialName key or, where none is given, such as cert8Chain, under the property name itself.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a non-null String with no default, so decoding throws MissingFieldException
 * when any key is absent; the class-level SerialName replaces the qualified class name, for
 * example as the type discriminator in polymorphic encoding.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppTerminalPersonalizationLegacyInformation")
data class AppTerminalPersonalizationLegacyInformation(
    @SerialName("symk4") val symk4: String,
    @SerialName("symk9") val symk9: String,
    @SerialName("symk10") val symk10: String,
    @SerialName("symk11") val symk11: String,
    @SerialName("symk12") val symk12: String,
    @SerialName("symk13") val symk13: String,
    @SerialName("puk6_debug") val puk6_debug: String,
    @SerialName("puk6_2_debug") val puk6_2_debug: String,
    val prk8: String,
    @SerialName("iv_prk8") val iv_prk8: String,
    val prk9: String,
    @SerialName("iv_prk9") val iv_prk9: String,
    val cert8Chain: String,
    val cert9Chain: String,
    @SerialName("serialNb") val serialNb: String,
    val bdkId: String,
    val derivationId: String,
    val ckcv: String,
    val tik: String
)
