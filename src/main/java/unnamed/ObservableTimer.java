/*
 * Delivers timed signals to a subscriber by scheduling a TimerEmitter to run periodically after an
 * initial delay. The buffer count and size go to the emitter, while the delay, period and unit go
 * to the scheduling call.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ObservableTimer extends SubscriberSource {
    public final long bufferCount;
    public final long bufferSize;
    public final long initialDelay;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final long period;

    public ObservableTimer(long bufferCount, long bufferSize, long initialDelay, long period, TimeUnit unit,
            Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferCount = bufferCount;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Subscriber downstream) {
        TimerEmitter emitter = new TimerEmitter(downstream, bufferCount, bufferSize);
        // The subscriber receives the emitter before anything is scheduled, so it holds a handle
        // before the first tick.
        downstream.onSubscribe(emitter);
        Scheduler current = scheduler;
        if (current instanceof PeriodicScheduler) {
            PeriodicTask task = new PeriodicTaskImpl();
            // The task is put into the emitter's resource before schedulePeriodic runs, so it is
            // held there from the first tick on.
            DisposableRefs.assign(emitter.resource, task);
            task.schedulePeriodic(emitter, initialDelay, period, unit);
            return;
        }

        // Other schedulers return their own periodic handle, which is stored in the emitter's
        // resource the same way.
        DisposableRefs.assign(emitter.resource, current.schedulePeriodic(emitter, initialDelay, period, unit));
    }
}
