package unnamed;

import com.calvatec.lifedashboard.WebhookLog;

import java.net.URI;

/**
 * What the delivery log reads off an entry to filter, count and label it.
 */
public final class LogFilters {
    /**
     * Test pings are logged but are not deliveries, so the counts leave them out.
     */
    public static boolean isHidden(WebhookLog log) {
        return "test".equals(log.trigger);
    }

    public static boolean isReceiveLog(WebhookLog log) {
        return "IN".equals(log.direction);
    }

    public static boolean isBrokerLog(WebhookLog log) {
        return "MQTT".equals(log.transport);
    }

    /**
     * The host the entry went to or came from; the address as stored when it has none.
     */
    public static String sourceLabel(WebhookLog log) {
        String host = null;
        try {
            host = new URI(log.url.trim()).getHost();
        } catch (Exception e) {
            // not a URI: the stored address is shown
        }
        return host != null ? host : log.url;
    }

    /**
     * The HTTP status of the entry, e.g. "HTTP 404"; empty when it has none.
     */
    public static String statusLabel(WebhookLog log) {
        return log.statusCode != null ? "HTTP " + log.statusCode : "";
    }
}
