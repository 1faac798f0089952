/*
 * Checks the typed day start hour, then either stores it in preferences or sets an error. It reads
 * the text state and parses it with toIntOrNull. An accepted hour is stored under
 * "screentime_day_boundary_hour", after which notifyChanged is called on the host. The error state
 * is written exactly once per call: null on success, the invalid hour marker otherwise.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Save of the screen time day screen's day start hour, moved here from SwitchedLambda (kind 17,
 * where R8 had merged it with other bodies): an hour from 0 to 23 is stored and the section's state
 * read again; anything else shows the invalid hour message. first is the section's view model,
 * second the error state, third the typed hour.
 */
public final class DayBoundarySave implements Function0 {
    /**
     * The fields are typed Object and cast back in invoke. The constructor fixes their meaning:
     * first is the host, second the error state, third the input state.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DayBoundarySave(SyncSettingsHost host, MutableState error, MutableState input) {
        this.first = host;
        this.second = error;
        this.third = input;
    }

    @Override
    public final Object invoke() {
                SyncSettingsHost host = (SyncSettingsHost) this.first;
                MutableState input = (MutableState) this.third;
                MutableState error = (MutableState) this.second;
                String text = (String) input.getValue();
                // Example: "7" parses to 7 and is stored. "24", "-1" and "seven" all end as null
                // and show the error.
                Integer hour = StringsKt.toIntOrNull(text);
                int intValue;
                // Only whole hours 0 through 23 are accepted; anything else, including unparsable
                // text, is reported as invalid input.
                if (hour == null || (intValue = hour.intValue()) < 0 || intValue >= 24) {
                    hour = null;
                }
                Object errorValue = null;
                if (hour != null) {
                    int boundaryHour = hour;
                    // The coerce is a second guard; the value is already within 0..23 here.
                    host.store.appState.preferences.edit().putInt("screentime_day_boundary_hour", RangesKt.coerceIn(boundaryHour, 0, 23)).apply();
                    // This runs after apply, so the host reads the new hour.
                    // SharedPreferences.apply updates the in-memory values at once and writes to
                    // disk asynchronously.
                    host.notifyChanged();
                } else {
                    errorValue = InvalidDayBoundaryHour.INSTANCE;
                }
                // Clears the error on success by setting it to null.
                error.setValue(errorValue);
                return Unit.INSTANCE;
    }
}
