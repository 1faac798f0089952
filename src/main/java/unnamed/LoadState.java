package unnamed;

/**
 * A result or problem that the screens show as one message (WebhookHelpers.describeError gives
 * its text).
 */
public interface LoadState {
}
