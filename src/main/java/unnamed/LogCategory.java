/*
 * Declaration order fixes the ordinals. $ENTRIES is built once from values(), and getEntries
 * always returns that same list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The two kinds of data the app sends; the constant's name is what logs, preference keys and
 * pending items store as their category.
 */
public enum LogCategory {
    HEALTH_CONNECT,
    SCREEN_TIME;

    private static final EnumEntries<LogCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogCategory> getEntries() {
        return $ENTRIES;
    }
}
