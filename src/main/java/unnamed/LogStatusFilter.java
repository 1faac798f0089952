/*
 * Decides whether a delivery log entry passes a status filter, using only the entry's success
 * flag.
 */
package unnamed;

import com.calvatec.lifedashboard.WebhookLog;

/**
 * The status filter of the delivery log: every entry, the ones that got through, or the ones
 * that did not.
 */
public enum LogStatusFilter {
    All,
    Sent,
    Failed;

    /**
     * All reaches the default branch, so it passes every entry, sent or failed.
     */
    public final boolean includes(WebhookLog log) {
        switch (this) {
            case Sent:
                return log.success;
            case Failed:
                return !log.success;
            default:
                return true;
        }
    }
}
