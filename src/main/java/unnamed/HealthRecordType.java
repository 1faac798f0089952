/*
 * Lists every Health Connect record type the app handles as enum entries. Each entry pairs the
 * record's KClass, which permission builders such as InfoBanner pass to HealthPermission, with a
 * string resource that rows such as HealthUi show as its name. Entry order is the ordinal order
 * that getEntries yields, so anything that numbers or iterates the types depends on it.
 */
package unnamed;

import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord;
import androidx.health.connect.client.records.BasalBodyTemperatureRecord;
import androidx.health.connect.client.records.BasalMetabolicRateRecord;
import androidx.health.connect.client.records.BloodGlucoseRecord;
import androidx.health.connect.client.records.BloodPressureRecord;
import androidx.health.connect.client.records.BodyFatRecord;
import androidx.health.connect.client.records.BodyTemperatureRecord;
import androidx.health.connect.client.records.BodyWaterMassRecord;
import androidx.health.connect.client.records.BoneMassRecord;
import androidx.health.connect.client.records.CervicalMucusRecord;
import androidx.health.connect.client.records.DistanceRecord;
import androidx.health.connect.client.records.ExerciseSessionRecord;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord;
import androidx.health.connect.client.records.HeightRecord;
import androidx.health.connect.client.records.HydrationRecord;
import androidx.health.connect.client.records.IntermenstrualBleedingRecord;
import androidx.health.connect.client.records.LeanBodyMassRecord;
import androidx.health.connect.client.records.MenstruationFlowRecord;
import androidx.health.connect.client.records.MenstruationPeriodRecord;
import androidx.health.connect.client.records.MindfulnessSessionRecord;
import androidx.health.connect.client.records.NutritionRecord;
import androidx.health.connect.client.records.OvulationTestRecord;
import androidx.health.connect.client.records.OxygenSaturationRecord;
import androidx.health.connect.client.records.RespiratoryRateRecord;
import androidx.health.connect.client.records.RestingHeartRateRecord;
import androidx.health.connect.client.records.SexualActivityRecord;
import androidx.health.connect.client.records.SkinTemperatureRecord;
import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.SpeedRecord;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord;
import androidx.health.connect.client.records.Vo2MaxRecord;
import androidx.health.connect.client.records.WeightRecord;

import com.calvatec.lifedashboard.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Health Connect record types the app reads and sends, each with its record class and the
 * string resource of its display name. The order is the one the readers are numbered in
 * (MetricSyncCoroutine, then MetricsAggregator).
 */
public enum HealthRecordType {
    /**
     * Ordinal 0. Reflection.getOrCreateKotlinClass turns the Java record class into the KClass
     * that Health Connect's Kotlin API expects. Inserting an entry anywhere but the end shifts the
     * ordinal of every entry after it.
     */
    ACTIVE_CALORIES(Reflection.getOrCreateKotlinClass(ActiveCaloriesBurnedRecord.class), R.string.data_type_active_calories),
    BASAL_BODY_TEMPERATURE(Reflection.getOrCreateKotlinClass(BasalBodyTemperatureRecord.class), R.string.data_type_basal_body_temperature),
    BASAL_METABOLIC_RATE(Reflection.getOrCreateKotlinClass(BasalMetabolicRateRecord.class), R.string.data_type_basal_metabolic_rate),
    BLOOD_GLUCOSE(Reflection.getOrCreateKotlinClass(BloodGlucoseRecord.class), R.string.data_type_blood_glucose),
    BLOOD_PRESSURE(Reflection.getOrCreateKotlinClass(BloodPressureRecord.class), R.string.data_type_blood_pressure),
    BODY_FAT(Reflection.getOrCreateKotlinClass(BodyFatRecord.class), R.string.data_type_body_fat),
    BODY_TEMPERATURE(Reflection.getOrCreateKotlinClass(BodyTemperatureRecord.class), R.string.data_type_body_temperature),
    BODY_WATER_MASS(Reflection.getOrCreateKotlinClass(BodyWaterMassRecord.class), R.string.data_type_body_water_mass),
    BONE_MASS(Reflection.getOrCreateKotlinClass(BoneMassRecord.class), R.string.data_type_bone_mass),
    CERVICAL_MUCUS(Reflection.getOrCreateKotlinClass(CervicalMucusRecord.class), R.string.data_type_cervical_mucus),
    DISTANCE(Reflection.getOrCreateKotlinClass(DistanceRecord.class), R.string.data_type_distance),
    /**
     * Maps to the session record, so one entry covers a whole exercise session rather than single
     * samples.
     */
    EXERCISE(Reflection.getOrCreateKotlinClass(ExerciseSessionRecord.class), R.string.data_type_exercise),
    /**
     * Ordinal 12.
     */
    HEART_RATE(Reflection.getOrCreateKotlinClass(HeartRateRecord.class), R.string.data_type_heart_rate),
    /**
     * HEIGHT precedes HEART_RATE_VARIABILITY even though neither constant names nor class names
     * sort that way. The order is positional and must not be re-sorted without moving every
     * ordinal-based reader with it.
     */
    HEIGHT(Reflection.getOrCreateKotlinClass(HeightRecord.class), R.string.data_type_height),
    /**
     * Backed by the RMSSD variant of heart rate variability, the only HRV record among these
     * imports.
     */
    HEART_RATE_VARIABILITY(Reflection.getOrCreateKotlinClass(HeartRateVariabilityRmssdRecord.class), R.string.data_type_heart_rate_variability),
    HYDRATION(Reflection.getOrCreateKotlinClass(HydrationRecord.class), R.string.data_type_hydration),
    INTERMENSTRUAL_BLEEDING(Reflection.getOrCreateKotlinClass(IntermenstrualBleedingRecord.class), R.string.data_type_intermenstrual_bleeding),
    LEAN_BODY_MASS(Reflection.getOrCreateKotlinClass(LeanBodyMassRecord.class), R.string.data_type_lean_body_mass),
    MENSTRUATION_FLOW(Reflection.getOrCreateKotlinClass(MenstruationFlowRecord.class), R.string.data_type_menstruation_flow),
    MENSTRUATION_PERIOD(Reflection.getOrCreateKotlinClass(MenstruationPeriodRecord.class), R.string.data_type_menstruation_period),
    /**
     * Another session-based type, like EXERCISE and SLEEP.
     */
    MINDFULNESS(Reflection.getOrCreateKotlinClass(MindfulnessSessionRecord.class), R.string.data_type_mindfulness),
    /**
     * A single record class that carries many nutrient fields, all covered by this one type.
     */
    NUTRITION(Reflection.getOrCreateKotlinClass(NutritionRecord.class), R.string.data_type_nutrition),
    OVULATION_TEST(Reflection.getOrCreateKotlinClass(OvulationTestRecord.class), R.string.data_type_ovulation_test),
    OXYGEN_SATURATION(Reflection.getOrCreateKotlinClass(OxygenSaturationRecord.class), R.string.data_type_oxygen_saturation),
    RESPIRATORY_RATE(Reflection.getOrCreateKotlinClass(RespiratoryRateRecord.class), R.string.data_type_respiratory_rate),
    RESTING_HEART_RATE(Reflection.getOrCreateKotlinClass(RestingHeartRateRecord.class), R.string.data_type_resting_heart_rate),
    SEXUAL_ACTIVITY(Reflection.getOrCreateKotlinClass(SexualActivityRecord.class), R.string.data_type_sexual_activity),
    SKIN_TEMPERATURE(Reflection.getOrCreateKotlinClass(SkinTemperatureRecord.class), R.string.data_type_skin_temperature),
    /**
     * Session record. Stages live inside the session rather than as separate entries.
     */
    SLEEP(Reflection.getOrCreateKotlinClass(SleepSessionRecord.class), R.string.data_type_sleep),
    SPEED(Reflection.getOrCreateKotlinClass(SpeedRecord.class), R.string.data_type_speed),
    /**
     * Ordinal 30. For example, InfoBanner's grant set adds STEPS's read permission after
     * DISTANCE's and before TOTAL_CALORIES'.
     */
    STEPS(Reflection.getOrCreateKotlinClass(StepsRecord.class), R.string.data_type_steps),
    TOTAL_CALORIES(Reflection.getOrCreateKotlinClass(TotalCaloriesBurnedRecord.class), R.string.data_type_total_calories),
    VO2_MAX(Reflection.getOrCreateKotlinClass(Vo2MaxRecord.class), R.string.data_type_vo2_max),
    /**
     * Last entry, ordinal 33. There are 34 types in all, so a full read-permission set holds 34
     * names.
     */
    WEIGHT(Reflection.getOrCreateKotlinClass(WeightRecord.class), R.string.data_type_weight);

    /**
     * Built once from values() when the class loads. getEntries hands out this same list each time
     * instead of a fresh array copy as values() would.
     */
    private static final EnumEntries<HealthRecordType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Read by permission builders that map a type to its Health Connect read permission.
     */
    private final KClass recordClass;
    /**
     * A string resource id, resolved in composition through stringResource, never a literal text.
     */
    private final int displayNameRes;

    HealthRecordType(KClass recordClass, int displayNameRes) {
        this.recordClass = recordClass;
        this.displayNameRes = displayNameRes;
    }

    /**
     * Iterates in ordinal order; callers building sets from it inherit that order.
     */
    public static EnumEntries<HealthRecordType> getEntries() {
        return $ENTRIES;
    }

    public final KClass getRecordClass() {
        return this.recordClass;
    }

    public final int getDisplayNameRes() {
        return this.displayNameRes;
    }
}
