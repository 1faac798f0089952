package unnamed;

import com.calvatec.lifedashboard.WebhookLog;

import java.io.IOException;

/**
 * A webhook delivery that did not get through; log is its entry in the delivery log, and header
 * is the stored header that kept anything from being sent, or null.
 */
public final class WebhookDeliveryException extends IOException {
    public final WebhookLog log;
    public final HeaderProblem header;

    public WebhookDeliveryException(WebhookLog log, HeaderProblem header) {
        super(log.errorMessage);
        this.log = log;
        this.header = header;
    }
}
