/*
 * Runs one receive pass on the IO dispatcher. It reads saved state, collects deletions since the
 * last run and fetches the source's readings. It then inserts the new readings into Health
 * Connect, saves the ledger and change tokens, and posts the merged report. The ledger, the
 * per-type change tokens and any undelivered report or deletions live in shared preferences, so
 * each run continues where the last one stopped. toRecord turns one reading into a record,
 * readDeletions walks the change tokens, and loadPending decodes a saved value or returns its
 * empty default.
 */
package unnamed

import android.content.Context
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Percentage
import androidx.health.connect.client.units.Pressure
import com.calvatec.lifedashboard.DeletedRecord
import com.calvatec.lifedashboard.DeletionSummary
import com.calvatec.lifedashboard.FailedReading
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.WriteBackLedger
import com.calvatec.lifedashboard.WriteBackReport
import java.io.IOException
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The receive side (ReceiveSettings): fetches the readings the chosen integration
 * (receive_source_url) has for the phone and writes them into Health Connect, then reports back.
 *
 * - GET source answers {"readings": [{"id", "version", "type", "value", "diastolic", "unit",
 *   "time"}]}: type a HealthRecordType name, values in kg, m, %, mmHg and beats a minute, time an
 *   ISO instant.
 * - A reading is written once: the WriteBackLedger (prefs "write_back_ledger") keeps each written
 *   id with its version and Health Connect record id, and a reading it holds at that version or a
 *   newer one is only acknowledged again. A reading of a type that can't be written, or whose
 *   insert fails, is a FailedReading with its code.
 * - Deletions: the records written this way that were since deleted in Health Connect (change
 *   tokens per type, prefs "write_back_changes_tokens") are DeletedRecords (type, reading id); an
 *   expired token names its type in expiredTypes.
 * - POST source {"ack", "failed", "deletions"}. A report that could not be delivered is kept
 *   (prefs "write_back_report" / "write_back_deletions") and merged into the next one.
 */
class WriteBackClient(val context: Context) {

    /**
     * One preferences file holds the ledger, the change tokens, the pending report and deletions,
     * and today's written count.
     */
    private val prefs = context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE)
    /**
     * This Json instance encodes and decodes the ledger, report and deletion values; the tokens
     * map is written as a JsonObject directly.
     */
    private val json = WriteBackLedger.lazyRef.value as Json
    private val http = OkHttpClient()

    /**
     * One receive run: ReceiveNeedsIntegration while receive is off or has no integration,
     * otherwise CountedLoadState with no records synced and the readings written. Throws
     * IOException when the source can't be read; a report that can't be delivered is kept.
     */
    suspend fun receive(): LoadState = withContext(Dispatchers.IO) {
        val settings = MqttSession(context).getReceiveSettings()
        val source = settings.sourceUrl
        // Returns before any Health Connect client is requested, so a run with receive off does
        // not need one.
        if (!settings.enabled || source == null) return@withContext ReceiveNeedsIntegration.INSTANCE
        val client = HealthDataReader(context).requireHealthClient()
        // A var because, after the writes, the ledger with this run's new entries replaces it.
        var ledger = loadLedger()
        val tokens = loadTokens()

        // Deletions are read before any new writes, with any left over from a failed post merged
        // in first. readDeletions advances the tokens map only in memory, and the map is saved
        // only after the fetch succeeds. So a fetch that throws leaves the saved tokens as they
        // were, and the next run reads the same changes again.
        val deletions = loadPending("write_back_deletions", DeletionSummary.`$serializer`.INSTANCE, DeletionSummary.EMPTY)
            .merge(readDeletions(ledger, tokens))

        // A non-success status throws before anything is saved, with the response described in the
        // message.
        val readings = http.newCall(Request.Builder().url(source).get().build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException(RedirectMessages.describeResponse(response))
            // A body without a readings array gives an empty list, so the run still posts the
            // pending report and deletions.
            Json.parseToJsonElement(response.body!!.string()).jsonObject["readings"]?.jsonArray.orEmpty()
        }
        val ack = ArrayList<String>()
        val failed = ArrayList<FailedReading>()
        val written = ArrayList<WriteBackLedger.LedgerEntry>()
        val manager = HealthConnectManager(context)
        for (element in readings) {
            val reading = element.jsonObject
            val id = reading.getValue("id").jsonPrimitive.content
            // A reading without a numeric version counts as version 0.
            val version = reading["version"]?.jsonPrimitive?.longOrNull ?: 0L
            val entry = ledger.entries.firstOrNull { it.id == id }
            // Example: the ledger holds id a at version 3. A reading a at version 3 or 2 is only
            // acknowledged, while at version 4 it is written again. An id never written goes on to
            // toRecord.
            if (entry != null && entry.version >= version) {
                ack.add(id)
                continue
            }
            val record = toRecord(reading, id, version)
            if (record == null) {
                failed.add(FailedReading(id, "unsupported_type"))
                continue
            }
            val type = reading.getValue("type").jsonPrimitive.content
            // A type's token is taken before its first write, so that write and every later change
            // of the type fall after it. Types that already have a token keep it.
            if (type !in tokens) tokens[type] = client.getChangesToken(ChangesTokenRequest(setOf(record::class)))
            // insertRecords returns a Result holding the new ids. One record goes in, so the first
            // id is its Health Connect record id, which the ledger keeps so later deletions can be
            // matched.
            manager.insertRecords(setOf(record), null).fold(
                onSuccess = { ids ->
                    written.add(WriteBackLedger.LedgerEntry(id, version, ids.first(), System.currentTimeMillis()))
                    ack.add(id)
                },
                onFailure = { failed.add(FailedReading(id, "write_failed")) }
            )
        }
        ledger = ledger.recordAll(written)
        // The ledger and tokens are saved before the report is posted. If the post fails, the
        // readings are not written again; only their acknowledgements are resent from the pending
        // report.
        prefs.edit()
            .putString("write_back_ledger", json.encodeToString(WriteBackLedger.`$serializer`.INSTANCE as KSerializer<WriteBackLedger>, ledger))
            .putString("write_back_changes_tokens", JsonObject(tokens.mapValues { JsonPrimitive(it.value) }).toString())
            .apply()
        // Counts only the readings written this run, not those that were only acknowledged.
        countWrittenToday(written.size)

        // Acks and failures from an undelivered report are merged with this run's, so none is
        // dropped between runs.
        val report = loadPending("write_back_report", WriteBackReport.`$serializer`.INSTANCE, WriteBackReport.EMPTY)
            .merge(WriteBackReport(ack, failed))
        // The report's own JSON fields, with a deletions entry added beside them.
        val body = JsonObject(
            json.encodeToJsonElement(WriteBackReport.`$serializer`.INSTANCE as KSerializer<WriteBackReport>, report).jsonObject +
                ("deletions" to json.encodeToJsonElement(DeletionSummary.`$serializer`.INSTANCE as KSerializer<DeletionSummary>, deletions))
        ).toString()
        // Both an IOException and a non-success status count as not delivered; neither ends the
        // run.
        val delivered = try {
            http.newCall(Request.Builder().url(source).post(body.toRequestBody("application/json".toMediaType())).build())
                .execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
        // On success both pending keys are removed; otherwise the merged report and deletions are
        // saved whole for the next run to merge onto.
        prefs.edit().apply {
            if (delivered) {
                remove("write_back_report")
                remove("write_back_deletions")
            } else {
                putString("write_back_report", json.encodeToString(WriteBackReport.`$serializer`.INSTANCE as KSerializer<WriteBackReport>, report))
                putString("write_back_deletions", json.encodeToString(DeletionSummary.`$serializer`.INSTANCE as KSerializer<DeletionSummary>, deletions))
            }
        }.apply()
        // Nothing was sent out, so the first count is 0; the second is the number of readings
        // written.
        CountedLoadState(0, written.size)
    }

    // The Health Connect record a reading stands for, or null for a type this can't write.
    private fun toRecord(reading: JsonObject, id: String, version: Long): Record? {
        // The time must be present and be an ISO instant; getValue and Instant.parse throw
        // otherwise.
        val time = Instant.parse(reading.getValue("time").jsonPrimitive.content)
        // Uses the device zone's offset at that instant, so readings on either side of a daylight
        // saving change get different offsets.
        val offset = ZoneId.systemDefault().rules.getOffset(time)
        // A missing or non-numeric value gives null, which receive reports as unsupported_type.
        val value = reading["value"]?.jsonPrimitive?.doubleOrNull ?: return null
        // The reading id and version go into the metadata as Health Connect's client record id and
        // version.
        val metadata = Metadata.manualEntry(id, version)
        return when (reading.getValue("type").jsonPrimitive.content) {
            HealthRecordType.WEIGHT.name -> WeightRecord(time, offset, Mass.kilograms(value), metadata)
            HealthRecordType.HEIGHT.name -> HeightRecord(time, offset, Length.meters(value), metadata)
            HealthRecordType.BODY_FAT.name -> BodyFatRecord(time, offset, Percentage(value), metadata)
            // Beats per minute are truncated to a whole number: 61.7 becomes 61.
            HealthRecordType.RESTING_HEART_RATE.name -> RestingHeartRateRecord(time, offset, value.toLong(), metadata)
            HealthRecordType.BLOOD_PRESSURE.name -> BloodPressureRecord(
                time = time, zoneOffset = offset, metadata = metadata,
                systolic = Pressure.millimetersOfMercury(value),
                diastolic = Pressure.millimetersOfMercury(reading["diastolic"]?.jsonPrimitive?.double ?: return null)
            )
            else -> null
        }
    }

    // Deletions in Health Connect since the last run of the records in the ledger.
    private suspend fun readDeletions(ledger: WriteBackLedger, tokens: MutableMap<String, String>): DeletionSummary {
        val client = HealthDataReader(context).requireHealthClient()
        // Maps each written record's Health Connect id back to its reading id; changes to records
        // not in the ledger are ignored.
        val readingOf = ledger.entries.associate { it.recordId to it.id }
        val deleted = ArrayList<DeletedRecord>()
        val expired = ArrayList<String>()
        // Iterates a copy of the entries because tokens is updated inside the loop.
        for ((type, start) in tokens.entries.toList()) {
            var token = start
            while (true) {
                val response = client.getChanges(token)
                // An expired token cannot say what changed. The type is reported and a fresh token
                // starts from now, so deletions in the gap are not found.
                if (response.changesTokenExpired) {
                    expired.add(type)
                    tokens[type] = client.getChangesToken(ChangesTokenRequest(setOf(HealthRecordType.valueOf(type).recordClass as KClass<out Record>)))
                    break
                }
                for (change in response.changes) {
                    // Only deletions count; other changes to the same records are passed over.
                    if (change is DeletionChange) readingOf[change.recordId]?.let { deleted.add(DeletedRecord(type, it)) }
                }
                token = response.nextChangesToken
                // Stored after every page, so the map holds the token for the next unread page.
                tokens[type] = token
                // Pages through the changes until the response reports no more.
                if (!response.hasMore) break
            }
        }
        return DeletionSummary(deleted, expired, emptyMap<String, Any>())
    }

    private fun loadLedger(): WriteBackLedger =
        loadPending("write_back_ledger", WriteBackLedger.`$serializer`.INSTANCE, WriteBackLedger.EMPTY)

    @Suppress("UNCHECKED_CAST")
    private fun <T> loadPending(key: String, serializer: KSerializer<*>, empty: T): T =
        prefs.getString(key, null)?.let { json.decodeFromString(serializer as KSerializer<T>, it) } ?: empty

    /**
     * A LinkedHashMap keeps the saved order of types. With nothing saved, the map starts empty and
     * readDeletions has nothing to walk.
     */
    private fun loadTokens(): MutableMap<String, String> =
        prefs.getString("write_back_changes_tokens", null)?.let { text ->
            Json.parseToJsonElement(text).jsonObject.mapValuesTo(LinkedHashMap()) { it.value.jsonPrimitive.content }
        } ?: LinkedHashMap()

    // The count the receive status shows (PreferenceSettingsStore.readReceiveState), for today.
    private fun countWrittenToday(count: Int) {
        val today = LocalDate.now().toString()
        // Example: the stored date is today with 4 written and count is 3, giving 7. A stored date
        // from another day restarts at 0, giving 3. LocalDate.now uses the default zone.
        val before = if (prefs.getString("receive_written_today_date", null) == today) prefs.getInt("receive_written_today", 0) else 0
        prefs.edit().putString("receive_written_today_date", today).putInt("receive_written_today", before + count).apply()
    }
}
