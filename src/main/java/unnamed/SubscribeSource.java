/*
 * A Flowable operator whose id chooses how the subscriber attaches to upstream. Id 0 wraps it in a
 * MapSubscriber with item as a ValueMapper. Id 1 wraps it in a ToSingleSubscriber with item as a
 * plain value. Any other id subscribes through a worker from item as a TaskScheduler.
 */
package unnamed;

public final class SubscribeSource extends UpstreamFlowable {

    public final Object item;

    public final byte id;

    public final boolean flag;

    @Override
    public final void subscribeActual(final Subscriber subscriber) {
        final byte id = this.id;
        final boolean flag = this.flag;
        final Publisher upstream = this.upstream;
        final Object item = this.item;
        switch (id) {
            case 0:
                final MapSubscriber subscriber2 = new MapSubscriber(subscriber, (ValueMapper) item, flag);
                // The downstream receives onSubscribe before upstream is subscribed.
                subscriber.onSubscribe(subscriber2);
                upstream.subscribe(subscriber2);
                break;
            case 1:
                // This branch makes no onSubscribe call of its own.
                upstream.subscribe(new ToSingleSubscriber(subscriber, item, flag));
                break;
            default:
                final SchedulerWorker worker = ((TaskScheduler) item).createWorker();
                WorkerSubscriber workerSubscriber = new WorkerSubscriber(subscriber, worker, upstream, flag);
                subscriber.onSubscribe(workerSubscriber);
                // Subscribing to upstream is left to the scheduled workerSubscriber, which holds
                // upstream, the worker and flag.
                worker.schedule(workerSubscriber);
                break;
        }
    }


    public SubscribeSource(final Publisher publisher, final Object item, final boolean b, final byte id) {
        super(publisher);
        this.item = item;
        this.flag = b;
        this.id = id;
    }
}
