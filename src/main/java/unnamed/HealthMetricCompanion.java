/*
 * Finds a HealthMetric by its stored key, checking the entries in declaration order and returning
 * the first whose key is equal.
 */
package unnamed;

/**
 * The companion of HealthMetric, reached as HealthMetric.Companion.
 */
public final class HealthMetricCompanion {
    // The metric whose stored key is key, or null when none has it.
    public final HealthMetric fromKey(String key) {
        for (Object entry : HealthMetric.getEntries()) {
            if (((HealthMetric) entry).getKey().equals(key)) {
                return (HealthMetric) entry;
            }
        }
        // Reached when no entry's key equals key, so callers must handle null.
        return null;
    }
}
