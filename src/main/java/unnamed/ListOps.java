/*
 * Toggles one time in a list and returns a new list; the input list is never changed.
 */
package unnamed;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List helpers of the when to send form (missing from the source; written from its caller, TimeToggle). */
public final class ListOps {
    private ListOps() {
    }

    /** The times without time when it is there, else with it, in order. */
    public static List<LocalTime> withTime(LocalTime time, List<LocalTime> times) {
        ArrayList<LocalTime> result = new ArrayList<>(times);
        // remove drops only the first equal entry, so a duplicate stays and the order is kept as
        // given. An absent time is added and the list sorted: [09:00, 18:00] plus 12:00 gives
        // [09:00, 12:00, 18:00].
        if (!result.remove(time)) {
            result.add(time);
            Collections.sort(result);
        }
        return result;
    }
}
