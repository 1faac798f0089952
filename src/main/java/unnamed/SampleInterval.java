package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The resolution a series type is sent at (missing from the source; named as SwitchMaps names it,
 * whose callers also call it AggregationType2): every sample as read (RAW), or one value per
 * interval, from one minute to an hour. OptionsConfig keeps the choice per type by name
 * (series_resolutions), and EnumNameLookup reads it back.
 */
public enum SampleInterval {
    RAW,
    ONE_MINUTE,
    FIVE_MINUTES,
    FIFTEEN_MINUTES,
    HOURLY;

    private static final EnumEntries<SampleInterval> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SampleInterval> getEntries() {
        return $ENTRIES;
    }
}
