/*
 * Source whose subscribeActual uses its kind to connect a subscriber to an upstream. The
 * connection goes through a mapping observer, a mapping subscription, or a switchable observer
 * with a fallback supplier.
 */
package unnamed;

public final class ObservableTask extends SourceBase {
    public final Object source;
    public final Object argument;
    public final byte kind;

    public ObservableTask(Object source, Object argument, byte kind) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void subscribeActual(FlowSubscriber flowSubscriber) {
        int i = this.kind;
        Object argument = this.argument;
        Object source = this.source;
        switch (i) {
            // Kind 0 does not call onSubscribe here; the subscriber is reached only through the
            // MappingObserver.
            case 0:
                ((UpstreamSource) source).subscribe(new MappingObserver(flowSubscriber, (ValueMapper) argument));
                return;
            case 1:
                MappingSubscription subscription = new MappingSubscription(flowSubscriber, (ValueMapper) argument, (byte) 0);
                // For kind 1 and the default, the subscriber gets its subscription before the
                // upstream is subscribed.
                flowSubscriber.onSubscribe(subscription);
                ((UpstreamSource) source).subscribe(subscription);
                return;
            default:
                SwitchableObserver switchableObserver = new SwitchableObserver(flowSubscriber, (FallbackSupplier) argument, (byte) 2);
                flowSubscriber.onSubscribe(switchableObserver);
                ((CompletableUpstream) source).subscribe(switchableObserver);
                return;
        }
    }
}
