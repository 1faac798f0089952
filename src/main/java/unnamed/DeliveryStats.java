/*
 * Reduces a list of WebhookLog entries to four figures in one pass. An entry counts only if it
 * succeeded, its direction is "OUT", and, when category is given, its category matches. Each
 * counted entry adds one delivery and its itemCount when present. Its payload's UTF-8 byte size
 * feeds a running maximum, and its timestamp feeds a running minimum.
 */
package unnamed;

import com.calvatec.lifedashboard.WebhookLog;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The delivery figures of the About nerd screen, read from the delivery log (its code is not in the
 * source; written from its reader, NerdStatsContent): the delivered sends (outgoing and
 * successful), the records they carried, the largest payload in bytes, and the time of the oldest
 * delivery the log still holds (the "since" row), null with none.
 */
public final class DeliveryStats {
    public final int deliveries;
    public final int count;
    public final int largestSize;
    public final Long lastDelivery;

    public DeliveryStats(int deliveries, int count, int largestSize, Long lastDelivery) {
        this.deliveries = deliveries;
        this.count = count;
        this.largestSize = largestSize;
        this.lastDelivery = lastDelivery;
    }

    /** The figures of the log's entries of category (a LogCategory name), or of all with null. */
    public static DeliveryStats of(List logs, String category) {
        int deliveries = 0;
        int count = 0;
        int largestSize = 0;
        Long oldest = null;
        // Every element must be a WebhookLog. An empty list, or one with no matching entry, gives
        // 0, 0, 0 and null.
        for (Object item : logs) {
            WebhookLog log = (WebhookLog) item;
            if (!log.success || !"OUT".equals(log.direction) || (category != null && !category.equals(log.category))) {
                continue;
            }
            deliveries++;
            if (log.itemCount != null) {
                count += log.itemCount;
            }
            if (log.payload != null) {
                // Size is measured in UTF-8 bytes, not characters. For example, a payload of "é"
                // counts as 2.
                largestSize = Math.max(largestSize, log.payload.getBytes(StandardCharsets.UTF_8).length);
            }
            // Keeps the smallest timestamp seen. The field named lastDelivery therefore receives
            // the oldest matching delivery.
            if (oldest == null || log.timestamp < oldest) {
                oldest = log.timestamp;
            }
        }
        return new DeliveryStats(deliveries, count, largestSize, oldest);
    }
}
