package unnamed;

/**
 * Passes signals downstream and disposes the resource once the stream ends by cancel, completion
 * or error. request and cancel need onSubscribe to have set upstream first.
 */
public final class DisposingSubscriber implements FlowSubscriber, Subscription {
    public Subscription upstream;
    public final DisposableResource resource;
    public final Subscriber downstream;

    public DisposingSubscriber(Subscriber subscriber, DisposableResource resource) {
        this.downstream = subscriber;
        this.resource = resource;
    }

    @Override
    public final void cancel() {
        // Upstream is cancelled before the resource is disposed.
        this.upstream.cancel();
        this.resource.dispose();
    }

    @Override
    public final void onComplete() {
        // Downstream hears the terminal signal before the resource is disposed, in both onComplete
        // and onError.
        this.downstream.onComplete();
        this.resource.dispose();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
        this.resource.dispose();
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only the first valid subscription is kept and announced downstream.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }
}
