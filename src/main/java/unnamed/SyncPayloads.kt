package unnamed

import android.content.Context
import com.calvatec.lifedashboard.ui.ld.LDSection
import java.lang.reflect.Modifier
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * The JSON payloads of the background syncs: the device, when it was built, and the section's
 * data. Each record is written with its own fields under their names.
 */
object SyncPayloads {

    /**
     * Every type list of [data] that holds records, under the list's name, read in [from, to);
     * with [dailyTotals], those too, one entry a day. With [metadata], each record carries its
     * Health Connect metadata (HealthData.recordMeta, by the record's id).
     */
    fun health(data: HealthData, device: String, from: Instant, to: Instant, dailyTotals: List<DailyTotals>? = null, metadata: Boolean = false): String {
        val types = LinkedHashMap<String, JsonElement>()
        for (field in HealthData::class.java.fields) {
            if (Modifier.isStatic(field.modifiers) || !List::class.java.isAssignableFrom(field.type)) continue
            val records = field.get(data) as List<*>? ?: continue
            if (records.isNotEmpty()) types[field.name] = JsonArray(records.map { record ->
                val json = toJson(record)
                val meta = if (metadata && json is JsonObject) data.recordMeta[(json["uuid"] as? JsonPrimitive)?.content] as JsonObject? else null
                // An exercise session is written as WorkoutJson writes it, with its laps and segments.
                if (record is WorkoutSession) buildJsonObject { WorkoutJson.writeSession(this, record, meta) }
                else if (meta == null) json else JsonObject(json as JsonObject + ("metadata" to meta))
            })
        }
        return JsonObject(
            mapOf(
                "device" to JsonPrimitive(device),
                "timestamp" to JsonPrimitive(to.toString()),
                "from" to JsonPrimitive(from.toString()),
                "to" to JsonPrimitive(to.toString()),
                "data" to JsonObject(types)
            ) + (if (dailyTotals == null) emptyMap() else mapOf("daily_totals" to toJson(dailyTotals)))
        ).toString()
    }

    /** What a destination of [section] receives next (the payload preview route's section), whole. */
    suspend fun payload(context: Context, section: LDSection): String =
        if (section == LDSection.ScreenTime) ScreenTimeRepository(context).payload() else HealthConnectManager(context).payload()

    /** How many records the health payload of [data] holds. */
    fun healthCount(data: HealthData): Int =
        HealthData::class.java.fields.filter { !Modifier.isStatic(it.modifiers) && List::class.java.isAssignableFrom(it.type) }
            .sumOf { (it.get(data) as List<*>?)?.size ?: 0 }

    /** The days of screen time, each with its total and its apps. */
    fun screenTime(days: List<ScreenTimeData>, device: String): String =
        JsonObject(
            mapOf(
                "device" to JsonPrimitive(device),
                "timestamp" to JsonPrimitive(Instant.now().toString()),
                "days" to toJson(days)
            )
        ).toString()

    fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Enum<*> -> JsonPrimitive(value.name)
        is Collection<*> -> JsonArray(value.map { toJson(it) })
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        else -> {
            val fields = value.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }
            // Values of java.time and the like have no public fields: their text stands for them.
            if (fields.isEmpty()) JsonPrimitive(value.toString())
            else JsonObject(fields.associate { it.name to toJson(it.get(value)) })
        }
    }
}
