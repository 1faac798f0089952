/*
 * Single reactive observer class whose stage byte picks one behaviour per switch branch. The
 * behaviours include running an Action on completion or dispose, moving on to another source after
 * completion or success, relaying to a downstream, and relays that dispose a holder they own and
 * forward only the first terminal signal. Constructors fix stage, target and payload. Each
 * callback then casts target and payload to the types its stage expects, so a mismatched pairing
 * fails with ClassCastException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * In stage 8 the inherited reference holds the Action to run on dispose, and payload holds the
 * upstream Disposable. In every other stage the reference is the upstream Disposable.
 */
public final class SwitchableObserver extends AtomicReference implements CompletionObserver, Disposable, ValueConsumer, FlowSubscriber, SingleObserver, ResubscribeSource {
    // Selects which observer behaviour this instance implements.
    public final byte stage;
    /**
     * Usually the downstream observer. In stage 0 it is this object itself, and in the swapped
     * branch of the ResubscribeSource constructor it is a fresh AtomicDisposable.
     */
    public final Object target;
    /**
     * Stage-specific partner: an Action, a next source, a PendingTask, an error consumer, the
     * downstream, or a holder created around this object.
     */
    public Object payload;

    /**
     * The caller chooses stage, target and payload directly; nothing is checked.
     */
    public SwitchableObserver(Object target, Object payload, byte stage) {
        this.stage = stage;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stage 8: lazySet places the Action in the atomic reference, and payload stays null until
     * onSubscribe validates the upstream.
     */
    public SwitchableObserver(SingleObserver downstream, Action action) {
        this.stage = (byte) 8;
        this.target = downstream;
        lazySet(action);
    }

    /**
     * Stage 9: payload is a SubscriptionHolder built around this object. It is disposed before any
     * success or error is forwarded.
     */
    public SwitchableObserver(SingleObserver downstream) {
        this.stage = (byte) 9;
        this.target = downstream;
        this.payload = new SubscriptionHolder(this, (byte) 5);
    }

    /**
     * Stage 0: target points back at this object, so onError routes the error into accept, which
     * reports it wrapped.
     */
    public SwitchableObserver(Action action) {
        this.stage = (byte) 0;
        this.target = this;
        this.payload = action;
    }

    /**
     * Stages 5 and 6 keep the source as target and put a holder around this object in payload. Any
     * other stage value stores the source in payload and a new AtomicDisposable in target, which
     * is the layout stage 4 reads.
     */
    public SwitchableObserver(ResubscribeSource resubscribeSource, byte stage) {
        this.stage = stage;
        switch (stage) {
            case 5:
                this.target = resubscribeSource;
                this.payload = new DisposableCell(this, (byte) 8);
                return;
            case 6:
                this.target = resubscribeSource;
                this.payload = new SubscriptionHolder(this, (byte) 3);
                return;
            default:
                this.payload = resubscribeSource;
                this.target = new AtomicDisposable((byte) 2);
                return;
        }
    }

    // Disposes the current upstream and signals the error downstream once; later errors are only reported.
    public final void disposeAndSignalError(Throwable error) {
        // A plain read first skips the atomic swap when the reference is already disposed.
        // getAndSet then lets exactly one caller see the old value, dispose it if one was set, and
        // call target's onError. Every other caller falls through to ErrorReporter.
        Disposable current = (Disposable) get();
        if (current != DisposableHelper.DISPOSED) {
            Disposable previous = (Disposable) getAndSet(DisposableHelper.DISPOSED);
            if (previous != DisposableHelper.DISPOSED) {
                if (previous != null) {
                    previous.dispose();
                }
                ((SingleObserver) this.target).onError(error);
                return;
            }
        }
        ErrorReporter.report(error);
    }

    @Override
    public final void accept(Object obj) {
        // Reports the throwable wrapped in ErrorWrapper instead of rethrowing it.
        ErrorReporter.report(new ErrorWrapper((Throwable) obj));
    }

    @Override
    public final void dispose() {
        switch (this.stage) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            case 2:
                DisposableHelper.dispose(this);
                return;
            case 3:
                DisposableHelper.dispose(this);
                return;
            // Stage 4 also disposes the AtomicDisposable held in target.
            case 4:
                DisposableHelper.dispose(this);
                AtomicDisposable atomicDisposable = (AtomicDisposable) this.target;
                atomicDisposable.getClass();
                DisposableHelper.dispose(atomicDisposable);
                return;
            // Stages 5 and 6, and the default stage, also dispose the cell or holder their
            // constructor created.
            case 5:
                DisposableHelper.dispose(this);
                DisposableHelper.dispose((DisposableCell) this.payload);
                return;
            case 6:
                DisposableHelper.dispose(this);
                SubscriptionHolders.dispose((SubscriptionHolder) this.payload);
                return;
            case 7:
                DisposableHelper.dispose(this);
                return;
            case 8:
                // getAndSet(null) lets the Action run at most once across dispose calls. A failing
                // Action is logged and reported, and the upstream in payload is still disposed
                // afterwards.
                Action action = (Action) getAndSet(null);
                if (action != null) {
                    try {
                        action.run();
                    } catch (Throwable error) {
                        ResultUtils.log(error);
                        ErrorReporter.report(error);
                    }
                    ((Disposable) this.payload).dispose();
                    return;
                }
                return;
            default:
                DisposableHelper.dispose(this);
                SubscriptionHolder subscriptionHolder = (SubscriptionHolder) this.payload;
                subscriptionHolder.getClass();
                SubscriptionHolders.dispose(subscriptionHolder);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        // Stages 0 and 3 test for the DISPOSED marker directly, and stage 8 asks the upstream
        // stored in payload. The others use DisposableHelper.isDisposed on the reference.
        switch (this.stage) {
            case 0:
                return get() == DisposableHelper.DISPOSED;
            case 1:
                return DisposableHelper.isDisposed((Disposable) get());
            case 2:
                return DisposableHelper.isDisposed((Disposable) get());
            case 3:
                return get() == DisposableHelper.DISPOSED;
            case 4:
                return DisposableHelper.isDisposed((Disposable) get());
            case 5:
                return DisposableHelper.isDisposed((Disposable) get());
            case 6:
                return DisposableHelper.isDisposed((Disposable) get());
            case 7:
                return DisposableHelper.isDisposed((Disposable) get());
            case 8:
                return ((Disposable) this.payload).isDisposed();
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void onComplete() {
        switch (this.stage) {
            case 0:
                // The completion Action runs first. A throw is logged and reported instead of
                // propagating, and the reference is then marked DISPOSED either way.
                try {
                    ((Action) this.payload).run();
                } catch (Throwable error) {
                    ResultUtils.log(error);
                    ErrorReporter.report(error);
                }
                lazySet(DisposableHelper.DISPOSED);
                return;
            // Completion switches to the next source in payload, subscribing an adapter that links
            // this object to the downstream CompletionObserver.
            case 1:
                ((Source) this.payload).subscribe(new ObserverAdapter(this, (CompletionObserver) this.target, (byte) 13));
                return;
            case 2:
                // The first completion clears payload and runs the pending task with this object
                // as its observer. A later completion, with payload now null, reaches the
                // downstream subscriber.
                PendingTask pendingTask = (PendingTask) this.payload;
                if (pendingTask == null) {
                    ((FlowSubscriber) this.target).onComplete();
                    return;
                } else {
                    this.payload = null;
                    ((TaskRunner) pendingTask).run(this);
                    return;
                }
            case 3:
            default:
                // The holder is disposed before the reference is claimed. Completion is forwarded
                // only if this call swapped in DISPOSED, and a repeat completion is dropped
                // silently.
                SubscriptionHolders.dispose((SubscriptionHolder) this.payload);
                if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                    ((ResubscribeSource) this.target).onComplete();
                    return;
                }
                return;
            // Stage 4 relays success, error and completion to payload with no once-only check.
            case 4:
                ((ResubscribeSource) this.payload).onComplete();
                return;
            case 5:
                // Same once-only pattern as the default branch, but it disposes the
                // DisposableCell.
                DisposableHelper.dispose((DisposableCell) this.payload);
                if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                    ((ResubscribeSource) this.target).onComplete();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.stage) {
            case 0:
                // A throw from the error consumer is logged and reported, and the reference is
                // then marked DISPOSED.
                try {
                    ((ValueConsumer) this.target).accept(error);
                } catch (Throwable ex) {
                    ResultUtils.log(ex);
                    ErrorReporter.report(ex);
                }
                lazySet(DisposableHelper.DISPOSED);
                return;
            case 1:
                ((CompletionObserver) this.target).onError(error);
                return;
            case 2:
                ((FlowSubscriber) this.target).onError(error);
                return;
            case 3:
                // The reference is marked DISPOSED before the error consumer in payload runs. If
                // that consumer throws, both errors are reported together in a CompositeError.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((ValueConsumer) this.payload).accept(error);
                    return;
                } catch (Throwable ex) {
                    ResultUtils.log(ex);
                    ErrorReporter.report(new CompositeError(error, ex));
                    return;
                }
            case 4:
                ((ResubscribeSource) this.payload).onError(error);
                return;
            case 5:
                // The call that loses the getAndSet race reports the error globally rather than
                // dropping it, unlike the completion and success paths.
                DisposableHelper.dispose((DisposableCell) this.payload);
                if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                    ((ResubscribeSource) this.target).onError(error);
                    return;
                } else {
                    ErrorReporter.report(error);
                    return;
                }
            case 6:
                SubscriptionHolders.dispose((SubscriptionHolder) this.payload);
                if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                    ((ResubscribeSource) this.target).onError(error);
                    return;
                } else {
                    ErrorReporter.report(error);
                    return;
                }
            case 7:
                ((SingleObserver) this.target).onError(error);
                return;
            case 8:
                ((SingleObserver) this.target).onError(error);
                return;
            default:
                SubscriptionHolder subscriptionHolder = (SubscriptionHolder) this.payload;
                subscriptionHolder.getClass();
                SubscriptionHolders.dispose(subscriptionHolder);
                // A late error goes to ErrorReporter rather than downstream, whether the plain
                // read or the swap detects the disposal.
                if (get() == DisposableHelper.DISPOSED || getAndSet(DisposableHelper.DISPOSED) == DisposableHelper.DISPOSED) {
                    ErrorReporter.report(error);
                    return;
                } else {
                    ((SingleObserver) this.target).onError(error);
                    return;
                }
        }
    }

    /**
     * Forwards every item to target as a FlowSubscriber, with no stage check.
     */
    @Override
    public final void onNext(Object obj) {
        ((FlowSubscriber) this.target).onNext(obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.stage) {
            case 0:
                DisposableHelper.setOnce(this, disposable);
                return;
            case 1:
                // Downstream gets onSubscribe(this) only when setOnce accepts the upstream.
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((CompletionObserver) this.target).onSubscribe(this);
                    return;
                }
                return;
            case 2:
                // Stage 2 uses set rather than setOnce, so a later onSubscribe, such as one after
                // the pending task runs with this object, can replace the held upstream.
                DisposableHelper.set(this, disposable);
                return;
            case 3:
                DisposableHelper.setOnce(this, disposable);
                return;
            case 4:
                DisposableHelper.setOnce(this, disposable);
                return;
            case 5:
                DisposableHelper.setOnce(this, disposable);
                return;
            case 6:
                DisposableHelper.setOnce(this, disposable);
                return;
            case 7:
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((SingleObserver) this.target).onSubscribe(this);
                    return;
                }
                return;
            case 8:
                // Stage 8 validates the new upstream against the one already in payload, stores it
                // there, and only then notifies downstream.
                if (DisposableHelper.validate((Disposable) this.payload, disposable)) {
                    this.payload = disposable;
                    ((SingleObserver) this.target).onSubscribe(this);
                    return;
                }
                return;
            default:
                DisposableHelper.setOnce(this, disposable);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.stage) {
            case 3:
                // The reference is marked DISPOSED before the success consumer in target runs, and
                // a throw from that consumer is logged and reported.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((ValueConsumer) this.target).accept(obj);
                    return;
                } catch (Throwable error) {
                    ResultUtils.log(error);
                    ErrorReporter.report(error);
                    return;
                }
            case 4:
                ((ResubscribeSource) this.payload).onSuccess(obj);
                return;
            case 5:
                DisposableHelper.dispose((DisposableCell) this.payload);
                if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                    ((ResubscribeSource) this.target).onSuccess(obj);
                    return;
                }
                return;
            case 6:
                SubscriptionHolders.dispose((SubscriptionHolder) this.payload);
                if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                    ((ResubscribeSource) this.target).onSuccess(obj);
                    return;
                }
                return;
            // On success, stage 7 does not emit the value. It subscribes the follow-up source in
            // payload with a Schema linking this object to the downstream.
            case 7:
                ((FlowableSource) this.payload).subscribe(new Schema(this, (SingleObserver) this.target, (byte) 0));
                return;
            // Stage 8 passes success straight to downstream; its Action runs only through dispose.
            case 8:
                ((SingleObserver) this.target).onSuccess(obj);
                return;
            default:
                SubscriptionHolder subscriptionHolder = (SubscriptionHolder) this.payload;
                subscriptionHolder.getClass();
                // The holder is disposed first, and success is delivered only if this call swapped
                // in DISPOSED; a duplicate success is ignored.
                SubscriptionHolders.dispose(subscriptionHolder);
                if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                    ((SingleObserver) this.target).onSuccess(obj);
                    return;
                }
                return;
        }
    }
}
