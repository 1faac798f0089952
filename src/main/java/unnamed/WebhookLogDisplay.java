package unnamed;

import com.calvatec.lifedashboard.WebhookLog;

import java.util.List;

/**
 * One delivery log entry as its detail screen shows it: the entry, the preview of its payload
 * with the payload text and its size in UTF-8 bytes (null and 0 when there is no preview), and
 * the readings of a receive entry (ReceiveLogLine items, empty otherwise).
 */
public final class WebhookLogDisplay {
    public final WebhookLog log;
    public final PayloadPreview payload;
    public final String payloadText;
    public final int payloadSize;
    public final List readings;

    public WebhookLogDisplay(WebhookLog log, PayloadPreview payload, String payloadText, int payloadSize, List readings) {
        log.getClass();
        readings.getClass();
        this.log = log;
        this.payload = payload;
        this.payloadText = payloadText;
        this.payloadSize = payloadSize;
        this.readings = readings;
    }
}
