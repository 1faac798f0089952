/*
 * Subscribes to each Source that arrives through onNext and reports a single completion or error
 * downstream once all parts have finished. The inherited AtomicInteger counts active parts: it
 * rises with each inner source and falls with each onComplete or delayed onError. The call that
 * brings it to 0 emits the terminal event. Errors gather in an ErrorQueue and either end
 * everything at once or wait for the count to drain, depending on delayErrors.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class MergeSubscriber extends AtomicInteger implements BufferedQueue, DisposableResource {
    public FlowSubscription subscription;
    public final CompletionObserver downstream;
    public final int maxConcurrency;
    public final boolean delayErrors;
    public final DisposableSet disposables;
    public final ErrorQueue errors;

    public MergeSubscriber(CompletionObserver actual, int maxConcurrency, boolean delayErrors) {
        this.downstream = actual;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
        this.disposables = new DisposableSet((byte) 0);
        this.errors = new ErrorQueue();
        // Starts at 1 for the outer stream. After two inner sources the count is 3, and three
        // completions bring it to 0.
        this.lazySet(1);
    }

    @Override
    public final void dispose() {
        subscription.cancel();
        disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposables.disposed;
    }

    @Override
    public final void onComplete() {
        if (this.decrementAndGet() == 0) {
            ErrorQueue errorQueue = this.errors;
            Throwable e = (Throwable) errorQueue.get();
            CompletionObserver downstream = this.downstream;
            if (e != null) {
                errorQueue.getClass();
                // A recorded error takes precedence over completion, so a delayed failure is still
                // reported.
                downstream.onError(ErrorHelper.terminate(errorQueue));
            } else {
                downstream.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        ErrorQueue errorQueue = this.errors;
        CompletionObserver downstream = this.downstream;
        if (!this.delayErrors) {
            // Without delayErrors, the first error disposes the set of inner subscribers.
            // getAndSet(0) zeroes the count, so only the call that saw a positive value signals
            // downstream.
            disposables.dispose();
            errorQueue.getClass();
            // An error the queue does not accept goes to ErrorReporter instead of downstream.
            if (!ErrorHelper.tryAdd(errorQueue, e)) {
                ErrorReporter.report(e);
                return;
            } else if (getAndSet(0) > 0) {
                downstream.onError(ErrorHelper.terminate(errorQueue));
                return;
            } else {
                return;
            }
        }

        errorQueue.getClass();
        if (!ErrorHelper.tryAdd(errorQueue, e)) {
            ErrorReporter.report(e);
            return;
        } else if (decrementAndGet() == 0) {
            downstream.onError(ErrorHelper.terminate(errorQueue));
            return;
        } else {
            return;
        }
    }

    @Override
    public final void onNext(Object t) {
        Source o = (Source) t;
        getAndIncrement();
        InnerSubscriber inner = new InnerSubscriber(this, (byte) 1);
        disposables.add(inner);
        o.subscribe(inner);
    }

    @Override
    public final void onSubscribe(FlowSubscription s) {
        if (SubscriptionState.validate(this.subscription, s)) {
            this.subscription = s;
            this.downstream.onSubscribe(this);

            final int maxConcurrency = this.maxConcurrency;
            // Integer.MAX_VALUE means unbounded, so it is widened to Long.MAX_VALUE; otherwise
            // maxConcurrency sources are requested up front.
            if (maxConcurrency == Integer.MAX_VALUE) {
                s.request(Long.MAX_VALUE);
            } else {
                s.request(maxConcurrency);
            }
        }
    }
}
