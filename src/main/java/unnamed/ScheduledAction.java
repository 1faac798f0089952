/*
 * Packs one of two actions behind a single-argument function, chosen by mode; the argument passed
 * to invoke is ignored. Mode 0 builds a ScheduledTask from the stored source, input and target.
 * Any other mode treats source as a timer holder and input as a time request. If the elapsed time
 * is still below the requested duration it extends the holder's end time, and it then launches a
 * coroutine built with the target.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledAction extends ArityFunction implements ValueFunction {
    public final Object input;
    public final Object target;
    public final Object source;
    public final byte mode;

    public ScheduledAction(Object source, Object input, Object target, byte mode) {
        super(1);
        this.mode = mode;
        this.source = source;
        this.input = input;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        byte currentMode = this.mode;
        Object target = this.target;
        Object input = this.input;
        Object source = this.source;
        switch (currentMode) {
            case 0: {
                // Each call builds a new task object and runs nothing.
                return new ScheduledTask((ScheduleSource) source, input, (ScheduleTarget) target, (byte) 1);
            }
            default: {
                ScopeHolder holder = (ScopeHolder) source;

                long elapsed = holder.currentDuration();
                TimeRequest request = (TimeRequest) input;
                // When the elapsed time has already reached the requested duration, the end time
                // is left alone and only the coroutine is launched.
                if (DurationUtils.compare(elapsed, request.duration) < 0) {
                    long extra = request.duration;
                    AtomicReference endTime = holder.endTime;
                    retry:
                    while (true) {
                        Object current = endTime.get();
                        Long oldValue = (Long) current;
                        // A null end time means the timer was never started; this is reported and
                        // the call returns null without launching.
                        if (oldValue != null) {
                            // A zero or negative duration is reported as an argument error and
                            // also returns null without launching.
                            if (extra > 0) {
                                // Example: an end time of 1000 and a raw duration value of 500
                                // store 1500.
                                long newValue = oldValue + DurationUtils.rawValue(extra);
                                Long newLong = newValue;

                                // The compare-and-set succeeds only if no other thread changed the
                                // end time; otherwise the outer loop rereads it and adds again.
                                while (!endTime.compareAndSet(current, newLong)) {
                                    if (endTime.get() != current) {
                                        continue retry;
                                    }
                                }
                                break;
                            } else {
                                CoroutineLogger.argumentError("Cannot call addTime with a negative duration");
                                return null;
                            }
                        } else {
                            CoroutineLogger.stateError("Start the timer with startTimer before calling addTime");
                            return null;
                        }
                    }
                }

                // The holder serves as the scope for the launch, which happens only after the end
                // time is settled.
                CoroutineUtil.launch(holder, null, null,
                        new DelayedConnectCoroutine((ScopeOwner) target, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
