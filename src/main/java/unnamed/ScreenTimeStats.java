/*
 * Holds one read of the screen-time figures as a plain value: the constructor stores the seven
 * fields as given, and equals and hashCode both cover all seven, so two reads with the same
 * figures and the same generatedAt count as equal.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * What the screen time home shows of today's use (missing from the source; written from its
 * callers in ScreenTimeSection): topApps, today's apps (AppUsageRecord) longest first;
 * totalMinutes, today's time of all apps; dailyMinutes, the minutes of each of the last days,
 * oldest first; generatedAt, when it was read (the reference time of the delivery statuses);
 * webhookStatuses, the last delivery (WebhookLog) to each webhook destination by url; mqttStatus,
 * the last MQTT delivery, if any; lastSyncAt, when the section was last sent, if ever.
 */
public final class ScreenTimeStats {
    public final List topApps;
    public final long totalMinutes;
    public final List dailyMinutes;
    public final long generatedAt;
    public final Map webhookStatuses;
    public final com.calvatec.lifedashboard.WebhookLog mqttStatus;
    /**
     * Null means no sync has been recorded; equality compares it through Objects.equals, so two
     * nulls match.
     */
    public final Long lastSyncAt;

    public ScreenTimeStats(List topApps, long totalMinutes, List dailyMinutes, long generatedAt, Map webhookStatuses, com.calvatec.lifedashboard.WebhookLog mqttStatus, Long lastSyncAt) {
        this.topApps = topApps;
        this.totalMinutes = totalMinutes;
        this.dailyMinutes = dailyMinutes;
        this.generatedAt = generatedAt;
        this.webhookStatuses = webhookStatuses;
        this.mqttStatus = mqttStatus;
        this.lastSyncAt = lastSyncAt;
    }

    @Override
    public boolean equals(Object other) {
        // The class is final, so this test matches only ScreenTimeStats itself, and a null
        // argument yields false.
        if (!(other instanceof ScreenTimeStats)) {
            return false;
        }
        ScreenTimeStats stats = (ScreenTimeStats) other;
        // topApps, dailyMinutes and webhookStatuses are compared with their own equals, so they
        // must not be null on this object; mqttStatus and lastSyncAt go through Objects.equals,
        // where null equals null.
        return this.topApps.equals(stats.topApps) && this.totalMinutes == stats.totalMinutes && this.dailyMinutes.equals(stats.dailyMinutes)
                && this.generatedAt == stats.generatedAt && this.webhookStatuses.equals(stats.webhookStatuses) && Objects.equals(this.mqttStatus, stats.mqttStatus) && Objects.equals(this.lastSyncAt, stats.lastSyncAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects get equal hashes;
        // totalMinutes and generatedAt are boxed to Long for Objects.hash.
        return Objects.hash(this.topApps, this.totalMinutes, this.dailyMinutes, this.generatedAt, this.webhookStatuses, this.mqttStatus, this.lastSyncAt);
    }
}
