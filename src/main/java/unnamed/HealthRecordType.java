package unnamed;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.BloodGlucoseRecord;
import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.BodyTemperatureRecord;
import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.CervicalMucusRecord;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.MindfulnessSessionRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.RespiratoryRateRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.Vo2MaxRecord;
import android.health.connect.datatypes.WeightRecord;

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
    EXERCISE(Reflection.getOrCreateKotlinClass(ExerciseSessionRecord.class), R.string.data_type_exercise),
    HEART_RATE(Reflection.getOrCreateKotlinClass(HeartRateRecord.class), R.string.data_type_heart_rate),
    HEIGHT(Reflection.getOrCreateKotlinClass(HeightRecord.class), R.string.data_type_height),
    HEART_RATE_VARIABILITY(Reflection.getOrCreateKotlinClass(HeartRateVariabilityRmssdRecord.class), R.string.data_type_heart_rate_variability),
    HYDRATION(Reflection.getOrCreateKotlinClass(HydrationRecord.class), R.string.data_type_hydration),
    INTERMENSTRUAL_BLEEDING(Reflection.getOrCreateKotlinClass(IntermenstrualBleedingRecord.class), R.string.data_type_intermenstrual_bleeding),
    LEAN_BODY_MASS(Reflection.getOrCreateKotlinClass(LeanBodyMassRecord.class), R.string.data_type_lean_body_mass),
    MENSTRUATION_FLOW(Reflection.getOrCreateKotlinClass(MenstruationFlowRecord.class), R.string.data_type_menstruation_flow),
    MENSTRUATION_PERIOD(Reflection.getOrCreateKotlinClass(MenstruationPeriodRecord.class), R.string.data_type_menstruation_period),
    MINDFULNESS(Reflection.getOrCreateKotlinClass(MindfulnessSessionRecord.class), R.string.data_type_mindfulness),
    NUTRITION(Reflection.getOrCreateKotlinClass(NutritionRecord.class), R.string.data_type_nutrition),
    OVULATION_TEST(Reflection.getOrCreateKotlinClass(OvulationTestRecord.class), R.string.data_type_ovulation_test),
    OXYGEN_SATURATION(Reflection.getOrCreateKotlinClass(OxygenSaturationRecord.class), R.string.data_type_oxygen_saturation),
    RESPIRATORY_RATE(Reflection.getOrCreateKotlinClass(RespiratoryRateRecord.class), R.string.data_type_respiratory_rate),
    RESTING_HEART_RATE(Reflection.getOrCreateKotlinClass(RestingHeartRateRecord.class), R.string.data_type_resting_heart_rate),
    SEXUAL_ACTIVITY(Reflection.getOrCreateKotlinClass(SexualActivityRecord.class), R.string.data_type_sexual_activity),
    SKIN_TEMPERATURE(Reflection.getOrCreateKotlinClass(SkinTemperatureRecord.class), R.string.data_type_skin_temperature),
    SLEEP(Reflection.getOrCreateKotlinClass(SleepSessionRecord.class), R.string.data_type_sleep),
    SPEED(Reflection.getOrCreateKotlinClass(SpeedRecord.class), R.string.data_type_speed),
    STEPS(Reflection.getOrCreateKotlinClass(StepsRecord.class), R.string.data_type_steps),
    TOTAL_CALORIES(Reflection.getOrCreateKotlinClass(TotalCaloriesBurnedRecord.class), R.string.data_type_total_calories),
    VO2_MAX(Reflection.getOrCreateKotlinClass(Vo2MaxRecord.class), R.string.data_type_vo2_max),
    WEIGHT(Reflection.getOrCreateKotlinClass(WeightRecord.class), R.string.data_type_weight);

    private static final EnumEntries<HealthRecordType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final KClass recordClass;
    private final int displayNameRes;

    HealthRecordType(KClass recordClass, int displayNameRes) {
        this.recordClass = recordClass;
        this.displayNameRes = displayNameRes;
    }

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
