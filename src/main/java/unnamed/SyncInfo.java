/*
 * Summarizes a delivery log into the time and outcome of the newest outgoing send and the number
 * of records successfully delivered since local midnight. `of` walks the list once and skips every
 * entry whose direction is not OUT. It then builds the immutable result from what it found.
 */
package unnamed;

import com.calvatec.lifedashboard.WebhookLog;

import java.util.Calendar;
import java.util.List;

/**
 * The last sync as the About nerd screen shows it, read from the delivery log (its code is not in
 * the source; written from its reader, NerdStatsContent): the time of the newest outgoing send
 * (null with none) and whether it succeeded, and the records delivered since midnight.
 */
public final class SyncInfo {
    public final Long lastSync;
    public final boolean succeeded;
    public final int todayCount;

    public SyncInfo(Long lastSync, boolean succeeded, int todayCount) {
        this.lastSync = lastSync;
        this.succeeded = succeeded;
        this.todayCount = todayCount;
    }

    public static SyncInfo of(List logs, long now) {
        // Midnight is computed in the default time zone from `now`. For example, `now` at 14:30
        // local gives 00:00 of the same day, and entries at or after that instant count as today.
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(now);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        WebhookLog newest = null;
        int today = 0;
        for (Object item : logs) {
            WebhookLog log = (WebhookLog) item;
            if (!"OUT".equals(log.direction)) {
                continue;
            }
            // Only a strictly later timestamp replaces the current newest entry, so among equal
            // timestamps the first one found is kept.
            if (newest == null || log.timestamp > newest.timestamp) {
                newest = log;
            }
            // A send adds to today only if it succeeded and has an item count. A failed send or
            // one without a count can still be the newest entry.
            if (log.success && log.timestamp >= midnight.getTimeInMillis() && log.itemCount != null) {
                today += log.itemCount;
            }
        }
        return newest == null ? new SyncInfo(null, false, today) : new SyncInfo(newest.timestamp, newest.success, today);
    }
}
