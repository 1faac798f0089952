/*
 * Bridges a Maybe source to a SingleObserver in one of two modes chosen by kind. In mode 0 it
 * emits whether the source's value equals the stored value, and emits false for an empty source.
 * Any other kind forwards the value as is; for an empty source it emits the stored value as a
 * default, or a NoSuchElementException if that value is null. Subscription, disposal and errors
 * behave the same in both modes.
 */
package unnamed;

import java.util.NoSuchElementException;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

public final class MaybeObserverAdapter implements MaybeObserver, Disposable {
    public final SingleObserver downstream;
    public final Object value;
    public final byte kind;
    /**
     * Set by onSubscribe and replaced with DISPOSED on each terminal signal or dispose. Both
     * dispose and isDisposed dereference it, so they need onSubscribe to have run first.
     */
    public Disposable upstream;

    public MaybeObserverAdapter(SingleObserver singleObserver, Object value, byte kind) {
        this.kind = kind;
        this.downstream = singleObserver;
        this.value = value;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
            default:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.upstream.isDisposed();
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override
    public final void onComplete() {
        SingleObserver singleObserver;
        switch (this.kind) {
            case 0:
                singleObserver = this.downstream;
                // The upstream is marked DISPOSED before the downstream is signalled, so
                // isDisposed reports true from then on.
                this.upstream = DisposableHelper.DISPOSED;
                singleObserver.onSuccess(Boolean.FALSE);
                return;
            default:
                singleObserver = this.downstream;
                this.upstream = DisposableHelper.DISPOSED;
                Object item = this.value;
                // A null stored value turns an empty source into an error instead of a null
                // success.
                if (item != null) {
                    singleObserver.onSuccess(item);
                    return;
                } else {
                    singleObserver.onError(new NoSuchElementException("The MaybeSource is empty"));
                    return;
                }
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onError(error);
                return;
            default:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onError(error);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // A second upstream is refused by validate, and this adapter is handed downstream
                // only for the first.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Object result;
        SingleObserver singleObserver;
        switch (this.kind) {
            case 0:
                singleObserver = this.downstream;
                this.upstream = DisposableHelper.DISPOSED;
                // ObjectHelper.equals treats two nulls as equal. A success of 5 against a stored 5
                // yields true, and against a stored 6 yields false.
                singleObserver.onSuccess(ObjectHelper.equals(obj, this.value));
                return;
            default:
                singleObserver = this.downstream;
                this.upstream = DisposableHelper.DISPOSED;
                // The value passes through unchanged, and the stored default is used only on
                // completion.
                result = obj;
                singleObserver.onSuccess(result);
                return;
        }
    }
}
