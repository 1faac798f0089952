/*
 * Builds tables that map enum ordinals to small switch-case numbers for RepeatMode and DayOfWeek.
 */
package unnamed;

import java.time.DayOfWeek;

public abstract class ScheduleDayMapping {
    /**
     * Indexed by RepeatMode ordinal: INTERVAL maps to 1, TIMES to 2 and any other constant to 0.
     */
    public static final int[] $SwitchMap$unnamed$RepeatMode;
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        int[] modes = new int[RepeatMode.values().length];
        // Each store is guarded against NoSuchFieldError, so a constant missing at runtime leaves
        // its slot at 0 instead of failing class initialization.
        try {
            modes[RepeatMode.INTERVAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[RepeatMode.TIMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RepeatMode = modes;
        // Days map to 1 for MONDAY through 7 for SUNDAY, whatever their ordinals are.
        int[] days = new int[DayOfWeek.values().length];
        try {
            days[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            days[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            days[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            days[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            days[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            days[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            days[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = days;
    }
}
