package unnamed;

import java.time.LocalTime;
import java.util.Locale;

/**
 * Formats values for display.
 */
public final class TimeFormat {
    /**
     * The 24-hour "HH:mm" form of a time of day, such as 07:05 or 23:00.
     */
    public static String format(LocalTime time) {
        return String.format(Locale.ROOT, "%02d:%02d", time.getHour(), time.getMinute());
    }

    /** A count in the default locale's digits and grouping, such as 1,234. */
    public static String format(int count) {
        return java.text.NumberFormat.getIntegerInstance().format(count);
    }
}
