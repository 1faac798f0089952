/*
 * Dispatches one health-metric read by kind: 0 reads steps records, 1 total calories, 2 VO2 max
 * samples, and any other value weight records. Each branch resolves a lower bound through
 * HealthDataReader.resolveEndTime, looks up that metric's stats entry, and hands both to the
 * matching reader call on source.
 */
package unnamed

import java.time.Instant

/**
 * Runs the read for one metric, chosen by [kind], after resolving that
 * metric's time bounds. Steps and total calories resolve both bounds; VO2 max
 * and weight resolve the first bound and use [startTime] as the second.
 */
class MetricsAggregator(
    private val source: HealthDataReader,
    private val statsByMetric: LinkedHashMap<HealthRecordType, MetricStats>,
    private val zoneOffsets: Map<HealthRecordType, Any>,
    private val startTime: Instant,
    private val boundaries: Map<HealthRecordType, Any>,
    private val endTime: Instant,
    private val kind: Byte,
) {
    /**
     * Takes the same values in a different order and forwards them unchanged to the primary
     * constructor.
     */
    constructor(
        source: HealthDataReader,
        startTime: Instant,
        statsByMetric: LinkedHashMap<HealthRecordType, MetricStats>,
        zoneOffsets: Map<HealthRecordType, Any>,
        endTime: Instant,
        boundaries: Map<HealthRecordType, Any>,
        kind: Byte,
    ) : this(source, statsByMetric, zoneOffsets, startTime, boundaries, endTime, kind)

    /**
     * The result is whatever the chosen reader call returns; a metric absent from statsByMetric
     * passes null as its stats.
     */
    suspend fun aggregate(): Any? = when (kind.toInt()) {
        0 -> {
            val type = HealthRecordType.STEPS
            val from = HealthDataReader.resolveEndTime(zoneOffsets, startTime, boundaries, type)
            // The upper bound comes from resolveStartTime applied to endTime, so both bounds of
            // steps and calories go through resolution.
            val to = HealthDataReader.resolveStartTime(zoneOffsets, endTime, type)
            val stats = statsByMetric[type]
            source.readStepsRecords(from, to, stats)
        }
        1 -> {
            val type = HealthRecordType.TOTAL_CALORIES
            val from = HealthDataReader.resolveEndTime(zoneOffsets, startTime, boundaries, type)
            val to = HealthDataReader.resolveStartTime(zoneOffsets, endTime, type)
            val stats = statsByMetric[type]
            source.getTotalCalories(from, to, stats)
        }
        2 -> {
            val type = HealthRecordType.VO2_MAX
            // Unlike kinds 0 and 1, the lower bound here is resolved from endTime, and startTime
            // is passed raw as the second bound with no resolveStartTime call.
            val from = HealthDataReader.resolveEndTime(zoneOffsets, endTime, boundaries, type)
            val stats = statsByMetric[type]
            source.getVo2MaxSamples(from, startTime, stats)
        }
        else -> {
            // Any kind other than 0, 1 or 2 lands here, so kind 5 also reads weight.
            val type = HealthRecordType.WEIGHT
            val from = HealthDataReader.resolveEndTime(zoneOffsets, endTime, boundaries, type)
            val stats = statsByMetric[type]
            source.getWeightRecords(from, startTime, stats)
        }
    }
}
