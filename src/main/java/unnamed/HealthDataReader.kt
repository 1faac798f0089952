/*
 * Reads records from Health Connect and turns them into the sync payload. Every per-type reader
 * goes through readAll, which pages through one record type over a window, stores each record's
 * metadata by id in recordMeta and adds a count and newest time to the caller's MetricStats.
 * readHealthData runs one async read per requested type through MetricSyncCoroutine or
 * MetricsAggregator, optionally resamples the lists, and assembles a HealthData holding the lists,
 * counts, watermarks, failed types and a copy of recordMeta. readDailyValues and latestRecordTime
 * query the client directly. Every call gets its client from the companion's replaceable
 * clientFactory.
 */
package unnamed

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BasalBodyTemperatureRecord
import androidx.health.connect.client.records.BasalMetabolicRateRecord
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.BodyWaterMassRecord
import androidx.health.connect.client.records.BoneMassRecord
import androidx.health.connect.client.records.CervicalMucusRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.IntermenstrualBleedingRecord
import androidx.health.connect.client.records.LeanBodyMassRecord
import androidx.health.connect.client.records.MenstruationFlowRecord
import androidx.health.connect.client.records.MenstruationPeriodRecord
import androidx.health.connect.client.records.MindfulnessSessionRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.OvulationTestRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RespiratoryRateRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SexualActivityRecord
import androidx.health.connect.client.records.SkinTemperatureRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.Vo2MaxRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import androidx.health.connect.client.records.metadata.Metadata
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.reflect.KClass
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Reads the app's health data from Health Connect, one reader per record type. Each reader reads
 * every record of its type in its time window, page by page, and turns the records into the
 * payload's data classes (SampleData, IntervalData, RestingHeartRateData...).
 *
 * Readers of interval and series types take (from, to); readers of instantaneous types take the
 * upper bound first (to, from), which is the order MetricSyncCoroutine and MetricsAggregator pass.
 */
class HealthDataReader(val context: Context) {

    /** The Health Connect client; getOrCreate throws when Health Connect cannot be used. */
    fun requireHealthClient(): HealthConnectClient = clientFactory(context)

    /**
     * Asks clientFactory for a client on every call, so it throws wherever requireHealthClient
     * does.
     */
    suspend fun getPermissionGrants(): Set<String> =
        requireHealthClient().permissionController.getGrantedPermissions()

    /** The Health Connect metadata of each record read, by record id (HealthData.recordMeta). */
    private val recordMeta = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()

    /** Every record of [type] in [from, to), page after page, counted into [stats]. */
    private suspend fun <T : Record> readAll(type: KClass<T>, from: Instant, to: Instant, stats: MetricStats?): List<T> {
        val records = ArrayList<T>()
        // An empty or reversed window reads nothing.
        if (!from.isBefore(to)) return records
        // A null token asks for the first page. Each response's token then points at the next
        // page, and a null token ends the loop.
        var pageToken: String? = null
        do {
            // The request reads in ascending order, 1000 records a page, with no data-origin
            // filter, so records from every app are read. Example: 2,500 matching records come
            // back as pages of 1000, 1000 and 500.
            val request = ReadRecordsRequest(type, TimeRangeFilter.between(from, to), emptySet(), true, 1000, pageToken)
            @Suppress("UNCHECKED_CAST")
            val page = SummaryLoader(this, request, 0).load() as ReadRecordsResponse<T>
            records.addAll(page.records)
            // Reads running at the same time in readHealthData share recordMeta, hence the
            // concurrent map. A record id seen again overwrites its entry, and entries stay for
            // the reader's lifetime.
            page.records.forEach { recordMeta[it.metadata.id] = metadataOf(it.metadata) }
            pageToken = page.pageToken
        } while (pageToken != null)
        // Counted once after the last page. With no records the newest time is null, and a null
        // stats skips counting.
        stats?.add(records.size, records.maxOfOrNull { recordTime(it) })
        return records
    }

    // Interval types, read with (from, to)

    suspend fun readActiveCalories(from: Instant, to: Instant, stats: MetricStats?): List<IntervalData> =
        readAll(ActiveCaloriesBurnedRecord::class, from, to, stats).map {
            // Energy is in kilocalories over the record's span, and the source is the writing
            // app's package.
            IntervalData(it.energy.inKilocalories, it.startTime, it.endTime, sourceOf(it), it.metadata.id)
        }

    suspend fun readDistances(from: Instant, to: Instant, stats: MetricStats?): List<IntervalData> =
        readAll(DistanceRecord::class, from, to, stats).map {
            IntervalData(it.distance.inMeters, it.startTime, it.endTime, sourceOf(it), it.metadata.id)
        }

    suspend fun readStepsRecords(from: Instant, to: Instant, stats: MetricStats?): List<IntervalData> =
        readAll(StepsRecord::class, from, to, stats).map {
            // Step counts are Long in the record and become Double to fit IntervalData.
            IntervalData(it.count.toDouble(), it.startTime, it.endTime, sourceOf(it), it.metadata.id)
        }

    suspend fun getTotalCalories(from: Instant, to: Instant, stats: MetricStats?): List<IntervalData> =
        readAll(TotalCaloriesBurnedRecord::class, from, to, stats).map {
            IntervalData(it.energy.inKilocalories, it.startTime, it.endTime, sourceOf(it), it.metadata.id)
        }

    // Series types: one SampleData per sample, read with (from, to)

    suspend fun loadHeartRate(from: Instant, to: Instant, stats: MetricStats?): List<SampleData> =
        readAll(HeartRateRecord::class, from, to, stats).flatMap { record ->
            record.samples.map { SampleData(it.beatsPerMinute.toDouble(), it.time, sourceOf(record), record.metadata.id) }
        }

    /**
     * As in loadHeartRate, each sample becomes its own SampleData carrying the parent record's id.
     * Example: a record with three samples gives three entries sharing one id.
     */
    suspend fun readSpeedSamples(from: Instant, to: Instant, stats: MetricStats?): List<SampleData> =
        readAll(SpeedRecord::class, from, to, stats).flatMap { record ->
            record.samples.map { SampleData(it.speed.inMetersPerSecond, it.time, sourceOf(record), record.metadata.id) }
        }

    /**
     * Each delta is the change from the record's baseline in Celsius, not an absolute temperature.
     * The baseline itself is not read.
     */
    suspend fun readSkinTemperature(from: Instant, to: Instant, stats: MetricStats?): List<SampleData> =
        readAll(SkinTemperatureRecord::class, from, to, stats).flatMap { record ->
            record.deltas.map { SampleData(it.delta.inCelsius, it.time, sourceOf(record), record.metadata.id) }
        }

    /**
     * Gives one value per record, not per sample, though it sits among the series readers.
     */
    suspend fun loadHeartRateVariability(from: Instant, to: Instant, stats: MetricStats?): List<SampleData> =
        readAll(HeartRateVariabilityRmssdRecord::class, from, to, stats).map {
            SampleData(it.heartRateVariabilityMillis, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readOxygenSaturation(from: Instant, to: Instant, stats: MetricStats?): List<SampleData> =
        readAll(OxygenSaturationRecord::class, from, to, stats).map {
            // The percentage value, e.g. 97.0 for 97 %.
            SampleData(it.percentage.value, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readRespiratoryRate(from: Instant, to: Instant, stats: MetricStats?): List<SampleData> =
        readAll(RespiratoryRateRecord::class, from, to, stats).map {
            SampleData(it.rate, it.time, sourceOf(it), it.metadata.id)
        }

    // Instantaneous types and sessions, read with (to, from)

    suspend fun readBasalBodyTemperature(to: Instant, from: Instant, stats: MetricStats?): List<BasalBodyTemperature> =
        readAll(BasalBodyTemperatureRecord::class, from, to, stats).map {
            // The (to, from) parameters are handed to readAll as (from, to). A caller passing them
            // in the other order gives readAll a reversed window, which returns nothing.
            BasalBodyTemperature(it.temperature.inCelsius, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readBasalMetabolicRate(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(BasalMetabolicRateRecord::class, from, to, stats).map {
            // The rate is in kilocalories per day.
            SampleData(it.basalMetabolicRate.inKilocaloriesPerDay, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readBloodGlucose(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(BloodGlucoseRecord::class, from, to, stats).map {
            SampleData(it.level.inMillimolesPerLiter, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readBloodPressure(to: Instant, from: Instant, stats: MetricStats?): List<BloodPressureData> =
        readAll(BloodPressureRecord::class, from, to, stats).map {
            // Both pressures are in millimetres of mercury, systolic first.
            BloodPressureData(it.systolic.inMillimetersOfMercury, it.diastolic.inMillimetersOfMercury, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readBodyFat(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(BodyFatRecord::class, from, to, stats).map {
            SampleData(it.percentage.value, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readBodyTemperature(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(BodyTemperatureRecord::class, from, to, stats).map {
            SampleData(it.temperature.inCelsius, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readBodyWaterMass(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(BodyWaterMassRecord::class, from, to, stats).map {
            SampleData(it.mass.inKilograms, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readBoneMass(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(BoneMassRecord::class, from, to, stats).map {
            SampleData(it.mass.inKilograms, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readCervicalMucus(to: Instant, from: Instant, stats: MetricStats?): List<CervicalMucusData> =
        readAll(CervicalMucusRecord::class, from, to, stats).map {
            // Appearance and sensation constants missing from the library's maps become "unknown".
            CervicalMucusData(
                CervicalMucusRecord.APPEARANCE_INT_TO_STRING_MAP[it.appearance] ?: "unknown",
                CervicalMucusRecord.SENSATION_INT_TO_STRING_MAP[it.sensation] ?: "unknown",
                it.time, sourceOf(it), it.metadata.id
            )
        }

    /**
     * The exercise type is its integer constant as text, not a name. The duration is end minus
     * start, lap lengths are null when unset, and segments keep the library's segment type
     * constant.
     */
    suspend fun readExercises(to: Instant, from: Instant, stats: MetricStats?): List<WorkoutSession> =
        readAll(ExerciseSessionRecord::class, from, to, stats).map { record ->
            WorkoutSession(
                record.exerciseType.toString(), record.title, record.startTime, record.endTime,
                Duration.between(record.startTime, record.endTime), record.metadata.id, sourceOf(record),
                record.laps.map { WorkoutLap(it.startTime, it.endTime, it.length?.inMeters) },
                record.segments.map { ExerciseSegmentData(it.segmentType, it.repetitions, it.startTime, it.endTime) }
            )
        }

    suspend fun loadHeight(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(HeightRecord::class, from, to, stats).map {
            SampleData(it.height.inMeters, it.time, sourceOf(it), it.metadata.id)
        }

    /**
     * Hydration spans an interval, yet this reader takes (to, from) like the instantaneous
     * readers.
     */
    suspend fun loadHydration(to: Instant, from: Instant, stats: MetricStats?): List<IntervalData> =
        readAll(HydrationRecord::class, from, to, stats).map {
            IntervalData(it.volume.inLiters, it.startTime, it.endTime, sourceOf(it), it.metadata.id)
        }

    suspend fun loadIntermenstrualBleeding(to: Instant, from: Instant, stats: MetricStats?): List<EventData> =
        readAll(IntermenstrualBleedingRecord::class, from, to, stats).map {
            // Intermenstrual bleeding has no value, so the event carries null.
            EventData(null, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun loadLeanBodyMass(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(LeanBodyMassRecord::class, from, to, stats).map {
            SampleData(it.mass.inKilograms, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun loadMenstruationFlow(to: Instant, from: Instant, stats: MetricStats?): List<EventData> =
        readAll(MenstruationFlowRecord::class, from, to, stats).map {
            // A flow constant not in the map gives null, with no "unknown" fallback as for
            // cervical mucus.
            EventData(MenstruationFlowRecord.FLOW_TYPE_INT_TO_STRING_MAP[it.flow], it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun loadMenstruationPeriod(to: Instant, from: Instant, stats: MetricStats?): List<IntervalData> =
        readAll(MenstruationPeriodRecord::class, from, to, stats).map {
            // The period length is in whole days, truncated: a 4-day 20-hour period gives 4.0.
            IntervalData(Duration.between(it.startTime, it.endTime).toDays().toDouble(), it.startTime, it.endTime, sourceOf(it), it.metadata.id)
        }

    @OptIn(androidx.health.connect.client.feature.ExperimentalMindfulnessSessionApi::class)
    suspend fun readMindfulness(to: Instant, from: Instant, stats: MetricStats?): List<MindfulnessData> =
        readAll(MindfulnessSessionRecord::class, from, to, stats).map {
            MindfulnessData(it.title, it.startTime, it.endTime, Duration.between(it.startTime, it.endTime), sourceOf(it), it.metadata.id)
        }

    suspend fun readNutrition(to: Instant, from: Instant, stats: MetricStats?): List<IntervalData> =
        readAll(NutritionRecord::class, from, to, stats).map {
            // A record without energy counts as 0.0 kcal rather than being dropped.
            IntervalData(it.energy?.inKilocalories ?: 0.0, it.startTime, it.endTime, sourceOf(it), it.metadata.id)
        }

    suspend fun readOvulationTests(to: Instant, from: Instant, stats: MetricStats?): List<OvulationTestData> =
        readAll(OvulationTestRecord::class, from, to, stats).map {
            // Results missing from the map become "inconclusive".
            OvulationTestData(OvulationTestRecord.RESULT_INT_TO_STRING_MAP[it.result] ?: "inconclusive", it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readRestingHeartRate(to: Instant, from: Instant, stats: MetricStats?): List<RestingHeartRateData> =
        readAll(RestingHeartRateRecord::class, from, to, stats).map {
            // RestingHeartRateData takes the time last, after source and id.
            RestingHeartRateData(it.beatsPerMinute, sourceOf(it), it.metadata.id, it.time)
        }

    suspend fun readSexualActivity(to: Instant, from: Instant, stats: MetricStats?): List<EventData> =
        readAll(SexualActivityRecord::class, from, to, stats).map {
            // An unmapped protection value gives null.
            EventData(SexualActivityRecord.PROTECTION_USED_INT_TO_STRING_MAP[it.protectionUsed], it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun readSleepSessions(to: Instant, from: Instant, stats: MetricStats?): List<SleepData> =
        readAll(SleepSessionRecord::class, from, to, stats).map {
            // The duration is computed from start and end, and the title may be null.
            SleepData(it.startTime, it.endTime, Duration.between(it.startTime, it.endTime), it.title, sourceOf(it), it.metadata.id)
        }

    suspend fun getVo2MaxSamples(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(Vo2MaxRecord::class, from, to, stats).map {
            SampleData(it.vo2MillilitersPerMinuteKilogram, it.time, sourceOf(it), it.metadata.id)
        }

    suspend fun getWeightRecords(to: Instant, from: Instant, stats: MetricStats?): List<SampleData> =
        readAll(WeightRecord::class, from, to, stats).map {
            SampleData(it.weight.inKilograms, it.time, sourceOf(it), it.metadata.id)
        }

    /**
     * [records] of [type] at [interval]: as read for RAW (or no choice, or a type without a
     * resolution), else one value per interval, each from the start of its interval: the average of
     * the samples of a sampled type, the sum of the parts of an accumulated one.
     */
    private fun resample(records: List<*>, type: HealthRecordType, interval: SampleInterval?): List<*> {
        // A null interval, or any switch-map value other than 2 to 5, leaves the list as read, so
        // only four choices resample.
        val minutes = when (interval?.let { SwitchMaps.`$SwitchMap$unnamed$SampleInterval`[it.ordinal] }) {
            2 -> 1L
            3 -> 5L
            4 -> 15L
            5 -> 60L
            else -> return records
        }
        // This is the bucket length in milliseconds; 15 minutes is 900,000.
        val length = Duration.ofMinutes(minutes).toMillis()
        // Buckets align to multiples of the length since the epoch, not to local time. Example:
        // with 5 minutes, 10:07:30 UTC falls in the 10:05 bucket. floorDiv keeps times before the
        // epoch rounding down as well.
        fun start(time: Instant): Instant = Instant.ofEpochMilli(Math.floorDiv(time.toEpochMilli(), length) * length)
        return when (AggregationTypes.getAggregationType(type)) {
            AggregationKind.SAMPLED -> {
                // A list holding anything other than SampleData is returned unchanged rather than
                // partly resampled.
                val samples = records.filterIsInstance<SampleData>().takeIf { it.size == records.size } ?: return records
                // Buckets come out in first-seen order. Each value is the mean of its bucket,
                // sources are the distinct package names joined by commas, and the id is null
                // because a bucket mixes records. Example: 60 and 70 bpm at 10:01 and 10:04, with
                // 5-minute buckets, give 65.0 at 10:00.
                samples.groupBy { start(it.time) }.map { (bucket, inBucket) ->
                    SampleData(inBucket.map { it.value }.average(), bucket, inBucket.map { it.source }.distinct().joinToString(","), null)
                }
            }
            AggregationKind.ACCUMULATED -> {
                val parts = records.filterIsInstance<IntervalData>().takeIf { it.size == records.size } ?: return records
                // A part lands wholly in the bucket of its start, even if it runs into the next
                // one, and each bucket ends one length after it starts. Example: 100 steps from
                // 10:02 and 50 from 10:14, with 15-minute buckets, give 150 for 10:00 to 10:15.
                parts.groupBy { start(it.startTime) }.map { (bucket, inBucket) ->
                    IntervalData(inBucket.sumOf { it.value }, bucket, bucket.plusMillis(length), inBucket.map { it.source }.distinct().joinToString(","), null)
                }
            }
            // Types with no aggregation kind are sent as read.
            null -> records
        }
    }

    /**
     * Reads [types] in [from, to) through MetricSyncCoroutine and MetricsAggregator, all types at
     * once, into one HealthData. A type whose read fails (no permission, for example) is left
     * empty and listed in unreadTypes; counts go to diagnostics, the newest record time per type
     * to watermarks, and [to] to coveredUntil for every type that was read. A series type with an
     * interval in [intervals] (the data resolution screen's choice) is sent one value per interval.
     */
    suspend fun readHealthData(types: Set<HealthRecordType>, from: Instant, to: Instant, intervals: Map<*, *> = emptyMap<Any?, Any?>()): HealthData = coroutineScope {
        // One MetricStats per requested type is created before any read starts. The map's keys are
        // therefore fixed while the reads run; only the MetricStats values change.
        val stats = LinkedHashMap<HealthRecordType, MetricStats>()
        types.forEach { stats[it] = MetricStats() }
        val windows = emptyMap<HealthRecordType, Any>()
        val reads = types.map { type ->
            async {
                // The type order is the readers' numbering: MetricSyncCoroutine reads the first
                // 30 types, MetricsAggregator the last four.
                val kind = type.ordinal
                // Example: ordinal 12 goes to MetricSyncCoroutine as kind 12, and ordinal 31 goes
                // to MetricsAggregator as kind 1.
                val read: suspend () -> Any? = if (kind < 30) {
                    MetricSyncCoroutine(this@HealthDataReader, kind.toByte(), from, to, stats, emptyMap(), emptyMap())
                } else {
                    // A bound reference to aggregate serves as the suspend read, the same shape as
                    // a MetricSyncCoroutine.
                    MetricsAggregator(this@HealthDataReader, stats, windows, from, windows, to, (kind - 30).toByte())::aggregate
                }
                // Each async yields its type paired with the list read, or with null when the read
                // failed.
                type to try {
                    read() as List<*>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
        }.awaitAll().toMap()
        // A type that was not requested, or whose read failed, becomes an empty list. Every other
        // type is resampled at the interval chosen for it, if any.
        fun list(type: HealthRecordType): List<*> = resample(reads[type] ?: emptyList<Any>(), type, intervals[type] as SampleInterval?)
        // The arguments are positional and must follow HealthData's constructor order. unreadTypes
        // holds failed types only, so a type that was never requested is neither read nor unread.
        // recordMeta is copied, so later reads do not change this result.
        HealthData(
            list(HealthRecordType.STEPS), list(HealthRecordType.SLEEP), list(HealthRecordType.HEART_RATE),
            list(HealthRecordType.SPEED), list(HealthRecordType.DISTANCE), list(HealthRecordType.ACTIVE_CALORIES),
            list(HealthRecordType.TOTAL_CALORIES), list(HealthRecordType.WEIGHT), list(HealthRecordType.HEIGHT),
            list(HealthRecordType.BLOOD_PRESSURE), list(HealthRecordType.BLOOD_GLUCOSE), list(HealthRecordType.OXYGEN_SATURATION),
            list(HealthRecordType.BODY_TEMPERATURE), list(HealthRecordType.RESPIRATORY_RATE), list(HealthRecordType.RESTING_HEART_RATE),
            list(HealthRecordType.EXERCISE), list(HealthRecordType.HYDRATION), list(HealthRecordType.NUTRITION),
            list(HealthRecordType.MINDFULNESS), list(HealthRecordType.BODY_FAT), list(HealthRecordType.LEAN_BODY_MASS),
            list(HealthRecordType.BONE_MASS), list(HealthRecordType.BODY_WATER_MASS), list(HealthRecordType.HEART_RATE_VARIABILITY),
            list(HealthRecordType.MENSTRUATION_PERIOD), list(HealthRecordType.MENSTRUATION_FLOW), list(HealthRecordType.BASAL_METABOLIC_RATE),
            list(HealthRecordType.VO2_MAX), list(HealthRecordType.SKIN_TEMPERATURE), list(HealthRecordType.BASAL_BODY_TEMPERATURE),
            list(HealthRecordType.INTERMENSTRUAL_BLEEDING), list(HealthRecordType.OVULATION_TEST), list(HealthRecordType.CERVICAL_MUCUS),
            list(HealthRecordType.SEXUAL_ACTIVITY),
            stats.mapValues { it.value.records },
            stats.filterValues { it.latest != null }.mapValues { it.value.latest },
            emptySet<HealthRecordType>(),
            reads.filterValues { it == null }.keys,
            emptyMap<Any, Any>(),
            false,
            reads.filterValues { it != null }.mapValues { to },
            null,
            emptyMap<Any, Any>(),
            HashMap(recordMeta)
        )
    }

    /**
     * Steps, distance, active and total calories per day from [from] to [to] in [zone], from
     * Health Connect's aggregation, so that records of several apps are not counted twice.
     */
    suspend fun readDailyValues(from: Instant, to: Instant, zone: ZoneId): List<DailyTotals> {
        // The range is widened to whole local days. Example: a from at 15:00 and a to at 09:00 two
        // days later cover three days, midnight to midnight.
        val start = from.atZone(zone).toLocalDate().atStartOfDay()
        val end = to.atZone(zone).toLocalDate().plusDays(1).atStartOfDay()
        // A LocalDateTime range with a one-day Period groups by calendar days in the zone, so a
        // day with a clock change is still one bucket.
        val buckets = requireHealthClient().aggregateGroupByPeriod(
            AggregateGroupByPeriodRequest(
                setOf(StepsRecord.COUNT_TOTAL, DistanceRecord.DISTANCE_TOTAL, ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL, TotalCaloriesBurnedRecord.ENERGY_TOTAL),
                TimeRangeFilter.between(start, end),
                Period.ofDays(1)
            )
        )
        // There is one bucket per day. A metric with no data that day is null rather than zero.
        return buckets.map { bucket ->
            val result = bucket.result
            // The date string is the bucket's start date in ISO form, yyyy-MM-dd.
            DailyTotals(
                LocalDate.from(bucket.startTime).toString(),
                result[StepsRecord.COUNT_TOTAL],
                result[DistanceRecord.DISTANCE_TOTAL]?.inMeters,
                result[ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL]?.inKilocalories,
                result[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.inKilocalories
            )
        }
    }

    /** Time of the newest record of any of [types] since [since], in epoch milliseconds. */
    suspend fun latestRecordTime(types: Collection<HealthRecordType>, since: Instant): Long? {
        val client = requireHealthClient()
        // Permissions are fetched once and checked per type, so a type without read access is
        // skipped rather than read.
        val granted = client.permissionController.getGrantedPermissions()
        var latest: Instant? = null
        for (type in types) {
            @Suppress("UNCHECKED_CAST")
            val recordClass = type.recordClass as KClass<out Record>
            if (HealthPermission.getReadPermission(recordClass) !in granted) continue
            // Descending order with a page size of 1 returns only the newest record after since. A
            // type with none is skipped.
            val newest = client.readRecords(ReadRecordsRequest(recordClass, TimeRangeFilter.after(since), emptySet(), false, 1, null)).records.firstOrNull() ?: continue
            val time = recordTime(newest)
            // Keeps the newest time across types. If no type is readable or no record is found,
            // the result is null.
            if (latest == null || time.isAfter(latest)) latest = time
        }
        return latest?.toEpochMilli()
    }

    /**
     * clientFactory is shared by every reader, so replacing it changes the client for all of them.
     * resolveEndTime looks in bounds before windows: if both hold an Instant for the type, bounds
     * wins, and if neither does, time is returned. A non-Instant entry counts as missing.
     */
    companion object {
        /**
         * How a reader gets its Health Connect client. Under Robolectric no provider app is
         * installed; the stand-in in stubs/ (HealthConnectStandIn.install) puts itself here.
         */
        @JvmStatic
        var clientFactory: (Context) -> HealthConnectClient = { HealthConnectClient.getOrCreate(it) }

        /** The bound a type reads from: its own entry in [bounds] when it has one, else [time]. */
        @JvmStatic
        fun resolveEndTime(windows: Map<HealthRecordType, *>, time: Instant, bounds: Map<HealthRecordType, *>, type: HealthRecordType): Instant =
            bounds[type] as? Instant ?: windows[type] as? Instant ?: time

        /** The bound a type reads up to: its own entry in [windows] when it has one, else [time]. */
        @JvmStatic
        fun resolveStartTime(windows: Map<HealthRecordType, *>, time: Instant, type: HealthRecordType): Instant =
            windows[type] as? Instant ?: time

        /**
         * The writing app's package name; resample joins several of these with commas.
         */
        private fun sourceOf(record: Record): String = record.metadata.dataOrigin.packageName

        /** A record's metadata as a payload with record metadata on sends it. */
        private fun metadataOf(metadata: Metadata): JsonObject = JsonObject(buildMap {
            // Optional metadata is left out rather than written as null: client_record_id and
            // device appear only when set. recording_method and the device type are the library's
            // integer constants.
            put("data_origin", JsonPrimitive(metadata.dataOrigin.packageName))
            put("last_modified_time", JsonPrimitive(metadata.lastModifiedTime.toString()))
            metadata.clientRecordId?.let { put("client_record_id", JsonPrimitive(it)) }
            put("recording_method", JsonPrimitive(metadata.recordingMethod))
            metadata.device?.let { put("device", JsonObject(mapOf("manufacturer" to JsonPrimitive(it.manufacturer), "model" to JsonPrimitive(it.model), "type" to JsonPrimitive(it.type)))) }
        })

        /** The time a record is sorted and reported by: its instant, or the end of its span. */
        @JvmStatic
        fun recordTime(record: Record): Instant = MetricStats.timeOf(record)
    }
}

/** Time of the newest record of any type in the last 30 days, in epoch milliseconds. */
suspend fun latestRecordTimeBlock(context: Context): Long? =
    HealthDataReader(context).latestRecordTime(HealthRecordType.entries, Instant.now().minus(Duration.ofDays(30)))
