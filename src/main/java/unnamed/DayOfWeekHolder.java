package unnamed;

import java.time.DayOfWeek;

public abstract class DayOfWeekHolder {
    /**
     * Enum entries for every DayOfWeek in declaration order.
     */
    public static final EnumEntryList DAYS_OF_WEEK =
            LazyFactory.enumEntriesOf(DayOfWeek.values());
}
