/*
 * Source that, when subscribed, connects a ResultObserver to two upstreams in one of two ways
 * chosen by mode. Mode 0 wraps the observer and source in a DeferredSubscriber and subscribes only
 * that wrapper to fallback. Any other mode creates a SwitchableObserver, gives it to the observer
 * through onSubscribe, subscribes its payload to fallback, and then subscribes it to source.
 */
package unnamed;

public final class SwitchedSubscribable extends FlowableSource {

    public final byte mode;
    public final FlowableSource source;
    public final UpstreamSource fallback;

    public SwitchedSubscribable(FlowableSource source, UpstreamSource fallback, byte mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    public final void subscribeActual(ResultObserver singleObserver) {
        switch (mode) {

            case 0 -> {
                DeferredSubscriber observer = new DeferredSubscriber(
                        singleObserver,
                        source
                );
                fallback.subscribe(observer);
            }

            default -> {
                SwitchableObserver switchableObserver = new SwitchableObserver(singleObserver);
                // onSubscribe is called before either upstream is subscribed, so the observer
                // holds the switchable handle before any upstream is attached.
                singleObserver.onSubscribe(switchableObserver);
                fallback.subscribe((UpstreamSubscriber) switchableObserver.payload);
                source.subscribe((ResultObserver) switchableObserver);
            }
        }
    }
}
