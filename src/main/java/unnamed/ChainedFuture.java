/*
 * Chains two asynchronous stages: run waits for sourceFuture, applies mapper to its result and
 * keeps the returned future as nextFuture, while the inherited delegate carries the outcome
 * callers observe. Failures go to the inherited pendingCallback completer. cancel and run exchange
 * the interrupt flag through a one-slot queue. get waits on doneLatch until run has finished
 * before it reads nextFuture.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedFuture extends DelegatingFuture implements Runnable {

    public ResultMapper mapper;
    public ListenableFuture sourceFuture;
    /**
     * Volatile because run writes it while cancel and get read it on other threads; reset to null
     * when run finds the chain already cancelled.
     */
    public volatile ListenableFuture nextFuture;
    /**
     * Carries the flag from a successful cancel to run, which needs it for a next future that
     * cancel could not see yet.
     */
    public final LinkedBlockingQueue cancelQueue = new LinkedBlockingQueue(1);
    /**
     * Counted down in run's finally block, so get never reads nextFuture before run has decided
     * it.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    public ChainedFuture(ResultMapper mapper, ListenableFuture sourceFuture) {
        this.mapper = mapper;
        // Fails fast with NullPointerException on a null source.
        sourceFuture.getClass();
        this.sourceFuture = sourceFuture;
    }

    // Blocks until an item is available, ignoring interrupts (restoring them after).
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        // Each interrupted take is retried, so the method returns only with an item.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only the call that actually cancels the delegate goes on; otherwise nothing is queued
        // and false is returned.
        if (!this.delegate.cancel(mayInterruptIfRunning)) {
            return false;
        }
        // Puts the flag, ignoring interrupts (restoring them after).
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    this.cancelQueue.put(Boolean.valueOf(mayInterruptIfRunning));
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        // After run finishes sourceFuture is null; if next does not exist yet, run cancels it
        // later using the queued flag.
        Future source = this.sourceFuture;
        if (source != null) {
            source.cancel(mayInterruptIfRunning);
        }
        ListenableFuture next = this.nextFuture;
        if (next != null) {
            next.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Waits stage by stage: source, then run's completion, then next; an ExecutionException or
        // CancellationException from source or next propagates straight out.
        if (!this.delegate.isDone()) {
            Future source = this.sourceFuture;
            if (source != null) {
                source.get();
            }
            this.doneLatch.await();
            Future next = this.nextFuture;
            if (next != null) {
                next.get();
            }
        }
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.delegate.isDone()) {
            // Converts to nanoseconds and subtracts each stage's elapsed time, so a 1-second
            // timeout with a source taking 300 ms leaves about 700 ms for the latch and the
            // remainder for next and the delegate.
            if (unit != TimeUnit.NANOSECONDS) {
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }
            Future source = this.sourceFuture;
            if (source != null) {
                long start = System.nanoTime();
                source.get(timeout, unit);
                long elapsed = Math.max(0, System.nanoTime() - start);
                timeout -= elapsed;
            }
            long start = System.nanoTime();
            if (this.doneLatch.await(timeout, unit)) {
                long elapsed = Math.max(0, System.nanoTime() - start);
                timeout -= elapsed;
                Future next = this.nextFuture;
                if (next != null) {
                    next.get(timeout, unit);
                }
            } else {
                // run has not finished within the remaining time.
                throw new TimeoutException();
            }
        }
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final void run() {
        try {
            Object result;
            try {
                // A cancelled source cancels this chain without interrupting; a failed source
                // hands its cause to the completer and leaves nextFuture unset.
                result = FutureUtils.getUninterruptibly(this.sourceFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                CallbackToFutureAdapter.Completer completer = this.pendingCallback;
                if (completer != null) {
                    completer.setException(cause);
                }
                return;
            }
            ListenableFuture next = this.mapper.apply(result);
            // Published before the cancelled check so a concurrent cancel either sees it or leaves
            // its flag for the branch below.
            this.nextFuture = next;
            if (this.delegate.isCancelled()) {
                // The delegate was cancelled, so cancel has queued or will queue its flag; take
                // waits for it and reuses the same interrupt choice.
                next.cancel((Boolean) takeUninterruptibly(this.cancelQueue));
                this.nextFuture = null;
            } else {
                next.addListener(new FutureListener(this, next, (byte) 1, false), DirectExecutor.getInstance());
            }
        } catch (UndeclaredThrowableException e) {
            // Unwraps the cause; other exceptions and errors, including ones thrown by the mapper,
            // go to the completer unchanged.
            Throwable cause = e.getCause();
            CallbackToFutureAdapter.Completer completer = this.pendingCallback;
            if (completer != null) {
                completer.setException(cause);
            }
        } catch (Exception e) {
            CallbackToFutureAdapter.Completer completer = this.pendingCallback;
            if (completer != null) {
                completer.setException(e);
            }
        } catch (Error e) {
            CallbackToFutureAdapter.Completer completer = this.pendingCallback;
            if (completer != null) {
                completer.setException(e);
            }
        } finally {
            // Runs on every exit, releasing get callers waiting on doneLatch even when run failed
            // or returned early.
            this.mapper = null;
            this.sourceFuture = null;
            this.doneLatch.countDown();
        }
    }
}
