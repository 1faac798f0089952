@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.changes.Change
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.impl.converters.datatype.RECORDS_CLASS_NAME_MAP
import androidx.health.connect.client.impl.converters.datatype.RECORDS_TYPE_NAME_MAP
import androidx.health.connect.client.impl.converters.records.toProto
import androidx.health.connect.client.impl.converters.records.toRecord
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.response.ReadRecordResponse
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.platform.client.proto.DataProto
import java.time.Instant
import java.time.ZoneId
import kotlin.reflect.KClass

/**
 * Stand-in for the Health Connect provider app (com.google.android.apps.healthdata), which is not
 * installed under Robolectric. It implements the Jetpack client interface (HealthConnectClient and
 * its PermissionController) over records kept in memory, stored the way the provider stores them:
 * as the client library's own protos (toProto/toRecord).
 *
 * - Inserts give each record a new id and the inserting package as its data origin (a record with
 *   a client record id replaces the stored one of the same type, origin and client id).
 * - Reads page through the stored records of one type in the time range, oldest first or newest
 *   first, filtered by data origin.
 * - Aggregations (plain, by duration, by period) are computed from the stored values: totals
 *   (interval records counted by the share of their span inside the range), averages, minima,
 *   maxima, sample counts and session durations.
 * - Updates and deletions change the store; change tokens replay the upserts and deletions of
 *   their record types made after the token was taken.
 * - Reads need the read permission of the record type and writes the write permission, as on a
 *   device (SecurityException otherwise); grant() and grantAll() give them.
 *
 * A run or test calls install() before the app reads: HealthDataReader then obtains this client.
 */
class HealthConnectStandIn(private val callerPackage: String = "com.calvatec.lifedashboard") :
    HealthConnectClient, PermissionController {

    private val store = LinkedHashMap<String, DataProto.DataPoint>()
    private val granted = LinkedHashSet<String>()
    private val changeLog = ArrayList<Pair<String, Change>>()
    private var nextId = 1L

    /** Makes every HealthDataReader obtain this client. */
    fun install(): HealthConnectStandIn {
        HealthDataReader.clientFactory = { this }
        return this
    }

    fun grant(permissions: Collection<String>) = synchronized(this) { granted.addAll(permissions) }

    /** Read and write permission for every record type, plus background and history reads. */
    fun grantAll() = grant(
        RECORDS_CLASS_NAME_MAP.keys.flatMap {
            listOf(HealthPermission.getReadPermission(it), HealthPermission.getWritePermission(it))
        } + listOf(HealthPermission.PERMISSION_READ_HEALTH_DATA_IN_BACKGROUND, HealthPermission.PERMISSION_READ_HEALTH_DATA_HISTORY)
    )

    /** Inserts [records] as written by the app [origin] (another app than the caller, say). */
    fun insertFrom(origin: String, records: List<Record>): List<String> = synchronized(this) {
        records.map { record ->
            val proto = record.toProto()
            val clientId = record.metadata.clientRecordId
            // Replaces the stored record whenever the client record id matches, whatever its
            // clientRecordVersion, where Health Connect keeps the copy with the higher version.
            val existing = if (clientId == null) null else store.values.firstOrNull {
                it.dataType.name == proto.dataType.name && it.dataOrigin.applicationId == origin && it.hasClientId() && it.clientId == clientId
            }
            val id = existing?.uid ?: "standin-" + nextId++
            val stored = proto.toBuilder()
                .setUid(id)
                .setDataOrigin(DataProto.DataOrigin.newBuilder().setApplicationId(origin))
                .setUpdateTimeMillis(System.currentTimeMillis())
                .build()
            store[id] = stored
            changeLog.add(stored.dataType.name to UpsertionChange(toRecord(stored)))
            id
        }
    }

    /** Every stored record, as the app would read it. */
    fun allRecords(): List<Record> = synchronized(this) { store.values.map { toRecord(it) } }

    override val permissionController: PermissionController get() = this

    override suspend fun getGrantedPermissions(): Set<String> = synchronized(this) { granted.toSet() }

    override suspend fun revokeAllPermissions() = synchronized(this) { granted.clear() }

    override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse {
        records.forEach { requireWrite(it::class) }
        return InsertRecordsResponse(insertFrom(callerPackage, records))
    }

    override suspend fun updateRecords(records: List<Record>) = synchronized(this) {
        records.forEach { record ->
            requireWrite(record::class)
            // Updates a record of any data origin and keeps that origin, where Health Connect lets
            // an app update only the records it wrote.
            val old = store[record.metadata.id] ?: throw IllegalArgumentException("No record with id " + record.metadata.id)
            val stored = record.toProto().toBuilder()
                .setUid(old.uid)
                .setDataOrigin(old.dataOrigin)
                .setUpdateTimeMillis(System.currentTimeMillis())
                .build()
            store[old.uid] = stored
            changeLog.add(stored.dataType.name to UpsertionChange(toRecord(stored)))
        }
    }

    override suspend fun deleteRecords(recordType: KClass<out Record>, recordIdsList: List<String>, clientRecordIdsList: List<String>) {
        requireWrite(recordType)
        val type = typeName(recordType)
        delete { it.dataType.name == type && (it.uid in recordIdsList || (it.hasClientId() && it.clientId in clientRecordIdsList)) }
    }

    override suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter) {
        requireWrite(recordType)
        val type = typeName(recordType)
        val range = instants(timeRangeFilter)
        delete { it.dataType.name == type && overlap(it, range) > 0.0 }
    }

    /**
     * Both deleteRecords overloads end here and match records of every data origin, where Health
     * Connect deletes only records the calling app wrote.
     */
    private fun delete(match: (DataProto.DataPoint) -> Boolean) = synchronized(this) {
        store.values.filter(match).forEach {
            store.remove(it.uid)
            changeLog.add(it.dataType.name to DeletionChange(it.uid))
        }
    }

    override suspend fun <T : Record> readRecord(recordType: KClass<T>, recordId: String): ReadRecordResponse<T> {
        requireRead(recordType)
        val point = synchronized(this) { store[recordId] }
        if (point == null || point.dataType.name != typeName(recordType)) throw IllegalArgumentException("No record with id $recordId")
        @Suppress("UNCHECKED_CAST")
        return ReadRecordResponse(toRecord(point) as T)
    }

    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
        requireRead(request.recordType)
        val range = instants(request.timeRangeFilter)
        val matching = points(typeName(request.recordType), request.dataOriginFilter).filter { overlap(it, range) > 0.0 }
        val sorted = if (request.ascendingOrder) matching.sortedBy { startMillis(it) } else matching.sortedByDescending { startMillis(it) }
        val from = request.pageToken?.toInt() ?: 0
        val to = minOf(sorted.size, from + request.pageSize)
        @Suppress("UNCHECKED_CAST")
        val page = sorted.subList(from, to).map { toRecord(it) as T }
        return ReadRecordsResponse(page, if (to < sorted.size) to.toString() else null)
    }

    override suspend fun aggregate(request: AggregateRequest): AggregationResult =
        compute(request.metrics, instants(request.timeRangeFilter), request.dataOriginFilter)

    override suspend fun aggregateGroupByDuration(request: AggregateGroupByDurationRequest): List<AggregationResultGroupedByDuration> {
        val (start, end) = instants(request.timeRangeFilter)
        val zone = ZoneId.systemDefault()
        val buckets = ArrayList<AggregationResultGroupedByDuration>()
        var bucketStart = start
        while (bucketStart < end) {
            val bucketEnd = minOf(end, bucketStart.plus(request.timeRangeSlicer))
            val result = compute(request.metrics, bucketStart to bucketEnd, request.dataOriginFilter)
            if (result.dataOrigins.isNotEmpty()) {
                buckets.add(AggregationResultGroupedByDuration(result, bucketStart, bucketEnd, zone.rules.getOffset(bucketStart)))
            }
            bucketStart = bucketEnd
        }
        return buckets
    }

    override suspend fun aggregateGroupByPeriod(request: AggregateGroupByPeriodRequest): List<AggregationResultGroupedByPeriod> {
        val filter = request.timeRangeFilter
        val zone = ZoneId.systemDefault()
        val start = filter.localStartTime ?: filter.startTime!!.atZone(zone).toLocalDateTime()
        val end = filter.localEndTime ?: filter.endTime!!.atZone(zone).toLocalDateTime()
        val buckets = ArrayList<AggregationResultGroupedByPeriod>()
        var bucketStart = start
        while (bucketStart < end) {
            val bucketEnd = minOf(end, bucketStart.plus(request.timeRangeSlicer))
            val range = bucketStart.atZone(zone).toInstant() to bucketEnd.atZone(zone).toInstant()
            val result = compute(request.metrics, range, request.dataOriginFilter)
            if (result.dataOrigins.isNotEmpty()) {
                buckets.add(AggregationResultGroupedByPeriod(result, bucketStart, bucketEnd))
            }
            bucketStart = bucketEnd
        }
        return buckets
    }

    /**
     * Ignores the request's dataOriginFilters, so the token covers changes from every app, unlike
     * Health Connect, which limits it to the given origins.
     */
    override suspend fun getChangesToken(request: ChangesTokenRequest): String = synchronized(this) {
        request.recordTypes.forEach { requireRead(it) }
        tokenOf(changeLog.size, request.recordTypes.map { typeName(it) })
    }

    override suspend fun getChanges(changesToken: String): ChangesResponse = synchronized(this) {
        val position = changesToken.substringBefore(';').toInt()
        val types = changesToken.substringAfter(';').split(',').toSet()
        val changes = changeLog.drop(position).filter { it.first in types }.map { it.second }
        // Returns every change since the token in one response, with hasMore and
        // changesTokenExpired always false, where Health Connect pages large results and lets
        // tokens expire.
        ChangesResponse(changes, tokenOf(changeLog.size, types), false, false)
    }

    private fun tokenOf(position: Int, types: Collection<String>) = position.toString() + ";" + types.joinToString(",")

    // Aggregation

    private fun compute(metrics: Set<AggregateMetric<*>>, range: Pair<Instant, Instant>, origins: Set<DataOrigin>): AggregationResult {
        val longs = LinkedHashMap<String, Long>()
        val doubles = LinkedHashMap<String, Double>()
        val seen = LinkedHashSet<DataOrigin>()
        for (metric in metrics) {
            requireRead(RECORDS_TYPE_NAME_MAP[sourceType(metric)] ?: continue)
            val points = points(sourceType(metric), origins).filter { overlap(it, range) > 0.0 }
            if (points.isEmpty()) continue
            val value: Double = when {
                metric.aggregationType.name == "DURATION" || metric.dataTypeName == "ActiveTime" ->
                    points.sumOf { overlap(it, range) * (endMillis(it) - startMillis(it)) }
                metric.aggregationType.name == "COUNT" ->
                    points.sumOf { p -> if (p.seriesValuesCount > 0) p.seriesValuesList.count { it.instantTimeMillis in millis(range) }.toDouble() else 1.0 }
                else -> {
                    val field = metric.aggregationField ?: continue
                    if (metric.aggregationType.name == "TOTAL") {
                        // Sums the values of every data origin, where Health Connect first
                        // resolves data that several apps recorded for the same time by their
                        // priority.
                        points.sumOf { p -> (number(p.valuesMap[field]) ?: 0.0) * overlap(p, range) }
                    } else {
                        val samples = points.flatMap { p ->
                            if (p.seriesValuesCount > 0) {
                                p.seriesValuesList.filter { it.instantTimeMillis in millis(range) }.mapNotNull { number(it.valuesMap[field]) }
                            } else {
                                listOfNotNull(number(p.valuesMap[field]))
                            }
                        }
                        if (samples.isEmpty()) continue
                        when (metric.aggregationType.name) {
                            "MINIMUM" -> samples.min()
                            "MAXIMUM" -> samples.max()
                            else -> samples.average()
                        }
                    }
                }
            }
            // AggregationResult picks the map that matches the metric's converter.
            longs[metric.metricKey] = Math.round(value)
            doubles[metric.metricKey] = value
            points.forEach { seen.add(DataOrigin(it.dataOrigin.applicationId)) }
        }
        return AggregationResult(longs, doubles, seen)
    }

    /** Exercise time is kept with the exercise sessions. */
    private fun sourceType(metric: AggregateMetric<*>) = if (metric.dataTypeName == "ActiveTime") "ActivitySession" else metric.dataTypeName

    private fun number(value: DataProto.Value?): Double? = when {
        value == null -> null
        value.valueCase == DataProto.Value.ValueCase.LONG_VAL -> value.longVal.toDouble()
        value.valueCase == DataProto.Value.ValueCase.DOUBLE_VAL -> value.doubleVal
        else -> null
    }

    // Store helpers

    private fun points(type: String, origins: Set<DataOrigin>): List<DataProto.DataPoint> = synchronized(this) {
        val packages = origins.map { it.packageName }.toSet()
        store.values.filter { it.dataType.name == type && (packages.isEmpty() || it.dataOrigin.applicationId in packages) }
    }

    private fun startMillis(p: DataProto.DataPoint) = if (p.hasInstantTimeMillis()) p.instantTimeMillis else p.startTimeMillis

    private fun endMillis(p: DataProto.DataPoint) = if (p.hasInstantTimeMillis()) p.instantTimeMillis else p.endTimeMillis

    private fun millis(range: Pair<Instant, Instant>) = range.first.toEpochMilli() until range.second.toEpochMilli()

    /** Share of the record inside the range: 1 or 0 for an instant, the covered part of a span. */
    private fun overlap(p: DataProto.DataPoint, range: Pair<Instant, Instant>): Double {
        val from = range.first.toEpochMilli()
        val to = range.second.toEpochMilli()
        if (p.hasInstantTimeMillis()) return if (p.instantTimeMillis in from until to) 1.0 else 0.0
        val start = p.startTimeMillis
        val end = p.endTimeMillis
        if (end <= start) return if (start in from until to) 1.0 else 0.0
        val covered = minOf(end, to) - maxOf(start, from)
        return if (covered <= 0) 0.0 else covered.toDouble() / (end - start)
    }

    private fun instants(filter: TimeRangeFilter): Pair<Instant, Instant> {
        val zone = ZoneId.systemDefault()
        val start = filter.startTime ?: filter.localStartTime?.atZone(zone)?.toInstant() ?: Instant.EPOCH
        val end = filter.endTime ?: filter.localEndTime?.atZone(zone)?.toInstant() ?: Instant.ofEpochMilli(Long.MAX_VALUE / 2)
        return start to end
    }

    private fun typeName(type: KClass<out Record>) = RECORDS_CLASS_NAME_MAP[type] ?: throw IllegalArgumentException("Unsupported record type $type")

    /**
     * Only the per-type permission is checked: the background and history read permissions are
     * never required, where Health Connect needs them for reads from the background and for data
     * from more than 30 days before the first grant.
     */
    private fun requireRead(type: KClass<out Record>) {
        val permission = HealthPermission.getReadPermission(type)
        if (synchronized(this) { permission !in granted }) throw SecurityException("Caller doesn't have $permission")
    }

    private fun requireWrite(type: KClass<out Record>) {
        val permission = HealthPermission.getWritePermission(type)
        if (synchronized(this) { permission !in granted }) throw SecurityException("Caller doesn't have $permission")
    }
}
