/*
 * Each call returns a new replaying Flowable over the source that keeps items from the last
 * $refCount units of $timeout, with time measured on $scheduler.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;

public final class ReplayCallable implements Callable {
    public final Flowable $source;
    public final long $refCount;
    public final TimeUnit $timeout;
    public final Scheduler $scheduler;

    public ReplayCallable(Flowable publisher, long refCount, TimeUnit timeout, Scheduler scheduler) {
        $source = publisher;
        $refCount = refCount;
        $timeout = timeout;
        $scheduler = scheduler;
    }

    public Object call() {
        return $source.replay($refCount, $timeout, $scheduler);
    }
}
