package unnamed;

import com.calvatec.lifedashboard.WebhookLog;

/** What the log detail reads off an entry (an R8-merged holder; only the member its caller uses). */
public final class Util {
    private Util() {
    }

    /**
     * Whether the entry's payload is a receive's whole list of readings (which the detail shows as
     * rows) rather than a payload that was sent (which it shows as text).
     */
    public static boolean isFullPayload(WebhookLog log) {
        return LogFilters.isReceiveLog(log) && log.payload != null;
    }
}
