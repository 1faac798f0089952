/*
 * Turns a receive's JSON payload into ReceiveLogLine readings, one for each object in the
 * top-level array. Each field is read by its key and left null when it is missing or of the wrong
 * kind.
 */
package com.calvatec.lifedashboard

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

/**
 * One reading of a receive, as its log entry keeps it: the entity it came from, its type (a
 * HealthRecordType name), value (with the diastolic one of a blood pressure) and unit, its time
 * (an ISO instant), and what became of it: outcome "written", "skipped" or "failed", with a reason.
 */
class ReceiveLogLine(
    @JvmField val entity: String?,
    @JvmField val type: String?,
    @JvmField val value: Double?,
    @JvmField val diastolic: Double?,
    @JvmField val unit: String?,
    @JvmField val time: String?,
    @JvmField val outcome: String?,
    @JvmField val reason: String?,
) {
    companion object {
        /** The readings of a receive's payload (a JSON list of reading objects); null when it holds none. */
        fun parseList(payload: String?): List<ReceiveLogLine>? {
            if (payload == null) return null
            // A payload that is not valid JSON, or whose top level is not an array, gives null. An
            // empty array gives an empty list, not null.
            val list = try {
                Json.parseToJsonElement(payload) as? JsonArray
            } catch (e: Exception) {
                null
            } ?: return null
            // Items that are not objects are dropped, so [1, {"type":"STEPS"}] yields one line.
            return list.filterIsInstance<JsonObject>().map { item ->
                fun text(key: String) = (item[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
                // doubleOrNull parses the primitive's content, so 72 and "72" both give 72.0,
                // while text such as "high" gives null.
                fun number(key: String) = (item[key] as? JsonPrimitive)?.doubleOrNull
                ReceiveLogLine(text("entity"), text("type"), number("value"), number("diastolic"), text("unit"), text("time"), text("outcome"), text("reason"))
            }
        }
    }
}
