/*
 * Immutable record of health readings grouped by measurement type, one list per type, plus read
 * bookkeeping: several maps, two sets, a boolean and an optional nested HealthData in whole. The
 * full constructor stores each argument unchanged. The short constructor fills every field it does
 * not take with empty Kotlin collections, false or null, and its bit mask can blank the four lists
 * it does take. equals, hashCode and toString each walk every field in the order of the full
 * constructor's parameters, so adding a field means updating all three and both constructors.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HealthData {
    /**
     * Fields are declared in a different order from the constructor parameters; the constructor,
     * equals, hashCode and toString all follow the parameter order, not this one.
     */
    public final Map coveredUntil;
    /**
     * Typed lists such as this one and raw ones such as steps are stored, compared and hashed the
     * same way; only the declared element type differs.
     */
    public final List<SleepData> sleep;
    public final Map recordMeta;
    public final List distance;
    public final List<IntervalData> hydration;
    public final List mindfulness;
    public final List<SampleData> bodyFat;
    public final List<SampleData> respiratoryRate;
    public final List menstruationPeriod;
    public final List totalCalories;
    public final List<SampleData> basalMetabolicRate;
    public final List<SampleData> vo2Max;
    public final List<SampleData> skinTemperature;
    public final List<BasalBodyTemperature> basalBodyTemperature;
    public final List intermenstrualBleeding;
    public final List ovulationTest;
    public final List<SampleData> oxygenSaturation;
    public final List cervicalMucus;
    public final List<BloodPressureData> bloodPressure;
    public final List<SampleData> height;
    public final List steps;
    public final List<SampleData> weight;
    public final List<RestingHeartRateData> restingHeartRate;
    /**
     * hashCode folds this set in directly as (hash + set.hashCode()) * 31 rather than through
     * ValueHasher; unreadTypes is handled the same way.
     */
    public final Set cappedTypes;
    public final List<SampleData> leanBodyMass;
    public final List<SampleData> boneMass;
    public final List<SampleData> bloodGlucose;
    public final List<SampleData> heartRate;
    public final List menstruationFlow;
    public final List<SampleData> speed;
    public final Map watermarks;
    public final List<SampleData> hrv;
    /**
     * The only primitive field: equals compares it with ==, and hashCode feeds it through
     * ValueHasher.mixFlag instead of calling hashCode. The short constructor sets it to false.
     */
    public final boolean quotaExhausted;
    public final Map diagnostics;
    public final List activeCalories;
    public final List nutrition;
    public final List<SampleData> bodyTemperature;
    public final List sexualActivity;
    public final List exercise;
    public final Map readIds;
    /**
     * The only field the short constructor sets to null; equals, hashCode and toString all accept
     * null here, and hashCode counts it as 0. When set, equality, hashing and printing recurse
     * into this nested instance.
     */
    public final HealthData whole;
    public final Set unreadTypes;
    public final Map wholeCoverage;
    public final List<SampleData> bodyWaterMass;

    // Bits of the mask select the empty default: 0x1 steps, 0x10 distance, 0x20 activeCalories, 0x40 totalCalories.
    public HealthData(List steps, List distance, List activeCalories, List totalCalories, int i) {
        // Example: i = 0x11 replaces steps and distance with EmptyList but keeps the given
        // activeCalories and totalCalories, while i = 0 keeps all four. Bits 0x2, 0x4 and 0x8 are
        // never read, and sleep, heartRate, speed and every other list type are always empty here.
        // After the lists come diagnostics, watermarks, cappedTypes, unreadTypes, readIds,
        // quotaExhausted, coveredUntil, whole, wholeCoverage and recordMeta; all are empty except
        // quotaExhausted, which is false, and whole, which is null. An argument whose bit is clear
        // is passed through unchanged.
        this((i & 1) != 0 ? EmptyList.INSTANCE : steps, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                (i & 0x10) != 0 ? EmptyList.INSTANCE : distance, (i & 0x20) != 0 ? EmptyList.INSTANCE : activeCalories,
                (i & 0x40) != 0 ? EmptyList.INSTANCE : totalCalories,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                MapsKt.emptyMap(), MapsKt.emptyMap(), EmptySet.INSTANCE, EmptySet.INSTANCE, MapsKt.emptyMap(), false, MapsKt.emptyMap(),
                null, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Assigns every argument straight to its field with no copy and no null check, so the instance
     * shares the caller's collections, and later changes to them show up in equals, hashCode and
     * toString. hashCode calls hashCode() directly on steps, cappedTypes, unreadTypes and
     * recordMeta, so a null in any of those makes hashCode throw.
     */
    public HealthData(List steps, List sleep, List heartRate, List speed, List distance, List activeCalories,
            List totalCalories, List weight, List height, List bloodPressure, List bloodGlucose,
            List oxygenSaturation, List bodyTemperature, List respiratoryRate, List restingHeartRate, List exercise,
            List hydration, List nutrition, List mindfulness, List bodyFat, List leanBodyMass, List boneMass,
            List bodyWaterMass, List hrv, List menstruationPeriod, List menstruationFlow, List basalMetabolicRate,
            List vo2Max, List skinTemperature, List basalBodyTemperature, List intermenstrualBleeding,
            List ovulationTest, List cervicalMucus, List sexualActivity, Map diagnostics, Map watermarks,
            Set cappedTypes, Set unreadTypes, Map readIds, boolean quotaExhausted, Map coveredUntil, HealthData whole,
            Map wholeCoverage, Map recordMeta) {
        this.steps = steps;
        this.sleep = sleep;
        this.heartRate = heartRate;
        this.speed = speed;
        this.distance = distance;
        this.activeCalories = activeCalories;
        this.totalCalories = totalCalories;
        this.weight = weight;
        this.height = height;
        this.bloodPressure = bloodPressure;
        this.bloodGlucose = bloodGlucose;
        this.oxygenSaturation = oxygenSaturation;
        this.bodyTemperature = bodyTemperature;
        this.respiratoryRate = respiratoryRate;
        this.restingHeartRate = restingHeartRate;
        this.exercise = exercise;
        this.hydration = hydration;
        this.nutrition = nutrition;
        this.mindfulness = mindfulness;
        this.bodyFat = bodyFat;
        this.leanBodyMass = leanBodyMass;
        this.boneMass = boneMass;
        this.bodyWaterMass = bodyWaterMass;
        this.hrv = hrv;
        this.menstruationPeriod = menstruationPeriod;
        this.menstruationFlow = menstruationFlow;
        this.basalMetabolicRate = basalMetabolicRate;
        this.vo2Max = vo2Max;
        this.skinTemperature = skinTemperature;
        this.basalBodyTemperature = basalBodyTemperature;
        this.intermenstrualBleeding = intermenstrualBleeding;
        this.ovulationTest = ovulationTest;
        this.cervicalMucus = cervicalMucus;
        this.sexualActivity = sexualActivity;
        this.diagnostics = diagnostics;
        this.watermarks = watermarks;
        this.cappedTypes = cappedTypes;
        this.unreadTypes = unreadTypes;
        this.readIds = readIds;
        this.quotaExhausted = quotaExhausted;
        this.coveredUntil = coveredUntil;
        this.whole = whole;
        this.wholeCoverage = wholeCoverage;
        this.recordMeta = recordMeta;
    }

    /**
     * Returns true at once for the same reference and false for null or any other class. Otherwise
     * it compares field by field in constructor-parameter order with Intrinsics.areEqual, which
     * treats two nulls as equal, and stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HealthData) {
                HealthData healthData = (HealthData) obj;
                // quotaExhausted is the one value compared with ==; whole is compared through its
                // own equals, so nested instances are checked recursively.
                if (Intrinsics.areEqual(this.steps, healthData.steps) && Intrinsics.areEqual(this.sleep, healthData.sleep) && Intrinsics.areEqual(this.heartRate, healthData.heartRate) && Intrinsics.areEqual(this.speed, healthData.speed) && Intrinsics.areEqual(this.distance, healthData.distance) && Intrinsics.areEqual(this.activeCalories, healthData.activeCalories) && Intrinsics.areEqual(this.totalCalories, healthData.totalCalories) && Intrinsics.areEqual(this.weight, healthData.weight) && Intrinsics.areEqual(this.height, healthData.height) && Intrinsics.areEqual(this.bloodPressure, healthData.bloodPressure) && Intrinsics.areEqual(this.bloodGlucose, healthData.bloodGlucose) && Intrinsics.areEqual(this.oxygenSaturation, healthData.oxygenSaturation) && Intrinsics.areEqual(this.bodyTemperature, healthData.bodyTemperature) && Intrinsics.areEqual(this.respiratoryRate, healthData.respiratoryRate) && Intrinsics.areEqual(this.restingHeartRate, healthData.restingHeartRate) && Intrinsics.areEqual(this.exercise, healthData.exercise) && Intrinsics.areEqual(this.hydration, healthData.hydration) && Intrinsics.areEqual(this.nutrition, healthData.nutrition) && Intrinsics.areEqual(this.mindfulness, healthData.mindfulness) && Intrinsics.areEqual(this.bodyFat, healthData.bodyFat) && Intrinsics.areEqual(this.leanBodyMass, healthData.leanBodyMass) && Intrinsics.areEqual(this.boneMass, healthData.boneMass) && Intrinsics.areEqual(this.bodyWaterMass, healthData.bodyWaterMass) && Intrinsics.areEqual(this.hrv, healthData.hrv) && Intrinsics.areEqual(this.menstruationPeriod, healthData.menstruationPeriod) && Intrinsics.areEqual(this.menstruationFlow, healthData.menstruationFlow) && Intrinsics.areEqual(this.basalMetabolicRate, healthData.basalMetabolicRate) && Intrinsics.areEqual(this.vo2Max, healthData.vo2Max) && Intrinsics.areEqual(this.skinTemperature, healthData.skinTemperature) && Intrinsics.areEqual(this.basalBodyTemperature, healthData.basalBodyTemperature) && Intrinsics.areEqual(this.intermenstrualBleeding, healthData.intermenstrualBleeding) && Intrinsics.areEqual(this.ovulationTest, healthData.ovulationTest) && Intrinsics.areEqual(this.cervicalMucus, healthData.cervicalMucus) && Intrinsics.areEqual(this.sexualActivity, healthData.sexualActivity) && Intrinsics.areEqual(this.diagnostics, healthData.diagnostics) && Intrinsics.areEqual(this.watermarks, healthData.watermarks) && Intrinsics.areEqual(this.cappedTypes, healthData.cappedTypes) && Intrinsics.areEqual(this.unreadTypes, healthData.unreadTypes) && Intrinsics.areEqual(this.readIds, healthData.readIds) && this.quotaExhausted == healthData.quotaExhausted && Intrinsics.areEqual(this.coveredUntil, healthData.coveredUntil) && Intrinsics.areEqual(this.whole, healthData.whole) && Intrinsics.areEqual(this.wholeCoverage, healthData.wholeCoverage) && Intrinsics.areEqual(this.recordMeta, healthData.recordMeta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields into a running int in the same order equals compares them, multiplying by
     * 31 between steps; int overflow wraps silently. Most fields go through ListHasher.mix or
     * ValueHasher.mix, while the two sets, whole and recordMeta are combined inline.
     */
    @Override
    public final int hashCode() {
        // Seeds the hash from steps alone, so a null steps throws here before any other field is
        // read.
        int hashCode = this.steps.hashCode() * 31;
        hashCode = ListHasher.mix(hashCode, 31, this.sleep);
        hashCode = ListHasher.mix(hashCode, 31, this.heartRate);
        hashCode = ListHasher.mix(hashCode, 31, this.speed);
        hashCode = ListHasher.mix(hashCode, 31, this.distance);
        hashCode = ListHasher.mix(hashCode, 31, this.activeCalories);
        hashCode = ListHasher.mix(hashCode, 31, this.totalCalories);
        hashCode = ListHasher.mix(hashCode, 31, this.weight);
        hashCode = ListHasher.mix(hashCode, 31, this.height);
        hashCode = ListHasher.mix(hashCode, 31, this.bloodPressure);
        hashCode = ListHasher.mix(hashCode, 31, this.bloodGlucose);
        hashCode = ListHasher.mix(hashCode, 31, this.oxygenSaturation);
        hashCode = ListHasher.mix(hashCode, 31, this.bodyTemperature);
        hashCode = ListHasher.mix(hashCode, 31, this.respiratoryRate);
        hashCode = ListHasher.mix(hashCode, 31, this.restingHeartRate);
        hashCode = ListHasher.mix(hashCode, 31, this.exercise);
        hashCode = ListHasher.mix(hashCode, 31, this.hydration);
        hashCode = ListHasher.mix(hashCode, 31, this.nutrition);
        hashCode = ListHasher.mix(hashCode, 31, this.mindfulness);
        hashCode = ListHasher.mix(hashCode, 31, this.bodyFat);
        hashCode = ListHasher.mix(hashCode, 31, this.leanBodyMass);
        hashCode = ListHasher.mix(hashCode, 31, this.boneMass);
        hashCode = ListHasher.mix(hashCode, 31, this.bodyWaterMass);
        hashCode = ListHasher.mix(hashCode, 31, this.hrv);
        hashCode = ListHasher.mix(hashCode, 31, this.menstruationPeriod);
        hashCode = ListHasher.mix(hashCode, 31, this.menstruationFlow);
        hashCode = ListHasher.mix(hashCode, 31, this.basalMetabolicRate);
        hashCode = ListHasher.mix(hashCode, 31, this.vo2Max);
        hashCode = ListHasher.mix(hashCode, 31, this.skinTemperature);
        hashCode = ListHasher.mix(hashCode, 31, this.basalBodyTemperature);
        hashCode = ListHasher.mix(hashCode, 31, this.intermenstrualBleeding);
        hashCode = ListHasher.mix(hashCode, 31, this.ovulationTest);
        hashCode = ListHasher.mix(hashCode, 31, this.cervicalMucus);
        hashCode = ListHasher.mix(hashCode, 31, this.sexualActivity);
        hashCode = ValueHasher.mix(hashCode, 31, this.diagnostics);
        hashCode = ValueHasher.mix(hashCode, 31, this.watermarks);
        // Inline form: the set's hash is added before the multiply. Example: a running hash of 10
        // and a set hash of 5 give (5 + 10) * 31 = 465.
        hashCode = (this.cappedTypes.hashCode() + hashCode) * 31;
        hashCode = (this.unreadTypes.hashCode() + hashCode) * 31;
        hashCode = ValueHasher.mix(hashCode, 31, this.readIds);
        hashCode = ValueHasher.mixFlag(hashCode, 31, this.quotaExhausted);
        hashCode = ValueHasher.mix(hashCode, 31, this.coveredUntil);
        // A null nested instance contributes 0, so this step reduces to hash * 31; for example, 4
        // becomes 124.
        HealthData it = this.whole;
        hashCode = (hashCode + (it == null ? 0 : it.hashCode())) * 31;
        hashCode = ValueHasher.mix(hashCode, 31, this.wholeCoverage);
        // The last field is added without a trailing multiply by 31.
        return this.recordMeta.hashCode() + hashCode;
    }

    /**
     * Concatenates every field as name=value in constructor-parameter order inside
     * HealthData(...). Collections print through their own toString, and a non-null whole prints
     * its full nested form, so the output grows with the number of records.
     */
    @Override
    public final String toString() {
        return "HealthData(steps=" + this.steps + ", sleep=" + this.sleep + ", heartRate=" + this.heartRate + ", speed=" + this.speed + ", distance=" + this.distance + ", activeCalories=" + this.activeCalories + ", totalCalories=" + this.totalCalories + ", weight=" + this.weight + ", height=" + this.height + ", bloodPressure=" + this.bloodPressure + ", bloodGlucose=" + this.bloodGlucose + ", oxygenSaturation=" + this.oxygenSaturation + ", bodyTemperature=" + this.bodyTemperature + ", respiratoryRate=" + this.respiratoryRate + ", restingHeartRate=" + this.restingHeartRate + ", exercise=" + this.exercise + ", hydration=" + this.hydration + ", nutrition=" + this.nutrition + ", mindfulness=" + this.mindfulness + ", bodyFat=" + this.bodyFat + ", leanBodyMass=" + this.leanBodyMass + ", boneMass=" + this.boneMass + ", bodyWaterMass=" + this.bodyWaterMass + ", hrv=" + this.hrv + ", menstruationPeriod=" + this.menstruationPeriod + ", menstruationFlow=" + this.menstruationFlow + ", basalMetabolicRate=" + this.basalMetabolicRate + ", vo2Max=" + this.vo2Max + ", skinTemperature=" + this.skinTemperature + ", basalBodyTemperature=" + this.basalBodyTemperature + ", intermenstrualBleeding=" + this.intermenstrualBleeding + ", ovulationTest=" + this.ovulationTest + ", cervicalMucus=" + this.cervicalMucus + ", sexualActivity=" + this.sexualActivity + ", diagnostics=" + this.diagnostics + ", watermarks=" + this.watermarks + ", cappedTypes=" + this.cappedTypes + ", unreadTypes=" + this.unreadTypes + ", readIds=" + this.readIds + ", quotaExhausted=" + this.quotaExhausted + ", coveredUntil=" + this.coveredUntil + ", whole=" + this.whole + ", wholeCoverage=" + this.wholeCoverage + ", recordMeta=" + this.recordMeta + ')';
    }
}
