/*
 * Operator that wraps an upstream source. For each subscriber, it subscribes a BufferSubscriber to
 * that source, carrying the downstream, the buffer size, the ordered and delay-errors flags and
 * the combiner unchanged.
 */
package unnamed;

public final class BufferedFlowable extends UpstreamFlowable {
    public final boolean delayErrors;
    public final int bufferSize;
    public final boolean ordered;
    public final ActionCallback combiner;

    public BufferedFlowable(FlowableBase source, int bufferSize, boolean ordered, boolean delayErrors, ActionCallback combiner) {
        super(source);
        this.bufferSize = bufferSize;
        this.ordered = ordered;
        this.delayErrors = delayErrors;
        this.combiner = combiner;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new BufferSubscriber(subscriber, this.bufferSize, this.ordered, this.delayErrors, this.combiner));
    }
}
