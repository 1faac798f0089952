/*
 * Three job outcomes; ENTRIES wraps values() once, and getEntries returns that same list on every
 * call.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JobOutcome {
    NEVER,
    SUCCEEDED,
    FAILED;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
