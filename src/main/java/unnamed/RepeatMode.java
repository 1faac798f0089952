/*
 * Two repeat modes; getEntries returns one list built once from values(), in declaration order:
 * INTERVAL, then TIMES.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How a category's background sync repeats: every so many minutes, or at fixed times of the day.
 */
public enum RepeatMode {
    INTERVAL,
    TIMES;

    private static final EnumEntries<RepeatMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RepeatMode> getEntries() {
        return $ENTRIES;
    }
}
