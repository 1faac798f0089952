/*
 * Android view model serving the export screen and the delivery log detail. The log methods read
 * every entry from the session, match one by id, and hand it to the webhook store to load its
 * payload or delete it. `export` builds the same JSON a sync would send. For CSV, `rows`,
 * `flatten` and `csv` turn that JSON into a table. The file is then written and shared, and its
 * name is returned.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.WebhookLog
import com.calvatec.lifedashboard.WebhookStore
import com.calvatec.lifedashboard.ui.ld.LDSection
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * The data view model of the export screen and the log detail (LogDeliveryScreen): a section's
 * data, as the sync sends it, written as CSV or JSON into cache/exports and offered to share
 * (FileShareHelper, ExportAction); an entry of the delivery log, read with its payload or deleted.
 */
class SyncRepository(val context: Application) : AndroidViewModel(context) {

    /** The entry of the delivery log with this id, its payload read back, as the detail shows it; null when it is gone. */
    fun loadLog(id: String): WebhookLogDisplay? =
        MqttSession(context).getWebhookLogs().map { it as WebhookLog }.firstOrNull { it.id == id }
            ?.let { LogDisplays.of(WebhookStore(context).withPayload(it)) }

    /** Deletes the entry with this id and its payload file. */
    fun deleteLog(id: String) {
        // An unknown id does nothing; otherwise only the first entry with a matching id is
        // deleted.
        MqttSession(context).getWebhookLogs().map { it as WebhookLog }.firstOrNull { it.id == id }?.let { WebhookStore(context).delete(it) }
    }

    /**
     * Exports the section's data: for Health every record type of the last day, for screen time
     * the days ScreenTimeReader reads. JSON is the sync's payload; CSV has a row a record (a row an app
     * and day for screen time) under the union of their fields. Gives the file's name.
     */
    suspend fun export(section: LDSection, format: ExportFormat): String {
        val session = MqttSession(context)
        val payload = if (section == LDSection.Health) {
            val to = Instant.now()
            // The health export covers the 24 hours before now and requests every record type. For
            // example, 10:00 now gives a window from 10:00 the previous day to 10:00.
            val from = to.minus(Duration.ofDays(1))
            val data = HealthDataReader(context).readHealthData(HealthRecordType.entries.toSet(), from, to)
            SyncPayloads.health(data, session.getDeviceName(), from, to)
        } else {
            val loaded = ScreenTimeReader(context, session).load()
            // A Failure from the reader is rethrown as its exception, so export fails for its
            // caller and no file is written.
            if (loaded is Failure) throw loaded.exception
            @Suppress("UNCHECKED_CAST")
            SyncPayloads.screenTime(loaded as List<ScreenTimeData>, session.getDeviceName())
        }
        // CSV is made by parsing the JSON just built, so both formats carry the same values.
        val content = if (format == ExportFormat.Json) payload else csv(rows(section, Json.parseToJsonElement(payload).jsonObject))
        // The name depends only on section, local date and format, so two exports of the same kind
        // on one day share a name.
        val name = "life-dashboard-" + (if (section == LDSection.Health) "health" else "screen-time") + "-" + LocalDate.now() + "." + format.extension
        FileShareHelper(context).shareFile(content, name, format.mimeType, context.getString(R.string.ld_export_heading))
        return name
    }

    private fun rows(section: LDSection, payload: JsonObject): List<Map<String, String>> {
        val rows = ArrayList<Map<String, String>>()
        if (section == LDSection.Health) {
            // Each health record becomes one row that starts with a type column holding its list
            // name, followed by its flattened fields.
            for ((type, records) in payload.getValue("data").jsonObject) {
                for (record in records.jsonArray) {
                    rows.add(LinkedHashMap<String, String>().apply { put("type", type); flatten("", record, this) })
                }
            }
        } else {
            for (day in payload.getValue("days").jsonArray) {
                val fields = LinkedHashMap<String, String>()
                val apps = (day.jsonObject["apps"] as? JsonArray).orEmpty()
                // The day's fields other than apps are copied into every app row of that day. A
                // day with three apps gives three rows with the same day columns plus app.*
                // columns. A day with no apps still gives one row of its own fields.
                for ((key, value) in day.jsonObject) if (key != "apps") flatten(key, value, fields)
                if (apps.isEmpty()) rows.add(fields)
                for (app in apps) rows.add(LinkedHashMap(fields).apply { flatten("app", app, this) })
            }
        }
        return rows
    }

    // Nested objects go under dotted names; lists are kept as their JSON text.
    private fun flatten(name: String, value: JsonElement, into: MutableMap<String, String>) {
        // For a root object the name is empty, so its keys are used bare; {"a":{"b":1}} gives the
        // column a.b with 1. Strings lose their quotes, and a JSON null becomes an empty cell.
        when (value) {
            is JsonObject -> for ((key, child) in value) flatten(if (name.isEmpty()) key else "$name.$key", child, into)
            is JsonPrimitive -> into[name] = if (value.isString) value.content else if (value.toString() == "null") "" else value.content
            else -> into[name] = value.toString()
        }
    }

    private fun csv(rows: List<Map<String, String>>): String {
        // Columns are the union of all rows' keys in first-seen order; a row without a given
        // column gets an empty cell there.
        val columns = LinkedHashSet<String>()
        rows.forEach { columns.addAll(it.keys) }
        // Header names and cells both go through escapeCsvField, and every line ends with a
        // newline, the last one included.
        val text = StringBuilder(columns.joinToString(",") { FileShareHelper.escapeCsvField(it) }).append('\n')
        for (row in rows) text.append(columns.joinToString(",") { FileShareHelper.escapeCsvField(row[it] ?: "") }).append('\n')
        return text.toString()
    }
}
