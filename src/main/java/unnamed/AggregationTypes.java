/*
 * Classifies health record types by how their readings combine. Steps, distance and both calorie
 * types are accumulated. Heart rate, heart rate variability, respiratory rate, skin temperature,
 * oxygen saturation and speed are sampled. Every other type gets null. getAggregatableRecordTypes
 * runs each HealthRecordType entry through that switch and keeps only those that get a kind.
 */
package unnamed;

import java.util.ArrayList;

public final class AggregationTypes {
    public static ArrayList getAggregatableRecordTypes() {
        Iterable<HealthRecordType> entries = HealthRecordType.getEntries();
        ArrayList types = new ArrayList();
        for (Object entry : entries) {
            if (getAggregationType((HealthRecordType) entry) != null) {
                types.add(entry);
            }
        }
        return types;
    }

    public static AggregationKind getAggregationType(HealthRecordType recordType) {
        switch (recordType) {
            case ACTIVE_CALORIES:
            case DISTANCE:
            case TOTAL_CALORIES:
            case STEPS:
                return AggregationKind.ACCUMULATED;
            case HEART_RATE:
            case HEART_RATE_VARIABILITY:
            case RESPIRATORY_RATE:
            case SKIN_TEMPERATURE:
            case OXYGEN_SATURATION:
                return AggregationKind.SAMPLED;
            case SPEED:
                return AggregationKind.SAMPLED;
            default:
                return null;
        }
    }
}
