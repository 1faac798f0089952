package unnamed;

/**
 * The companion of HealthMetric, reached as HealthMetric.Companion.
 */
public final class HealthMetricCompanion {
}
