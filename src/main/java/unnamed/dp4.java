/*
 * Delivers one final value to a downstream Subscriber only after it has been requested, keeping
 * the request count and delivery state in this AtomicLong. a(value) either emits the value and
 * completes at once when requests are pending, or parks it in z for request(n) to emit later.
 * onSubscribe passes this object downstream, and cancel goes to the upstream t.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class dp4 extends AtomicLong implements FlowableSubscriber, Subscription {
    public long A;
    public Subscription t;
    public Object z;
    public final Subscriber f;

    public dp4(Subscriber downstream) {
        this.f = downstream;
    }

    public final void a(Object value) {
        // A holds items already produced; it is deducted from the count before the final value is
        // handled.
        long produced = A;
        if (produced != 0L) {
            BackpressureHelper.produced(this, produced);
        }
        while (true) {
            long state = get();
            // Highest bit marks completion, the rest counts requests
            if ((state & 0x8000000000000000L) != 0L) {
                b(value);
                return;
            }
            if ((state & 0x7fffffffffffffffL) != 0L) {
                // MIN_VALUE + 1 marks the value as delivered; a later request sees the high bit
                // but fails the compareAndSet against MIN_VALUE and emits nothing.
                lazySet(-9223372036854775807L);
                Subscriber downstream = this.f;
                downstream.onNext(value);
                downstream.onComplete();
                return;
            }
            this.z = value;
            if (compareAndSet(0L, Long.MIN_VALUE)) {
                return;
            }
            // A request raced in, so z is cleared and the state is read again.
            this.z = null;
        }
    }

    public void b(Object value) {}

    @Override
    public void cancel() {
        t.cancel();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.t, subscription)) {
            this.t = subscription;
            f.onSubscribe(this);
        }
    }

    public final void onSuccess(Object value) {
        a(value);
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            long state;
            do {
                state = get();
                if ((state & 0x8000000000000000L) != 0L) {
                    if (compareAndSet(Long.MIN_VALUE, -9223372036854775807L)) {
                        Object value = this.z;
                        Subscriber downstream = this.f;
                        downstream.onNext(value);
                        downstream.onComplete();
                        return;
                    }
                    return;
                }
            } while (!compareAndSet(state, BackpressureHelper.addCap(state, n)));
            // n reaches upstream only after addCap has added it to the count.
            t.request(n);
        }
    }
}
