/*
 * Builds, once when the class loads, twelve static lookup tables that pair the program's own
 * metric keys with Health Connect aggregation constants, grouped by measurement kind. Most tables
 * come from a fixed KeyValuePair array passed to MapUtils.toMap. Entries that need a newer
 * platform are put in arrays that are empty when SdkVersion.current() is below 10, or below 13 for
 * skin temperature, so those tables shrink or become empty on older devices. The nutrient table is
 * filled one entry at a time through a MetricCollector, and trans fat is appended at the end. The
 * grouping does not follow the field names strictly: heartRateMetrics also maps step and
 * wheelchair-push totals, and distanceMetrics also maps height.
 */
package unnamed;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Declared abstract and holding only static members, so it is used through its fields and never
 * instantiated directly.
 */
public abstract class AggregateMetricMappings {

    /**
     * Exercise session duration and sleep session duration totals.
     */
    public static final Map durationMetrics;

    /**
     * Distance total, elevation gained total, and average, minimum and maximum height.
     */
    public static final Map distanceMetrics;

    /**
     * Average, minimum and maximum weight.
     */
    public static final Map weightMetrics;

    /**
     * Thirty-nine nutrient totals, from biotin through zinc, plus trans fat when the SDK level is
     * at least 10.
     */
    public static final Map nutrientMetrics;

    /**
     * Heart rate average, minimum, maximum and measurement count, resting heart rate average,
     * minimum and maximum, and also the step count and wheelchair push totals.
     */
    public static final Map heartRateMetrics;

    /**
     * Active calories, basal calories, nutrition energy, energy from fat and total calories
     * burned.
     */
    public static final Map energyMetrics;

    /**
     * Average, maximum and minimum power.
     */
    public static final Map powerMetrics;

    /**
     * Skin temperature delta average, maximum and minimum; empty when the SDK level is below 13.
     */
    public static final Map skinTemperatureMetrics;

    /**
     * Always holds floors climbed; the six cycling and step cadence entries are added only at SDK
     * level 10 or higher, so it has either 1 or 7 entries.
     */
    public static final Map floorsAndCadenceMetrics;

    /**
     * Six diastolic and systolic entries at SDK level 10 or higher, otherwise empty.
     */
    public static final Map bloodPressureMetrics;

    /**
     * Average, maximum and minimum speed at SDK level 10 or higher, otherwise empty.
     */
    public static final Map speedMetrics;

    /**
     * Single hydration volume entry.
     */
    public static final Map hydrationMetrics;

    static {
        // Some aggregation types are only mapped on newer SDK versions.
        KeyValuePair[] cadencePairs = SdkVersion.current() >= 10
                ? new KeyValuePair[]{
                new KeyValuePair(CyclingCadenceMetrics.rpmAvg, CyclingPedalingCadenceRecord.RPM_AVG),
                new KeyValuePair(CyclingCadenceMetrics.rpmMax, CyclingPedalingCadenceRecord.RPM_MAX),
                new KeyValuePair(CyclingCadenceMetrics.rpmMin, CyclingPedalingCadenceRecord.RPM_MIN),
                new KeyValuePair(StepsCadenceMetrics.rateAvg, StepsCadenceRecord.STEPS_CADENCE_RATE_AVG),
                new KeyValuePair(StepsCadenceMetrics.rateMax, StepsCadenceRecord.STEPS_CADENCE_RATE_MAX),
                new KeyValuePair(StepsCadenceMetrics.rateMin, StepsCadenceRecord.STEPS_CADENCE_RATE_MIN)
        }
                : new KeyValuePair[0];
        // Floors climbed goes in first, so it comes before the cadence pairs in the array passed
        // to toMap.
        ArrayList floorsAndCadencePairs = new ArrayList<>(2);
        floorsAndCadencePairs.add(new KeyValuePair(FloorsMetrics.floorsClimbed, FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL));
        // On older SDKs the cadence array has length 0, and this check skips resizing and
        // appending.
        if (cadencePairs.length > 0) {
            // Grows the list to fit all pairs before the bulk add; for example, 1 existing entry
            // plus 6 cadence pairs gives a capacity of 7.
            floorsAndCadencePairs.ensureCapacity(floorsAndCadencePairs.size() + cadencePairs.length);
            Collections.addAll(floorsAndCadencePairs, cadencePairs);
        }
        // toArray with a presized KeyValuePair array gives MapUtils.toMap a typed array instead of
        // Object[].
        floorsAndCadenceMetrics = MapUtils.toMap((KeyValuePair[]) floorsAndCadencePairs.toArray(new KeyValuePair[floorsAndCadencePairs.size()]));
        durationMetrics = MapUtils.toMap(new KeyValuePair[]{
                new KeyValuePair(ExerciseMetrics.duration, ExerciseSessionRecord.EXERCISE_DURATION_TOTAL),
                new KeyValuePair(SleepSessionMetrics.sleepDuration, SleepSessionRecord.SLEEP_DURATION_TOTAL)
        });
        energyMetrics = MapUtils.toMap(new KeyValuePair[]{
                new KeyValuePair(ActiveCaloriesMetrics.activeCalories, ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL),
                new KeyValuePair(BasalMetabolicMetrics.basalCalories, BasalMetabolicRateRecord.BASAL_CALORIES_TOTAL),
                new KeyValuePair(NutritionMetrics.energy, NutritionRecord.ENERGY_TOTAL),
                new KeyValuePair(NutritionMetrics.energyFromFat, NutritionRecord.ENERGY_FROM_FAT_TOTAL),
                new KeyValuePair(TotalCaloriesBurnedMetrics.totalCalories, TotalCaloriesBurnedRecord.ENERGY_TOTAL)
        });
        distanceMetrics = MapUtils.toMap(new KeyValuePair[]{
                new KeyValuePair(DistanceMetrics.distanceTotal, DistanceRecord.DISTANCE_TOTAL),
                new KeyValuePair(ElevationMetrics.elevationGained, ElevationGainedRecord.ELEVATION_GAINED_TOTAL),
                new KeyValuePair(HeightMetrics.heightAvg, HeightRecord.HEIGHT_AVG),
                new KeyValuePair(HeightMetrics.heightMin, HeightRecord.HEIGHT_MIN),
                new KeyValuePair(HeightMetrics.heightMax, HeightRecord.HEIGHT_MAX)
        });
        heartRateMetrics = MapUtils.toMap(new KeyValuePair[]{
                new KeyValuePair(HeartRateMetrics.bpmAvg, HeartRateRecord.BPM_AVG),
                new KeyValuePair(HeartRateMetrics.bpmMin, HeartRateRecord.BPM_MIN),
                new KeyValuePair(HeartRateMetrics.bpmMax, HeartRateRecord.BPM_MAX),
                new KeyValuePair(HeartRateMetrics.measurementsCount, HeartRateRecord.HEART_MEASUREMENTS_COUNT),
                new KeyValuePair(RestingHeartRateMetrics.avg, RestingHeartRateRecord.BPM_AVG),
                new KeyValuePair(RestingHeartRateMetrics.min, RestingHeartRateRecord.BPM_MIN),
                new KeyValuePair(RestingHeartRateMetrics.max, RestingHeartRateRecord.BPM_MAX),
                new KeyValuePair(StepsMetrics.stepsCount, StepsRecord.STEPS_COUNT_TOTAL),
                new KeyValuePair(WheelchairMetrics.pushesCount, WheelchairPushesRecord.WHEEL_CHAIR_PUSHES_COUNT_TOTAL)
        });
        // The 40 matches the most keys this table can receive: 38 addMetric calls, plus zinc, plus
        // trans fat on newer SDKs.
        MetricCollector collector = new MetricCollector(40);

        // Nutrients are passed in alphabetical order, each as its key and its NutritionRecord
        // aggregation constant together with the shared collector.
        StringBuilderUtils.addMetric(NutritionMetrics.biotin, NutritionRecord.BIOTIN_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.caffeine, NutritionRecord.CAFFEINE_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.calcium, NutritionRecord.CALCIUM_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.chloride, NutritionRecord.CHLORIDE_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.cholesterol, NutritionRecord.CHOLESTEROL_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.chromium, NutritionRecord.CHROMIUM_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.copper, NutritionRecord.COPPER_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.dietaryFiber, NutritionRecord.DIETARY_FIBER_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.folate, NutritionRecord.FOLATE_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.folicAcid, NutritionRecord.FOLIC_ACID_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.iodine, NutritionRecord.IODINE_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.iron, NutritionRecord.IRON_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.magnesium, NutritionRecord.MAGNESIUM_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.manganese, NutritionRecord.MANGANESE_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.molybdenum, NutritionRecord.MOLYBDENUM_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.monounsaturatedFat, NutritionRecord.MONOUNSATURATED_FAT_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.niacin, NutritionRecord.NIACIN_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.pantothenicAcid, NutritionRecord.PANTOTHENIC_ACID_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.phosphorus, NutritionRecord.PHOSPHORUS_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.polyunsaturatedFat, NutritionRecord.POLYUNSATURATED_FAT_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.potassium, NutritionRecord.POTASSIUM_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.protein, NutritionRecord.PROTEIN_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.riboflavin, NutritionRecord.RIBOFLAVIN_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.saturatedFat, NutritionRecord.SATURATED_FAT_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.selenium, NutritionRecord.SELENIUM_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.sodium, NutritionRecord.SODIUM_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.sugar, NutritionRecord.SUGAR_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.thiamin, NutritionRecord.THIAMIN_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.totalCarbohydrate, NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.totalFat, NutritionRecord.TOTAL_FAT_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.unsaturatedFat, NutritionRecord.UNSATURATED_FAT_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.vitaminA, NutritionRecord.VITAMIN_A_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.vitaminB12, NutritionRecord.VITAMIN_B12_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.vitaminB6, NutritionRecord.VITAMIN_B6_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.vitaminC, NutritionRecord.VITAMIN_C_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.vitaminD, NutritionRecord.VITAMIN_D_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.vitaminE, NutritionRecord.VITAMIN_E_TOTAL, collector);
        StringBuilderUtils.addMetric(NutritionMetrics.vitaminK, NutritionRecord.VITAMIN_K_TOTAL, collector);
        // Zinc is the only nutrient wrapped in a KeyValuePair here and handed straight to
        // collector.add.
        collector.add(new KeyValuePair(NutritionMetrics.zinc, NutritionRecord.ZINC_TOTAL));
        // Trans fat is mapped only at SDK level 10 or higher; otherwise this array is empty and
        // nothing is appended.
        KeyValuePair[] transFatPairs = SdkVersion.current() >= 10
                ? new KeyValuePair[]{new KeyValuePair(NutritionMetrics.transFat, NutritionRecord.TRANS_FAT_TOTAL)}
                : new KeyValuePair[0];
        // This is the collector's own items list rather than a copy, so the trans fat pair is
        // appended to that list.
        ArrayList nutrientPairs = collector.items;
        if (transFatPairs.length > 0) {
            nutrientPairs.ensureCapacity(nutrientPairs.size() + transFatPairs.length);
            Collections.addAll(nutrientPairs, transFatPairs);
        }
        // Converts the collected list to a typed array for toMap, with trans fat as the last
        // element when it is present.
        nutrientMetrics = MapUtils.toMap((KeyValuePair[]) nutrientPairs.toArray(new KeyValuePair[nutrientPairs.size()]));
        weightMetrics = MapUtils.toMap(new KeyValuePair[]{
                new KeyValuePair(WeightMetrics.weightAvg, WeightRecord.WEIGHT_AVG),
                new KeyValuePair(WeightMetrics.weightMin, WeightRecord.WEIGHT_MIN),
                new KeyValuePair(WeightMetrics.weightMax, WeightRecord.WEIGHT_MAX)
        });
        powerMetrics = MapUtils.toMap(new KeyValuePair[]{
                new KeyValuePair(PowerMetrics.powerAvg, PowerRecord.POWER_AVG),
                new KeyValuePair(PowerMetrics.powerMax, PowerRecord.POWER_MAX),
                new KeyValuePair(PowerMetrics.powerMin, PowerRecord.POWER_MIN)
        });
        KeyValuePair[] bpPairs = SdkVersion.current() >= 10
                ? new KeyValuePair[]{
                new KeyValuePair(BloodPressureMetrics.diastolicAvg, BloodPressureRecord.DIASTOLIC_AVG),
                new KeyValuePair(BloodPressureMetrics.diastolicMax, BloodPressureRecord.DIASTOLIC_MAX),
                new KeyValuePair(BloodPressureMetrics.diastolicMin, BloodPressureRecord.DIASTOLIC_MIN),
                new KeyValuePair(BloodPressureMetrics.systolicAvg, BloodPressureRecord.SYSTOLIC_AVG),
                new KeyValuePair(BloodPressureMetrics.systolicMax, BloodPressureRecord.SYSTOLIC_MAX),
                new KeyValuePair(BloodPressureMetrics.systolicMin, BloodPressureRecord.SYSTOLIC_MIN)
        }
                : new KeyValuePair[0];
        // Uses MapUtils.toMapOf rather than toMap; on older SDKs it receives a zero-length array.
        bloodPressureMetrics = MapUtils.toMapOf(bpPairs);
        // Skin temperature needs SDK level 13, a higher threshold than every other gated group
        // here.
        KeyValuePair[] tempPairs = SdkVersion.current() >= 13
                ? new KeyValuePair[]{
                new KeyValuePair(SkinTemperatureMetrics.avg, SkinTemperatureRecord.SKIN_TEMPERATURE_DELTA_AVG),
                new KeyValuePair(SkinTemperatureMetrics.max, SkinTemperatureRecord.SKIN_TEMPERATURE_DELTA_MAX),
                new KeyValuePair(SkinTemperatureMetrics.min, SkinTemperatureRecord.SKIN_TEMPERATURE_DELTA_MIN)
        }
                : new KeyValuePair[0];
        // Uses MapUtils.toMapOf, like blood pressure, so a zero-length array is passed below SDK
        // level 13.
        skinTemperatureMetrics = MapUtils.toMapOf(tempPairs);
        KeyValuePair[] speedPairs = SdkVersion.current() >= 10
                ? new KeyValuePair[]{
                new KeyValuePair(SpeedMetrics.avg, SpeedRecord.SPEED_AVG),
                new KeyValuePair(SpeedMetrics.max, SpeedRecord.SPEED_MAX),
                new KeyValuePair(SpeedMetrics.min, SpeedRecord.SPEED_MIN)
        }
                : new KeyValuePair[0];
        // Uses MapUtils.toMapOf; speed is empty below SDK level 10.
        speedMetrics = MapUtils.toMapOf(speedPairs);
        // Collections.singletonMap gives an immutable one-entry map, so calling put on it throws
        // UnsupportedOperationException.
        hydrationMetrics = Collections.singletonMap(HydrationMetrics.volumeTotal, HydrationRecord.VOLUME_TOTAL);
    }
}
