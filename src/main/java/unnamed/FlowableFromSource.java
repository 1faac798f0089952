/*
 * Adapts a FlowSource to a SingleValueSource. Each subscription wraps the observer in its own
 * ElementSubscriber and subscribes that to the source, and toSharedSource wraps the same source in
 * a SubscribeSource.
 */
package unnamed;

public final class FlowableFromSource extends SingleValueSource implements FlowableConvertible {
    public final FlowSource source;

    public FlowableFromSource(FlowSource source) {
        this.source = source;
    }

    @Override
    public final FlowSource toSharedSource() {
        return new SubscribeSource(this.source, null, false, (byte) 1);
    }

    @Override
    public final void subscribeActual(ResubscribeSource observer) {
        // A new subscriber per call keeps state apart between observers.
        ElementSubscriber subscriber = new ElementSubscriber(observer);
        this.source.subscribe(subscriber);
    }
}
