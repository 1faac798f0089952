/*
 * A single shared LoadState that names a send interval below the minimum. Equality holds for any
 * instance of this class, and its hash and text are fixed constants.
 */
package unnamed;

/**
 * The chosen send interval is below the minimum.
 */
public final class WebhookIntervalTooShort implements LoadState {
    public static final WebhookIntervalTooShort INSTANCE = new WebhookIntervalTooShort();

    private WebhookIntervalTooShort() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof WebhookIntervalTooShort;
    }

    @Override
    public final int hashCode() {
        return -1455915036;
    }

    @Override
    public final String toString() {
        return "WebhookIntervalTooShort";
    }
}
