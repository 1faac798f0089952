/*
 * A singleton LoadState for a backfill refused for lack of a webhook; the private constructor
 * leaves INSTANCE as the only value.
 */
package unnamed;

/**
 * A backfill was asked for without a webhook destination.
 */
public final class BackfillNeedsWebhook implements LoadState {
    public static final BackfillNeedsWebhook INSTANCE = new BackfillNeedsWebhook();

    private BackfillNeedsWebhook() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof BackfillNeedsWebhook;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with equals, which treats every BackfillNeedsWebhook as equal.
        return -1123290812;
    }

    @Override
    public final String toString() {
        return "BackfillNeedsWebhook";
    }
}
