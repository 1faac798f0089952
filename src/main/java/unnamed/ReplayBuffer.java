/*
 * Stores every signal of a stream in order (values, completion and errors) so that each subscriber
 * can be replayed the history from its own index. replay reads only indexes below count, which is
 * raised after each add. The subscription's emitting and missed flags let only one caller drain at
 * a time, and a call that arrives mid-drain triggers another pass.
 */
package unnamed;

import java.util.ArrayList;

public final class ReplayBuffer extends ArrayList implements ReplayStorage {
    public volatile int count;

    @Override
    public final void replay(BufferedSubscription bufferedSubscription) {
        boolean terminated;
        synchronized (bufferedSubscription) {
            // Another caller is draining, so this call only marks missed and leaves; the active
            // drain loops again.
            if (bufferedSubscription.emitting) {
                bufferedSubscription.missed = true;
                return;
            }
            bufferedSubscription.emitting = true;
        }
        Subscriber subscriber = bufferedSubscription.downstream;
        while (!bufferedSubscription.isDisposed()) {
            int size = this.count;
            // The subscription's value holds its next index, and null means it starts from 0.
            Integer index = (Integer) bufferedSubscription.value;
            int intValue = index != null ? index : 0;
            long requested = bufferedSubscription.get();
            long remaining = requested;
            long emitted = 0;
            // Items are emitted while demand and stored items remain. Example: with 5 stored,
            // index 2 and 10 requested, indexes 2 to 4 are sent and emitted ends at 3.
            while (remaining != 0 && intValue < size) {
                Object item = get(intValue);
                try {
                    // Completion is stored as the NotificationKind.COMPLETE marker and compared by
                    // identity.
                    if (item == NotificationKind.COMPLETE) {
                        subscriber.onComplete();
                        terminated = true;
                    } else if (item instanceof ErrorNotification) {
                        subscriber.onError(((ErrorNotification) item).error);
                        terminated = true;
                    } else {
                        subscriber.onNext(item);
                        terminated = false;
                    }
                } catch (Throwable th) {
                    // Fatal errors are rethrown. For others, the subscription is disposed, and the
                    // thrown error is delivered as onError unless the failing item was itself a
                    // terminal signal.
                    ResultUtils.throwIfFatal(th);
                    bufferedSubscription.dispose();
                    if (!(item instanceof ErrorNotification) && !NotificationKind.isComplete(item)) {
                        subscriber.onError(th);
                    }
                    return;
                }
                if (!terminated && !bufferedSubscription.isDisposed()) {
                    intValue++;
                    remaining--;
                    emitted++;
                } else {
                    // After a terminal signal or disposal, emitting stays true, so later replay
                    // calls only set missed.
                    return;
                }
            }
            if (emitted != 0) {
                bufferedSubscription.value = Integer.valueOf(intValue);
                // A request of Long.MAX_VALUE means unbounded and is never decremented.
                if (requested != Long.MAX_VALUE) {
                    ConditionUtils.produced(bufferedSubscription, emitted);
                }
            }
            synchronized (bufferedSubscription) {
                // With no call arriving during the pass, the drain ends. Otherwise missed is
                // cleared and the loop runs again to pick up new items or requests.
                if (!bufferedSubscription.missed) {
                    bufferedSubscription.emitting = false;
                    return;
                }
                bufferedSubscription.missed = false;
            }
        }
    }

    @Override
    public final void complete() {
        add(NotificationKind.COMPLETE);
        // count is raised only after the element is in the list, so readers never index past
        // stored data.
        this.count++;
    }

    @Override
    public final void next(Object obj) {
        add(obj);
        this.count++;
    }

    @Override
    public final void error(Throwable th) {
        add(new ErrorNotification(th));
        this.count++;
    }

    public ReplayBuffer(int i) {
        super(i);
    }
}
