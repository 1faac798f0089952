/*
 * Holds two shared java.time durations of one and two days, created once when the class loads.
 */
package unnamed;

import java.time.Duration;

public abstract class Durations {
    public static final Duration TWO_DAYS;
    public static final Duration ONE_DAY;

    static {
        Duration ofDays = Duration.ofDays(2L);
        TWO_DAYS = ofDays;
        Duration ofDays2 = Duration.ofDays(1L);
        ONE_DAY = ofDays2;
    }
}
