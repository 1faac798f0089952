/*
 * ListenableFuture that forwards every call to a delegate future. One constructor wraps a given
 * future; the no-argument one builds the delegate through CallbackToFutureAdapter.getFuture with a
 * FutureChainResolver bound to this object, and pendingCallback can hold a Completer.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public class DelegatingFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    public CallbackToFutureAdapter.Completer pendingCallback;

    public DelegatingFuture(ListenableFuture completableFuture2) {
        // getClass() acts as a null check on the wrapped future.
        completableFuture2.getClass();
        this.delegate = completableFuture2;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public DelegatingFuture() {
        // getFuture calls the resolver's attachCompleter before returning, so the resolver runs
        // while delegate is still unassigned.
        this.delegate = CallbackToFutureAdapter.getFuture(new FutureChainResolver(this));
    }
}
