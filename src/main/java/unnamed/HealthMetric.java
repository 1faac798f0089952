/*
 * Enumerates body measurements, each pairing a stable string key with a health record type. From
 * that type it derives a display unit and a Health Connect write permission string. The permission
 * is built by looking the record class up in the library's record name map, then turning the
 * camel-case name into upper snake case.
 */
package unnamed;

import androidx.health.connect.client.impl.converters.datatype.RecordsTypeNameMapKt;

import java.util.Locale;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.reflect.KClass;

public enum HealthMetric {
    WEIGHT("weight", HealthRecordType.WEIGHT),
    HEIGHT("height", HealthRecordType.HEIGHT),
    BODY_FAT("body_fat", HealthRecordType.BODY_FAT),
    LEAN_BODY_MASS("lean_body_mass", HealthRecordType.LEAN_BODY_MASS),
    BONE_MASS("bone_mass", HealthRecordType.BONE_MASS),
    BODY_WATER_MASS("body_water_mass", HealthRecordType.BODY_WATER_MASS),
    BLOOD_PRESSURE("blood_pressure", HealthRecordType.BLOOD_PRESSURE);

    public static final HealthMetricCompanion Companion = new HealthMetricCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final HealthRecordType dataType;
    private final String key;

    HealthMetric(String key, HealthRecordType dataType) {
        this.key = key;
        this.dataType = dataType;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final HealthRecordType getDataType() {
        return this.dataType;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * The mass metrics share kg; with all seven constants listed, the default branch cannot be
     * reached.
     */
    public final String getUnit() {
        switch (this) {
            case WEIGHT:
            case LEAN_BODY_MASS:
            case BONE_MASS:
            case BODY_WATER_MASS:
                return "kg";
            case HEIGHT:
                return "m";
            case BODY_FAT:
                return "%";
            case BLOOD_PRESSURE:
                return "mmHg";
            default:
                UnreachableUtils.noWhenBranchMatched();
                return null;
        }
    }

    public final String getWritePermission() {
        Map names = RecordsTypeNameMapKt.getRECORDS_CLASS_NAME_MAP();
        KClass recordClass = this.dataType.getRecordClass();
        recordClass.getClass();
        Map map = RecordsTypeNameMapKt.getRECORDS_CLASS_NAME_MAP();
        // The regex puts an underscore between a lower-case letter and the upper-case run after
        // it. For example, a mapped name BloodPressure would become BLOOD_PRESSURE and give the
        // permission ending WRITE_BLOOD_PRESSURE.
        if (map.get(recordClass) != null) {
            return "android.permission.health.WRITE_".concat(((String) map.getOrDefault(recordClass, ""))
                    .replaceAll("([a-z])([A-Z]+)", "$1_$2").toUpperCase(Locale.ROOT));
        }
        // A record class missing from the map logs a warning and yields null instead of a
        // permission string.
        Diagnostics.warn("Given recordType is not valid : ", recordClass, ".simpleName");
        return null;
    }
}
