/*
 * Builds one of several reactive sources, selected by a kind byte, and on subscribeActual connects
 * the incoming subscriber to the upstream through a matching wrapper. Most kinds subscribe a
 * single wrapper to source or arg. Kind 3 subscribes many sources at once under a shared
 * disposable group and a one-time error flag. Kind 9 joins two sources through shared slots and a
 * counter. Kind 11 and the default kind combine several sources through an ArrayCombiner, with a
 * shortcut for one source.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SourceObservable extends FlowableBase {

    /**
     * Chooses the branch in subscribeActual; every value from 12 up takes the default branch.
     */
    public final byte $kind;

    public final Object source;

    public final Object arg;

    public SourceObservable(Object source, Object arg, byte kind) {
        super();
        this.$kind = kind;
        this.source = source;
        this.arg = arg;
    }

    /**
     * This constructor always selects kind 4.
     */
    public SourceObservable(FlowableBase source, Object arg, TaskScheduler scheduler) {
        super();
        this.$kind = 4;
        this.source = source;
        this.arg = arg;
    }

    @Override
    public final void subscribeActual(Subscriber2 subscriber) {
        final byte kind = this.$kind;
        switch (kind) {
            case 0:
                ((UpstreamPublisher) this.source).subscribe(new ForwardSubscriber(subscriber, this.arg));
                return;
            case 1:
                ((SourceFlowable) this.source).subscribe(new MapSubscriber(subscriber, (ValueMapper) this.arg, (byte) 0));
                return;
            case 2:
                ((SourceFlowable) this.source).subscribe(new SwitchSubscriber(subscriber, (Upstream) this.arg, (byte) 0));
                return;
            case 3: {
                // A given array is used as is. A null array means the sources are read from the
                // Iterable in arg.
                Upstream[] sources = (Upstream[]) this.source;
                int count;
                if (sources == null) {
                    sources = new Upstream[8];
                    try {
                        Iterator iterator = ((Iterable) this.arg).iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            Upstream item = (Upstream) iterator.next();
                            if (item == null) {
                                ErrorUtils.error(new NullPointerException("One of the sources is null"), subscriber);
                                return;
                            }
                            // Example: starting from 8 slots, a full array grows to 10, then 12,
                            // then 15.
                            if (count == sources.length) {
                                // grow by a quarter
                                Upstream[] grown = new Upstream[(count >> 2) + count];
                                System.arraycopy(sources, 0, grown, 0, count);
                                sources = grown;
                            }
                            sources[count++] = item;
                        }
                    } catch (Throwable e) {
                        // Fatal throwables propagate. Any other failure during iteration,
                        // including a failed cast, is sent to the subscriber instead.
                        ErrorChecks.throwIfFatal(e);
                        ErrorUtils.error(e, subscriber);
                        return;
                    }
                } else {
                    count = sources.length;
                }
                AtomicBoolean atomicBoolean = new AtomicBoolean();
                DisposableGroup disposables = new DisposableGroup((byte) 0);
                // The subscriber gets the group before any source is subscribed, so it can dispose
                // early and the loop stops at the next check.
                subscriber.onSubscribe(disposables);
                for (int i = 0; i < count; i++) {
                    Upstream upstream = sources[i];
                    if (disposables.disposed) {
                        break;
                    }
                    // A null entry disposes the sources already subscribed. The shared flag lets
                    // only one error reach the subscriber; a later one goes to
                    // reportUndeliverable.
                    if (upstream == null) {
                        disposables.dispose();
                        NullPointerException e = new NullPointerException("One of the sources is null");
                        if (atomicBoolean.compareAndSet(false, true)) {
                            subscriber.onError(e);
                            break;
                        }
                        CoroutineUtils.reportUndeliverable(e);
                        break;
                    }
                    upstream.subscribe(new CameraHolder(subscriber, disposables, atomicBoolean));
                }
                // With no sources nothing would ever signal, so completion is sent at once.
                if (count == 0) {
                    subscriber.onComplete();
                }
                return;
            }
            case 4:
                ((FlowableBase) this.source).subscribe(new Schema(this, subscriber, (byte) 7));
                return;
            case 5:
                ((Source) this.arg).subscribe(new SwitchSubscriber(subscriber, (Upstream) this.source, (byte) 1));
                return;
            case 6: {
                ProviderFactory factory = (ProviderFactory) this.arg;
                ConsumerSubscriber consumerSubscriber = new ConsumerSubscriber(subscriber, (FlowableBase) this.source, (byte) 2);
                ((ProviderFactoryImpl) factory).provide(consumerSubscriber);
                return;
            }
            case 7:
                ((Upstream) this.arg).subscribe(new SwitchableObserver(subscriber, (FlowableBase) this.source, (byte) 7));
                return;
            case 8:
                ((FlowableBase) this.source).subscribe(new Schema(this, subscriber, (byte) 9));
                return;
            case 9: {
                // Both ThrottleState observers share the two-slot value array, the counter and the
                // disposable group; index 0 serves source and index 1 serves arg.
                AtomicInteger counter = new AtomicInteger();
                Object[] values = {null, null};
                DisposableGroup disposables = new DisposableGroup((byte) 0);
                subscriber.onSubscribe(disposables);
                ((Upstream) this.source).subscribe(new ThrottleState(0, disposables, values, subscriber, counter));
                ((Upstream) this.arg).subscribe(new ThrottleState(1, disposables, values, subscriber, counter));
                return;
            }
            case 10:
                ((Upstream) this.source).subscribe(new MapSubscriber(subscriber, (ValueMapper) this.arg, (byte) 1));
                return;
            case 11: {
                Upstream[] sources = (Upstream[]) this.source;
                int length = sources.length;
                // Any count other than one goes through the combiner. The combiner reaches the
                // subscriber first, so the loop can stop once it is disposed.
                if (length != 1) {
                    ArrayCombiner combiner = new ArrayCombiner(subscriber, length, (ValueMapper) this.arg);
                    subscriber.onSubscribe(combiner);
                    for (int i = 0; i < length && !combiner.isDisposed(); i++) {
                        Upstream observableSource = sources[i];
                        // A null source reports an error with its index through the combiner and
                        // stops subscribing the rest.
                        if (observableSource == null) {
                            combiner.innerError(new NullPointerException("One of the sources is null"), i);
                            return;
                        }
                        observableSource.subscribe(((CombinerInner[]) combiner.subscribers)[i]);
                    }
                    return;
                }
                // A single source skips the combiner and is mapped through a ValueFunction of kind
                // 16.
                sources[0].subscribe(new Schema(subscriber, new ValueFunction(this, (byte) 16), (byte) 14, false));
                return;
            }
            default: {
                Upstream[] sources = new Upstream[8];
                int count;
                try {
                    // Unlike kind 3, the default kind always reads its sources from the Iterable
                    // in source.
                    Iterator iterator = ((Iterable) this.source).iterator();
                    count = 0;
                    while (iterator.hasNext()) {
                        Upstream item = (Upstream) iterator.next();
                        if (item == null) {
                            ErrorUtils.error(new NullPointerException("One of the sources is null"), subscriber);
                            return;
                        }
                        if (count == sources.length) {
                            sources = Arrays.copyOf(sources, (count >> 2) + count);
                        }
                        sources[count++] = item;
                    }
                } catch (Throwable e) {
                    ErrorChecks.throwIfFatal(e);
                    ErrorUtils.error(e, subscriber);
                    return;
                }
                // Here no sources is an error rather than a completion. One source goes through a
                // ValueFunction of kind 17, and two or more go through the combiner.
                if (count == 0) {
                    ErrorUtils.error(new NoSuchElementException(), subscriber);
                } else if (count == 1) {
                    sources[0].subscribe(new Schema(subscriber, new ValueFunction(this, (byte) 17), (byte) 14, false));
                } else {
                    ArrayCombiner combiner = new ArrayCombiner(subscriber, count, (ValueMapper) this.arg);
                    subscriber.onSubscribe(combiner);
                    for (int i = 0; i < count && !combiner.isDisposed(); i++) {
                        sources[i].subscribe(((CombinerInner[]) combiner.subscribers)[i]);
                    }
                }
                return;
            }
        }
    }
}
