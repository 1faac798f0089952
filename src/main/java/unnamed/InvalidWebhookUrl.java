/*
 * LoadState singleton without state. equals holds for any InvalidWebhookUrl, hashCode is constant
 * and toString gives the class name, so comparisons against INSTANCE always succeed.
 */
package unnamed;

/**
 * The webhook URL does not parse.
 */
public final class InvalidWebhookUrl implements LoadState {
    public static final InvalidWebhookUrl INSTANCE = new InvalidWebhookUrl();

    private InvalidWebhookUrl() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof InvalidWebhookUrl;
    }

    @Override
    public final int hashCode() {
        return 1730933935;
    }

    @Override
    public final String toString() {
        return "InvalidWebhookUrl";
    }
}
