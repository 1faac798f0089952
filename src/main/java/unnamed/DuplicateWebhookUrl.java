/*
 * Singleton LoadState for a rejected duplicate URL. Equality is by type, and the hash is a fixed
 * constant.
 */
package unnamed;

/**
 * The webhook URL is already one of the destinations.
 */
public final class DuplicateWebhookUrl implements LoadState {
    public static final DuplicateWebhookUrl INSTANCE = new DuplicateWebhookUrl();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private DuplicateWebhookUrl() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof DuplicateWebhookUrl;
    }

    @Override
    public final int hashCode() {
        return 1129582275;
    }

    @Override
    public final String toString() {
        return "DuplicateWebhookUrl";
    }
}
