/*
 * Two static formatters, one independent of the locale and one that follows it.
 */
package unnamed;

import java.text.NumberFormat;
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
        // Locale.ROOT keeps ASCII digits in every locale, while formatInt below follows the user's
        // locale.
        return String.format(Locale.ROOT, "%02d:%02d", time.getHour(), time.getMinute());
    }

    /**
     * A whole number in the default locale's digits and grouping, such as 12,345.
     */
    public static String formatInt(int value) {
        return NumberFormat.getIntegerInstance().format(value);
    }
}
