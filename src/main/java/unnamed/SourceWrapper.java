/*
 * Adapts a Flowable into a single-result source: each subscription wraps the SingleObserver with
 * timeout and value and subscribes that to source, and toFlowable builds a BufferedFlowable from
 * the same three fields with its flag true.
 */
package unnamed;

public final class SourceWrapper extends FlowableSource implements FlowableConvertible {

    public final Flowable source;
    public final long timeout;
    public final Object value;

    public SourceWrapper(Flowable source, long timeout, Object value) {
        this.source = source;
        this.timeout = timeout;
        this.value = value;
    }

    @Override
    public void subscribeActual(SingleObserver downstream) {
        SubscriberWrapper subscriberWrapper = new SubscriberWrapper(downstream, timeout, value);
        source.subscribe(subscriberWrapper);
    }

    @Override
    public Flowable toFlowable() {
        return new BufferedFlowable(source, timeout, value, true);
    }

}
