/*
 * Connects one subscriber to an array of sources in one of three modes picked by caseIndex. Mode 0
 * takes them one after another, mode 1 does the same with errors delayed, and any other value
 * subscribes to all of them at once through a merging subscription that feeds a shared queue.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CombineLatestSource extends Publisher {

    public final byte caseIndex;

    public final SourceStream[] sources;

    public CombineLatestSource(SourceStream[] sources, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.sources = sources;
        super();
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        byte caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0: {
                SourceStream[] sources = this.sources;
                SequentialSubscription sequential = new SequentialSubscription(subscriber, sources);
                subscriber.onSubscribe(sequential);
                // onSubscribe runs before drain, so the subscriber holds its subscription before
                // any item can reach it.
                sequential.drain();
                return;
            }
            case 1: {
                SourceStream[] sources = this.sources;
                SequentialDelayErrorSubscription sequential = new SequentialDelayErrorSubscription(subscriber, sources);
                subscriber.onSubscribe(sequential);
                sequential.drain();
                return;
            }
            default: {
                SourceStream[] sources = this.sources;
                int count = sources.length;
                // The queue is a fixed-capacity one sized to the source count when that count fits
                // within the buffer size, and an unbounded linked queue otherwise; for example, 3
                // sources with a larger buffer size get BoundedMergeQueue(3).
                MergeQueue queue = count <= Publisher.bufferSize() ? new BoundedMergeQueue(count) : new LinkedMergeQueue();
                MergeSubscription merger = new MergeSubscription(subscriber, count, queue);
                subscriber.onSubscribe(merger);
                AtomicReference error = merger.error;
                for(SourceStream source : sources) {
                    // Subscribing stops at the first source after the merger is cancelled or has
                    // recorded an error, so later sources are never subscribed.
                    if(merger.cancelled || error.get() != null) {
                        break;
                    }

                    source.subscribe(merger);
                }

                return;
            }
        }
    }
}
