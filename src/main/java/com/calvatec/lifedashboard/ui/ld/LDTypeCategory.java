/*
 * Groups health record types for the "What to send" screen. Each constant pairs a string resource
 * title with a fixed list of HealthRecordType values, and getEntries gives the groups in declared
 * order. The seven lists name 34 types, and no type appears in two groups, so a type belongs to at
 * most one category.
 */
package com.calvatec.lifedashboard.ui.ld;

import com.calvatec.lifedashboard.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import unnamed.HealthRecordType;

/**
 * The groups of record types on the "What to send" screen, after Health Connect's data categories.
 * Each holds its types in HealthRecordType order.
 */
public enum LDTypeCategory {
    /**
     * The constants are declared in alphabetical order by name, and getEntries returns them in
     * this order.
     */
    Activity(R.string.ld_category_activity, CollectionsKt.listOf(HealthRecordType.ACTIVE_CALORIES, HealthRecordType.DISTANCE,
            HealthRecordType.EXERCISE, HealthRecordType.SPEED, HealthRecordType.STEPS, HealthRecordType.TOTAL_CALORIES, HealthRecordType.VO2_MAX)),
    Body(R.string.ld_category_body, CollectionsKt.listOf(HealthRecordType.BASAL_METABOLIC_RATE, HealthRecordType.BODY_FAT,
            HealthRecordType.BODY_WATER_MASS, HealthRecordType.BONE_MASS, HealthRecordType.HEIGHT, HealthRecordType.LEAN_BODY_MASS,
            HealthRecordType.WEIGHT)),
    Cycle(R.string.ld_category_cycle, CollectionsKt.listOf(HealthRecordType.CERVICAL_MUCUS, HealthRecordType.INTERMENSTRUAL_BLEEDING,
            HealthRecordType.MENSTRUATION_FLOW, HealthRecordType.MENSTRUATION_PERIOD, HealthRecordType.OVULATION_TEST,
            HealthRecordType.SEXUAL_ACTIVITY)),
    Nutrition(R.string.ld_category_nutrition, CollectionsKt.listOf(HealthRecordType.HYDRATION, HealthRecordType.NUTRITION)),
    Sleep(R.string.ld_category_sleep, CollectionsKt.listOf(HealthRecordType.SLEEP)),
    Vitals(R.string.ld_category_vitals, CollectionsKt.listOf(HealthRecordType.BASAL_BODY_TEMPERATURE, HealthRecordType.BLOOD_GLUCOSE,
            HealthRecordType.BLOOD_PRESSURE, HealthRecordType.BODY_TEMPERATURE, HealthRecordType.HEART_RATE,
            HealthRecordType.HEART_RATE_VARIABILITY, HealthRecordType.OXYGEN_SATURATION, HealthRecordType.RESPIRATORY_RATE,
            HealthRecordType.RESTING_HEART_RATE, HealthRecordType.SKIN_TEMPERATURE)),
    Wellness(R.string.ld_category_wellness, CollectionsKt.listOf(HealthRecordType.MINDFULNESS));

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<LDTypeCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Holds a string resource id from R, not the text itself; it has to be resolved through a
     * Context or stringResource.
     */
    private final int title;
    /**
     * List sizes: Activity and Body have 7, Cycle 6, Nutrition 2, Sleep and Wellness 1 each, and
     * Vitals 10.
     */
    private final List<HealthRecordType> types;

    LDTypeCategory(int title, List<HealthRecordType> types) {
        this.title = title;
        this.types = types;
    }

    public static EnumEntries<LDTypeCategory> getEntries() {
        return $ENTRIES;
    }

    public final int getTitle() {
        return this.title;
    }

    public final List<HealthRecordType> getTypes() {
        return this.types;
    }

    /**
     * Serializer for route fields of this type; a value is encoded by its constant name.
     */
    public static KSerializer createSerializer() {
        // Values are stored by constant name, so renaming a category breaks decoding of values
        // saved under the old name.
        return EnumsKt.createSimpleEnumSerializer("com.example.lifedashboard.ui.ld.LDTypeCategory", values());
    }
}
