package unnamed;

/**
 * The webhook endpoint a URL check is made for; the redirect checks only require it to be present.
 */
public interface WebhookEndpoint {
}
