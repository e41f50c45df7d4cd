/*
 * Makes Gson write every TransactionStatus as an object holding the enum name under "status" and
 * its reason's name under "failureReason", for example
 * {"status":"FAILURE","failureReason":"FEATURE_DEACTIVATED"}. serialize only delegates to toJson,
 * and no deserializer is provided.
 */
package com.calderex.garnomex

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus
import java.lang.reflect.Type

class TransactionStatusAdapter : JsonSerializer<TransactionStatus> {

	fun toJson(src: TransactionStatus, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
		val result: JsonObject = JsonObject()
		result.addProperty(STATUS_KEY, src.name)
		result.addProperty(FAILURE_REASON_KEY, src.reason.name)
		return result
	}

	override fun serialize(src: TransactionStatus, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
		return toJson(src, typeOfSrc, context)
	}

	companion object {
		private const val STATUS_KEY: String = "status"
		private const val FAILURE_REASON_KEY: String = "failureReason"
	}
}
