/*
 * Latch that counts down on either an error callback or a completion callback. The error is kept
 * so that a thread waiting on the latch can read it afterwards.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ErrorLatch extends CountDownLatch implements Consumer, Action {
    public Throwable error;

    public ErrorLatch(int count) {
        super(count);
    }

    @Override
    public final void accept(Object value) {
        this.error = (Throwable) value;
        countDown();
    }

    @Override
    public final void run() {
        countDown();
    }
}
