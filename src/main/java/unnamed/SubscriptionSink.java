/*
 * A BaseSink subtype that declares no members of its own.
 */
package unnamed;

public interface SubscriptionSink extends BaseSink {
}
