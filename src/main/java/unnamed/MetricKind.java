/*
 * Lists the Today metrics in a fixed order, each tied to the record type its values are read from.
 */
package unnamed;

/**
 * The metrics the Today section shows, each with the record type it is read from: steps (a day's
 * total), sleep (minutes), resting heart rate (bpm) and weight (kg).
 */
public enum MetricKind {
    STEPS(HealthRecordType.STEPS),
    SLEEP(HealthRecordType.SLEEP),
    RESTING_HEART_RATE(HealthRecordType.RESTING_HEART_RATE),
    WEIGHT(HealthRecordType.WEIGHT);

    /**
     * Set once per constant when the enum class loads; getDataType only returns it.
     */
    private final HealthRecordType dataType;

    MetricKind(HealthRecordType dataType) {
        this.dataType = dataType;
    }

    public final HealthRecordType getDataType() {
        return this.dataType;
    }
}
