/*
 * Carries one DateFormat, given by the caller, so that log screens format their timestamps the
 * same way.
 */
package unnamed;

import java.text.DateFormat;

/** The formats a log screen shows times in: date and time together, in the device's locale. */
public final class DateFormats {
    public final DateFormat dateTime;

    public DateFormats(DateFormat dateTime) {
        this.dateTime = dateTime;
    }
}
