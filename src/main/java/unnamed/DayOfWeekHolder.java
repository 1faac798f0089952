/*
 * Holds the seven DayOfWeek constants as a shared EnumEntries list, Monday first.
 */
package unnamed;

import java.time.DayOfWeek;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class DayOfWeekHolder {
    public static final EnumEntries DAYS_OF_WEEK =
            EnumEntriesKt.enumEntries(DayOfWeek.values());
}
