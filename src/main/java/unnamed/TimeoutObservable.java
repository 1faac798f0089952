/*
 * Chooses, at each subscription, which of three buffering subscribers sits between the source and
 * the downstream subscriber, which is always wrapped in a SafeSubscriber. Equal timespan and
 * timeskip with no size limit use a subscriber given the scheduler itself. Equal values with a
 * size limit, and unequal values, each get a new scheduler worker.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class TimeoutObservable extends SourceObservable {
    public final long timeskip;
    public final Scheduler scheduler;
    public final Callable bufferSupplier;
    public final long timespan;
    public final int maxSize;
    public final boolean restartTimerOnMaxSize;
    public final TimeUnit unit;

    public TimeoutObservable(Publisher source, long timespan, long timeskip, TimeUnit unit, Scheduler scheduler,
                             Callable bufferSupplier,
                             int maxSize,
                             boolean restartTimerOnMaxSize) {
        super(source);
        this.timespan = timespan;
        this.timeskip = timeskip;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSupplier = bufferSupplier;
        this.maxSize = maxSize;
        this.restartTimerOnMaxSize = restartTimerOnMaxSize;
    }

    @Override
    public final void subscribeActual(Subscriber s) {
        // Integer.MAX_VALUE as maxSize means no size cap, and this is the only path that creates
        // no worker.
        if (timespan == timeskip && maxSize == Integer.MAX_VALUE) {
            source.subscribe(new TimeoutSubscriber(
                    new SafeSubscriber(s),
                    bufferSupplier,
                    timespan, unit, scheduler));
            return;
        }

        Worker w = scheduler.createWorker();

        // Only this path uses maxSize and restartTimerOnMaxSize; for example, timespan and
        // timeskip both 1 second with maxSize 100 land here.
        if (timespan == timeskip) {
            source.subscribe(new BufferedTimeoutSubscriber(
                    new SafeSubscriber(s),
                    bufferSupplier,
                    timespan, unit, maxSize, restartTimerOnMaxSize, w));
            return;
        }

        // Differing timespan and timeskip reach here whatever maxSize is.
        source.subscribe(new PeriodicTimeoutSubscriber(
                new SafeSubscriber(s),
                bufferSupplier,
                timespan, timeskip, unit, w));
    }
}
